/*
 * Coroutine-context element holding one mutable boolean flag f, found in a context under the key
 * g.
 */
package e3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class w1_2 extends AbstractCoroutineContextElement {
	public boolean f;
	/**
	 * All instances share this key, so a context holds at most one w1_2 at a time.
	 */
	public static final w1_2.a_2 g = new w1_2.a_2(null);
	
	public w1_2() {
		super(g);
	}
	
	public static final class a_2 implements CoroutineContext.Key<w1_2> {
		public a_2(DefaultConstructorMarker marker) {}
	}
}
