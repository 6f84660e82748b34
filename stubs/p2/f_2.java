package p2;

/**
 * Stand-in for the decompiled copy of a coroutine context (kotlin.coroutines.CoroutineContext) that
 * the e3 records use: elements found and dropped by key, and joined with plus.
 */
public interface f_2 {
    /** The context with no elements. */
    f_2 EMPTY = new Combined(null, null);

    <R> R fold(R initial, w2.p_2<? super R, ? super a_2, ? extends R> operation);

    <E extends a_2> E get(b_2<E> key);

    f_2 minusKey(b_2<?> key);

    f_2 plus(f_2 context);

    /** A key that finds an element of type E. */
    interface b_2<E extends a_2> {
    }

    /** One element of a context; it is a context of its own. */
    interface a_2 extends f_2 {
        b_2<?> getKey();

        /** The element's default method bodies. */
        final class a_3 {
            private a_3() {
            }

            public static <R> R a(a_2 element, R initial, w2.p_2<? super R, ? super a_2, ? extends R> operation) {
                return operation.u(initial, element);
            }

            @SuppressWarnings("unchecked")
            public static <E extends a_2> E b(a_2 element, b_2<E> key) {
                return element.getKey() == key ? (E) element : null;
            }

            public static f_2 c(a_2 element, b_2<?> key) {
                return element.getKey() == key ? EMPTY : element;
            }

            public static f_2 d(f_2 context, f_2 other) {
                if (other == EMPTY) {
                    return context;
                }
                return other.fold(context, (joined, element) -> {
                    f_2 rest = joined.minusKey(element.getKey());
                    return rest == EMPTY ? element : new Combined(rest, element);
                });
            }
        }
    }

    /** The elements of left followed by element; EMPTY when both are null. */
    final class Combined implements f_2 {
        private final f_2 left;
        private final a_2 element;

        Combined(f_2 left, a_2 element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <R> R fold(R initial, w2.p_2<? super R, ? super a_2, ? extends R> operation) {
            return element == null ? initial : operation.u(left.fold(initial, operation), element);
        }

        @Override
        public <E extends a_2> E get(b_2<E> key) {
            if (element == null) {
                return null;
            }
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public f_2 minusKey(b_2<?> key) {
            if (element == null) {
                return this;
            }
            if (element.get(key) != null) {
                return left;
            }
            f_2 rest = left.minusKey(key);
            return rest == left ? this : rest == EMPTY ? element : new Combined(rest, element);
        }

        @Override
        public f_2 plus(f_2 context) {
            return a_2.a_3.d(this, context);
        }
    }
}
