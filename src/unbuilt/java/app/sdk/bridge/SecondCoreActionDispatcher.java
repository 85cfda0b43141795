package app.sdk.bridge;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * This is a second table of DeviceInfoCollector dispatch methods with its own numbering. Kind 0
 * here selects something different from kind 0 in the other collector dispatchers.
 */
public final class SecondCoreActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final DeviceInfoCollector target;

    /**
     * The collector is stored as given and is not checked for null.
     */
    public SecondCoreActionDispatcher( DeviceInfoCollector collector, int actionKind )
    {
        this.kind = actionKind;
        this.target = collector;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        // Kinds 0 to 28 are named settings. Any other value, negative or above 28, falls to
        // dispatchSharedLibraryCount, so an unexpected kind never throws here. Reordering cases
        // changes what existing callers receive.
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.dispatchNotificationSound( this.target, parameter ); break;
            case 1: DeviceInfoCollector.dispatchMuteStreamsAffected( this.target, parameter ); break;
            case 2: DeviceInfoCollector.dispatchRingtone( this.target, parameter ); break;
            case 3: DeviceInfoCollector.dispatchScreenBrightness( this.target, parameter ); break;
            case 4: DeviceInfoCollector.dispatchInstalledApps( this.target, parameter ); break;
            case 5: DeviceInfoCollector.dispatchScreenBrightnessMode( this.target, parameter ); break;
            case 6: DeviceInfoCollector.dispatchScreenOffTimeout( this.target, parameter ); break;
            case 7: DeviceInfoCollector.dispatchSoundEffectsEnabled( this.target, parameter ); break;
            case 8: DeviceInfoCollector.dispatchAutoCaps( this.target, parameter ); break;
            case 9: DeviceInfoCollector.dispatchAutoPunctuate( this.target, parameter ); break;
            case 10: DeviceInfoCollector.dispatchAutoReplace( this.target, parameter ); break;
            case 11: DeviceInfoCollector.dispatchBluetoothDiscoverability( this.target, parameter ); break;
            case 12: DeviceInfoCollector.dispatchShowPassword( this.target, parameter ); break;
            case 13: DeviceInfoCollector.dispatchTime1224( this.target, parameter ); break;
            case 14: DeviceInfoCollector.dispatchUserRotation( this.target, parameter ); break;
            case 15: DeviceInfoCollector.dispatchInstallerPackage( this.target, parameter ); break;
            case 16: DeviceInfoCollector.dispatchVibrateOn( this.target, parameter ); break;
            case 17: DeviceInfoCollector.dispatchVibrateWhenRinging( this.target, parameter ); break;
            case 18: DeviceInfoCollector.dispatchBluetoothDiscoverabilityTimeout( this.target, parameter ); break;
            case 19: DeviceInfoCollector.dispatchDateFormat( this.target, parameter ); break;
            case 20: DeviceInfoCollector.dispatchDtmfToneType( this.target, parameter ); break;
            case 21: DeviceInfoCollector.dispatchDtmfTone( this.target, parameter ); break;
            case 22: DeviceInfoCollector.dispatchEndButtonBehavior( this.target, parameter ); break;
            case 23: DeviceInfoCollector.dispatchFontScale( this.target, parameter ); break;
            case 24: DeviceInfoCollector.dispatchHapticFeedback( this.target, parameter ); break;
            case 25: DeviceInfoCollector.dispatchModeRingerStreams( this.target, parameter ); break;
            case 26: DeviceInfoCollector.dispatchSystemFeatureCount( this.target, parameter ); break;
            case 27: DeviceInfoCollector.dispatchLatitude( this.target, parameter ); break;
            case 28: DeviceInfoCollector.dispatchLongitude( this.target, parameter ); break;
            default: DeviceInfoCollector.dispatchSharedLibraryCount( this.target, parameter ); break;
        }
    }
}
