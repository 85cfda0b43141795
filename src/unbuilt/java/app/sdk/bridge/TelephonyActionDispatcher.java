package app.sdk.bridge;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * Reads one telephony value into a DataParameter. The manager is passed in rather than looked up,
 * so the caller decides which TelephonyManager instance is queried.
 */
public final class TelephonyActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final TelephonyManager telephonyManager;

    /**
     * The manager is stored as given, and a null one reaches the read methods unchecked.
     */
    public TelephonyActionDispatcher( TelephonyManager telephonyManager, int actionKind )
    {
        this.kind = actionKind;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        // Kinds 0 to 24 select a specific read, and every other kind, including negatives, reads
        // the network type. Case numbers are what callers pass, so inserting a case shifts the
        // meaning of every later value.
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.readPhoneCount( this.telephonyManager, parameter ); break;
            case 1: DeviceInfoCollector.readPhoneType( this.telephonyManager, parameter ); break;
            case 2: DeviceInfoCollector.readSimState( this.telephonyManager, parameter ); break;
            case 3: DeviceInfoCollector.readSimCountryIso( this.telephonyManager, parameter ); break;
            case 4: DeviceInfoCollector.readSimOperator( this.telephonyManager, parameter ); break;
            case 5: DeviceInfoCollector.readVoiceMailNumber( this.telephonyManager, parameter ); break;
            case 6: DeviceInfoCollector.readCarrierName( this.telephonyManager, parameter ); break;
            case 7: DeviceInfoCollector.readDataState( this.telephonyManager, parameter ); break;
            case 8: DeviceInfoCollector.readSimSerialNumber( this.telephonyManager, parameter ); break;
            case 9: DeviceInfoCollector.readSubscriberId( this.telephonyManager, parameter ); break;
            case 10: DeviceInfoCollector.readVoiceNetworkType( this.telephonyManager, parameter ); break;
            case 11: DeviceInfoCollector.readDataNetworkType( this.telephonyManager, parameter ); break;
            case 12: DeviceInfoCollector.readSimOperatorName( this.telephonyManager, parameter ); break;
            case 13: DeviceInfoCollector.readSimSubscriberId( this.telephonyManager, parameter ); break;
            case 14: DeviceInfoCollector.readSimCarrierId( this.telephonyManager, parameter ); break;
            case 15: DeviceInfoCollector.readCdmaNetworkId( this.telephonyManager, parameter ); break;
            case 16: DeviceInfoCollector.readDeviceSoftwareVersion( this.telephonyManager, parameter ); break;
            case 17: DeviceInfoCollector.readGroupIdLevel1( this.telephonyManager, parameter ); break;
            case 18: DeviceInfoCollector.readLine1Number( this.telephonyManager, parameter ); break;
            case 19: DeviceInfoCollector.readMmsUaProfUrl( this.telephonyManager, parameter ); break;
            case 20: DeviceInfoCollector.readMmsUserAgent( this.telephonyManager, parameter ); break;
            case 21: DeviceInfoCollector.readNetworkCountryIso( this.telephonyManager, parameter ); break;
            case 22: DeviceInfoCollector.readNetworkOperator( this.telephonyManager, parameter ); break;
            case 23: DeviceInfoCollector.readNetworkOperatorName( this.telephonyManager, parameter ); break;
            case 24: DeviceInfoCollector.readImei( this.telephonyManager, parameter ); break;
            default: DeviceInfoCollector.readNetworkType( this.telephonyManager, parameter ); break;
        }
    }
}
