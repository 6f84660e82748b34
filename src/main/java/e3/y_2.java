package e3;

/**
 * Pairs a result with the callback to run on cancellation; equals and hashCode cover both fields.
 */
public final class y_2 {
	public final Object a;
	
	public final w2.l_2<Throwable,n2.i_2> b;
	
	public y_2(Object result, w2.l_2<? super Throwable, n2.i_2> onCancellation) {
		this.a = result;
		this.b = (w2.l_2<Throwable, n2.i_2>) onCancellation;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof y_2) {
				y_2 other = (y_2) o;
				if (z1.e_2.a(a, other.a) && z1.e_2.a(b, other.b)) {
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
		// Null fields hash as 0, so a pair of nulls hashes to 0.
		int result = (value != null ? value.hashCode() : 0) * 31;
		w2.l_2 onCancellation = this.b;
		return result + (onCancellation != null ? onCancellation.hashCode() : 0);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = androidx.activity.result.a_2.a("CompletedWithCancellation(result=");
		builder.append(this.a);
		builder.append(", onCancellation=");
		builder.append(this.b);
		builder.append(")");
		return builder.toString();
	}
}
