package app.sdk.bridge;

import android.bluetooth.BluetoothManager;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * Reads one Bluetooth value into a DataParameter through the given manager.
 */
public final class BluetoothActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final BluetoothManager bluetoothManager;

    public BluetoothActionDispatcher( BluetoothManager bluetoothManager, int actionKind )
    {
        this.kind = actionKind;
        this.bluetoothManager = bluetoothManager;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        // Kind 0 reads the address. Every other kind, including negatives, reads whether Bluetooth
        // is enabled.
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.readBluetoothAddress( this.bluetoothManager, parameter ); break;
            default: DeviceInfoCollector.readBluetoothEnabled( this.bluetoothManager, parameter ); break;
        }
    }
}
