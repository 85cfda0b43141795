package app.sdk.bridge;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * Routes one DataParameter to one DeviceInfoCollector dispatch method, chosen by kind. Both fields
 * are final, so an instance handles a single kind for its whole life.
 */
public final class CoreActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final DeviceInfoCollector target;

    /**
     * The collector is stored as given and handed unchanged to the static dispatch method together
     * with the parameter. Nothing here checks it for null.
     */
    public CoreActionDispatcher( DeviceInfoCollector collector, int actionKind )
    {
        this.kind = actionKind;
        this.target = collector;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        // Kinds 0 to 28 map to named settings. Any other value, whether negative or 29 and up,
        // falls to dispatchAccelerometerRotation rather than failing. The numbers are the contract
        // with whoever builds these dispatchers, so inserting or renumbering a case changes what
        // every later value selects.
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.dispatchAirplaneModeRadios( this.target, parameter ); break;
            case 1: DeviceInfoCollector.dispatchAlwaysFinishActivities( this.target, parameter ); break;
            case 2: DeviceInfoCollector.dispatchNightMode( this.target, parameter ); break;
            case 3: DeviceInfoCollector.dispatchAutoTime( this.target, parameter ); break;
            case 4: DeviceInfoCollector.dispatchAutoTimeZone( this.target, parameter ); break;
            case 5: DeviceInfoCollector.dispatchDataRoaming( this.target, parameter ); break;
            case 6: DeviceInfoCollector.dispatchDevelopmentSettings( this.target, parameter ); break;
            case 7: DeviceInfoCollector.dispatchDeviceProvisioned( this.target, parameter ); break;
            case 8: DeviceInfoCollector.dispatchHttpProxy( this.target, parameter ); break;
            case 9: DeviceInfoCollector.dispatchAccessibilityDisplayInversion( this.target, parameter ); break;
            case 10: DeviceInfoCollector.dispatchLocationMode( this.target, parameter ); break;
            case 11: DeviceInfoCollector.dispatchSkipFirstUseHints( this.target, parameter ); break;
            case 12: DeviceInfoCollector.dispatchUnavailableParameter( this.target, parameter ); break;
            case 13: DeviceInfoCollector.dispatchTtsDefaultPitch( this.target, parameter ); break;
            case 14: DeviceInfoCollector.dispatchTtsDefaultRate( this.target, parameter ); break;
            case 15: DeviceInfoCollector.dispatchTtsDefaultSynth( this.target, parameter ); break;
            case 16: DeviceInfoCollector.dispatchTtsEnabledPlugins( this.target, parameter ); break;
            case 17: DeviceInfoCollector.dispatchAccessibilityEnabled( this.target, parameter ); break;
            case 18: DeviceInfoCollector.dispatchSpeakPassword( this.target, parameter ); break;
            case 19: DeviceInfoCollector.dispatchAllowedGeolocationOrigins( this.target, parameter ); break;
            case 20: DeviceInfoCollector.dispatchSecureAndroidId( this.target, parameter ); break;
            case 21: DeviceInfoCollector.dispatchDefaultInputMethod( this.target, parameter ); break;
            case 22: DeviceInfoCollector.dispatchEnabledAccessibilityServices( this.target, parameter ); break;
            case 23: DeviceInfoCollector.dispatchEnabledInputMethods( this.target, parameter ); break;
            case 24: DeviceInfoCollector.dispatchInputMethodSelectorVisibility( this.target, parameter ); break;
            case 25: DeviceInfoCollector.dispatchCanRequestPackageInstalls( this.target, parameter ); break;
            case 26: DeviceInfoCollector.dispatchSupportedAbis32Bit( this.target, parameter ); break;
            case 27: DeviceInfoCollector.dispatchSupportedAbis64Bit( this.target, parameter ); break;
            case 28: DeviceInfoCollector.dispatchSafeMode( this.target, parameter ); break;
            default: DeviceInfoCollector.dispatchAccelerometerRotation( this.target, parameter ); break;
        }
    }
}
