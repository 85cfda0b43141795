/*
 * Wraps one ComposableContent as a ContentState value. Equality, hash and text all come from the
 * wrapped content, so two holders of equal content compare equal and hash alike.
 */
package app.content;

import composable.ComposableContent;

public final class ContentHolder implements ContentState {
	public final ComposableContent content;

	public ContentHolder(ComposableContent content) {
		this.content = content;
	}

	public final boolean equals(Object other) {
		if (this == other) return true;
		// A null argument fails this instanceof test, so equals(null) returns false rather than
		// throwing.
		if (!(other instanceof ContentHolder)) return false;
		ContentHolder that = (ContentHolder) other;
		return this.content.equals(that.content);
	}

	public final int hashCode() {
		return this.content.hashCode();
	}

	public final String toString() {
		return "Content(content=" + this.content + ')';
	}
}
