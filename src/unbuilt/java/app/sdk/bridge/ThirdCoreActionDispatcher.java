package app.sdk.bridge;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * This is a third dispatch table over DeviceInfoCollector, numbered independently of the other
 * two.
 */
public final class ThirdCoreActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final DeviceInfoCollector target;

    public ThirdCoreActionDispatcher( DeviceInfoCollector collector, int actionKind )
    {
        this.kind = actionKind;
        this.target = collector;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        // Kinds 0 to 13 are named settings. Anything else goes to dispatchUnsupportedParameter, so
        // apply itself never fails on an unknown kind. Inserting a case shifts every later number
        // callers rely on.
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.dispatchAndroidId( this.target, parameter ); break;
            case 1: DeviceInfoCollector.dispatchScreenSize( this.target, parameter ); break;
            case 2: DeviceInfoCollector.dispatchDensity( this.target, parameter ); break;
            case 3: DeviceInfoCollector.dispatchDensityDpi( this.target, parameter ); break;
            case 4: DeviceInfoCollector.dispatchScaledDensity( this.target, parameter ); break;
            case 5: DeviceInfoCollector.dispatchXdpi( this.target, parameter ); break;
            case 6: DeviceInfoCollector.dispatchYdpi( this.target, parameter ); break;
            case 7: DeviceInfoCollector.dispatchAdbEnabled( this.target, parameter ); break;
            case 8: DeviceInfoCollector.dispatchNetworkPreference( this.target, parameter ); break;
            case 9: DeviceInfoCollector.dispatchStayOnWhilePluggedIn( this.target, parameter ); break;
            case 10: DeviceInfoCollector.dispatchTransitionAnimationScale( this.target, parameter ); break;
            case 11: DeviceInfoCollector.dispatchUsbMassStorage( this.target, parameter ); break;
            case 12: DeviceInfoCollector.dispatchUseGoogleMail( this.target, parameter ); break;
            case 13: DeviceInfoCollector.dispatchWaitForDebugger( this.target, parameter ); break;
            default: DeviceInfoCollector.dispatchUnsupportedParameter( this.target, parameter ); break;
        }
    }
}
