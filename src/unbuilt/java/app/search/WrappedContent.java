/*
 * Wraps a DispatchThunk as a ButtonComposable so ButtonRow's non-zero kinds can pass its source to
 * c0_2.a.
 */
package app.search;

import app.dispatch.DispatchThunk;

import app.widget.util.ButtonComposable;

public final class WrappedContent extends ButtonComposable {

    public final DispatchThunk source;

    public WrappedContent(DispatchThunk source) {
        this.source = source;
    }
}
