/*
 * Captures the seven arguments of one ContentScreen.show call so the call can be replayed later as
 * a two-argument callback. On invoke, the first argument becomes the RenderContext. The stored
 * flags get their lowest bit forced on and pass through ChangeFlags.update before the call; for
 * example, stored flags 6 become 7 first.
 */
package app.content;

import callback.Action;
import callback.TwoArgCallback;
import common.EmptyResult;
import composition.ChangeFlags;
import composition.RenderContext;
import layout.ContentScope;
import screen.ContentScreen;
import source.ContentSource;

public final class ContentInvoker implements TwoArgCallback {
	public final ContentSource source;
	public final ContentScope scope;
	public final ContentState contentState;
	public final Action transform;
	public final boolean enabled;
	public final int flags;
	public final int mode;

	public ContentInvoker(ContentSource source, ContentScope scope, ContentState contentState, Action transform, boolean enabled, int flags, int mode) {
		this.source = source;
		this.scope = scope;
		this.contentState = contentState;
		this.transform = transform;
		this.enabled = enabled;
		this.flags = flags;
		this.mode = mode;
	}

	/**
	 * The second argument must be a Number or the cast throws, though its value is never used. The
	 * return value is always EmptyResult.INSTANCE.
	 */
	public final Object invoke(Object obj, Object obj2) {
		((Number) obj2).intValue();
		// Re-runs the content with the stored arguments and refreshed change flags.
		ContentScreen.show(this.source, this.scope, this.contentState, this.transform, this.enabled, (RenderContext) obj, ChangeFlags.update(this.flags | 1), this.mode);
		return EmptyResult.INSTANCE;
	}
}
