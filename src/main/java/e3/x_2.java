/*
 * Holds a Throwable together with a handled flag. The flag is a volatile int so that the static
 * updater b can change it atomically, and a() reports it as a boolean.
 */
package e3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class x_2 {
	private volatile int _handled = 0;
	
	public static final AtomicIntegerFieldUpdater<x_2> b = AtomicIntegerFieldUpdater.newUpdater(x_2.class, "_handled");
	
	public final Throwable a;
	
	public x_2(Throwable cause, boolean handled) {
		this.a = cause;
		this._handled = handled ? 1 : 0;
	}
	
	public final boolean a() {
		return this._handled != 0;
	}
	
	@Override
	public String toString() {
		// Uses the runtime class name, so subclasses print their own name.
		return this.getClass().getSimpleName() + '[' + this.a + ']';
	}
	
	/**
	 * Bit 2 of mask forces handled to false, whatever the argument says.
	 */
	public x_2(Throwable cause, boolean handled, int mask) {
		if ((mask & 2) != 0) {
			handled = false;
		}
		this.a = cause;
		this._handled = handled ? 1 : 0;
	}
}
