/*
 * Resume frame for EntryProcessor. On resume it records the incoming value in result and hands
 * this same frame back to its owner's process method, whose return value it passes on; the other
 * public fields are left for process to read and write.
 */
package app.coroutine;

import continuation.ContinuationFrame;
import lock.SuspendLock;

import java.util.Iterator;
import java.util.Map;

public final class SuspendContinuation extends ContinuationFrame {
	public Map sourceMap;
	public Iterator iterator;
	public Element element;
	public SuspendLock lock;
	public Map targetMap;
	public Object value;
	public Object result;
	public int label;
	public final EntryProcessor owner;

	public SuspendContinuation(EntryProcessor owner, ContinuationFrame completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// process receives only this frame, so the resumed value reaches it through this field
		// rather than as an argument.
		this.result = obj;
		// Flag the frame as resumed so the owner continues from its saved label.
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(this);
	}
}
