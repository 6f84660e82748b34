/*
 * Immutable record of five values, which are a result, a cancel handler, a cancellation callback,
 * an idempotent-resume token and a cancel cause. It has value-based equals, hashCode and toString.
 * Copies with some fields changed go through the static a, and the masked constructor lets callers
 * pass only a result and leave the rest null.
 */
package e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandler;

public final class w_2 {
	public final Object a;
	
	public final Function1<Throwable,Unit> c;
	
	public final Object d;
	
	public final CancelHandler b;
	
	public final Throwable e;
	
	public w_2(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
		this.a = result;
		this.b = cancelHandler;
		this.c = (Function1<Throwable, Unit>) onCancellation;
		this.d = idempotentResume;
		this.e = cancelCause;
	}
	
	/**
	 * Mask bits 1, 2, 4, 8 and 16 pick a, b, c, d and e from completedContinuation; a clear bit
	 * takes the argument. Example: mask 29 copies everything except cancelHandler.
	 */
	public static w_2 a(w_2 completedContinuation, Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
		return new w_2(((mask & 1) != 0 ? completedContinuation.a : result), ((mask & 2) != 0 ? completedContinuation.b : cancelHandler), ((mask & 4) != 0 ? completedContinuation.c : onCancellation), ((mask & 8) != 0 ? completedContinuation.d : idempotentResume), ((mask & 16) != 0 ? completedContinuation.e : cancelCause));
	}
	
	/**
	 * Bits 2, 4, 8 and 16 set b, c, d and e to null; bit 1 is not checked, so the result is always
	 * kept. For example, mask 30 leaves only a set, whatever the other arguments are.
	 */
	public w_2(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
		cancelHandler = (mask & 2) != 0 ? null : cancelHandler;
		onCancellation = (mask & 4) != 0 ? null : onCancellation;
		idempotentResume = (mask & 8) != 0 ? null : idempotentResume;
		cancelCause = (mask & 16) != 0 ? null : cancelCause;
		this.a = result;
		this.b = cancelHandler;
		this.c = onCancellation;
		this.d = idempotentResume;
		this.e = cancelCause;
	}
	
	@Override
	public boolean equals(Object o) {
		// The same reference returns true at once; otherwise all five fields must match by
		// null-safe equality.
		if (this != o) {
			if (o instanceof w_2) {
				w_2 other = (w_2) o;
				if (Intrinsics.areEqual(a, other.a) && Intrinsics.areEqual(b, other.b) && Intrinsics.areEqual(c, other.c) && Intrinsics.areEqual(d, other.d) && Intrinsics.areEqual(e, other.e)) {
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
		// Folds with multiplier 31, as ((((h(a)·31+h(b))·31+h(c))·31+h(d))·31+h(e)) with null
		// counted as 0. For example, only a set, with hash 1, gives 31^4 = 923521.
		int result = (value != null ? value.hashCode() : 0) * 31;
		CancelHandler handler = this.b;
		result = (result + (handler != null ? handler.hashCode() : 0)) * 31;
		Function1 onCancellation = this.c;
		result = (result + (onCancellation != null ? onCancellation.hashCode() : 0)) * 31;
		Object resume = this.d;
		result = (result + (resume != null ? resume.hashCode() : 0)) * 31;
		Throwable cause = this.e;
		return result + (cause != null ? cause.hashCode() : 0);
	}
	
	@Override
	public String toString() {
		// Labels each field by its constructor parameter name, for example
		// CompletedContinuation(result=null, cancelHandler=null, ...).
		StringBuilder builder = new StringBuilder("CompletedContinuation(result=");
		builder.append(this.a);
		builder.append(", cancelHandler=");
		builder.append(this.b);
		builder.append(", onCancellation=");
		builder.append(this.c);
		builder.append(", idempotentResume=");
		builder.append(this.d);
		builder.append(", cancelCause=");
		builder.append(this.e);
		builder.append(")");
		return builder.toString();
	}
}
