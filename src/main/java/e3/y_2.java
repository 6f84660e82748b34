/*
 * Immutable pair of a result and a Throwable callback, with value-based equals, hashCode and
 * toString.
 */
package e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class y_2 {
	public final Object a;
	
	public final Function1<Throwable,Unit> b;
	
	public y_2(Object result, Function1<? super Throwable, Unit> onCancellation) {
		this.a = result;
		this.b = (Function1<Throwable, Unit>) onCancellation;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof y_2) {
				y_2 other = (y_2) o;
				// Both fields are compared with null-safe equality, so two instances whose fields
				// are both null are equal.
				if (Intrinsics.areEqual(a, other.a) && Intrinsics.areEqual(b, other.b)) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public int hashCode() {
		Object value = this.a;
		// The hash is h(a)·31 + h(b) with null counted as 0; for example, a hashing to 2 with b
		// null gives 62.
		int result = (value != null ? value.hashCode() : 0) * 31;
		Function1 onCancellation = this.b;
		return result + (onCancellation != null ? onCancellation.hashCode() : 0);
	}
	
	@Override
	public String toString() {
		// Prints as CompletedWithCancellation(result=..., onCancellation=...), using each field's
		// own toString.
		StringBuilder builder = new StringBuilder("CompletedWithCancellation(result=");
		builder.append(this.a);
		builder.append(", onCancellation=");
		builder.append(this.b);
		builder.append(")");
		return builder.toString();
	}
}
