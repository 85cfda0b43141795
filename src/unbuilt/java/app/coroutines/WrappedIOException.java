/*
 * Unchecked wrapper for an IOException: cause stays fixed and is also passed up as the superclass
 * cause, while failure starts equal to it and can later be reassigned.
 */
package app.coroutines;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException cause;
    public IOException failure;

    public WrappedIOException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.failure = cause;
    }
}
