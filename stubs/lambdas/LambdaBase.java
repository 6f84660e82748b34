package lambdas;

import java.io.Serializable;

/**
 * Stand-in for kotlin.jvm.internal.Lambda: the arity of a compiled lambda. It is not itself a function
 * type, since its subclasses implement one with their own type arguments.
 */
public abstract class LambdaBase implements Serializable {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
