package app.sdk.bridge;

import android.net.wifi.WifiManager;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * Reads one Wi-Fi value into a DataParameter through the supplied WifiManager. The manager is
 * stored unchecked.
 */
public final class WifiActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final WifiManager wifiManager;

    public WifiActionDispatcher( WifiManager wifiManager, int actionKind )
    {
        this.kind = actionKind;
        this.wifiManager = wifiManager;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        // Kinds 0 to 8 select specific reads. Every other kind, including negatives, reads whether
        // scanning is always available. Keep the numbering stable for existing callers.
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.readMacAddress( this.wifiManager, parameter ); break;
            case 1: DeviceInfoCollector.readTdlsSupported( this.wifiManager, parameter ); break;
            case 2: DeviceInfoCollector.readBssid( this.wifiManager, parameter ); break;
            case 3: DeviceInfoCollector.readSsid( this.wifiManager, parameter ); break;
            case 4: DeviceInfoCollector.readWifiNetworkId( this.wifiManager, parameter ); break;
            case 5: DeviceInfoCollector.readWifi5GhzSupported( this.wifiManager, parameter ); break;
            case 6: DeviceInfoCollector.readEnhancedPowerReportingSupported( this.wifiManager, parameter ); break;
            case 7: DeviceInfoCollector.readP2pSupported( this.wifiManager, parameter ); break;
            case 8: DeviceInfoCollector.readPreferredNetworkOffloadSupported( this.wifiManager, parameter ); break;
            default: DeviceInfoCollector.readScanAlwaysAvailable( this.wifiManager, parameter ); break;
        }
    }
}
