package e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class z_2 extends j3.j_2 implements Function1<Throwable, Unit> {
	/**
	 * Implementations receive the cancellation cause; the class is also a Function1 over Throwable.
	 */
	public abstract void N(Throwable cause);
}
