/*
 * Binds a RequestHandler to one RequestContext, so that run, on whatever thread calls it, passes
 * that context to handle. Both fields are final, so each instance always delivers the same pair.
 */
package app.runnables;

import app.handlers.RequestHandler;

import app.requests.RequestContext;

public final class DispatchRunnable implements Runnable{
    public final int kind;
    public final RequestHandler target;
    public final RequestContext argument;

    public DispatchRunnable(RequestHandler target, RequestContext argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                target.handle(argument);
                break;
            default:
                target.handle(argument);
                break;
        }
    }
}
