/*
 * Checked exception with a fixed message that carries a numeric code parsed from a string, or 0
 * when parsing fails.
 */
package codec;

public final class ServiceUnavailableException extends Exception
{
    public final int code;

    public ServiceUnavailableException(final String tlsStatusCode)
    {
        super("Service Unavailable");
        final int code;
        try
        {
            // A null or non-numeric string makes parseInt throw NumberFormatException.
            code = Integer.parseInt(tlsStatusCode);
        }
        catch (NumberFormatException exception)
        {
            this.code = 0;
            return;
        }
        this.code = code;
    }
}
