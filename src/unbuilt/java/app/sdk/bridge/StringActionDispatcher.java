package app.sdk.bridge;

import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;

/**
 * Passes a fixed string to one of three copy methods. Kinds 0 and 1 are explicit, and any other
 * kind uses copyStringValueC.
 */
public final class StringActionDispatcher implements DataParameter.Action
{
    public final int kind;
    public final String value;

    public StringActionDispatcher( String value, int actionKind )
    {
        this.kind = actionKind;
        this.value = value;
    }

    @Override
    public final void apply( DataParameter parameter )
    {
        switch( this.kind )
        {
            case 0: DeviceInfoCollector.copyStringValue( this.value, parameter ); break;
            case 1: DeviceInfoCollector.copyStringValueB( this.value, parameter ); break;
            default: DeviceInfoCollector.copyStringValueC( this.value, parameter ); break;
        }
    }
}
