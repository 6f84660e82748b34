package e3;

/**
 * Declares no members of its own; only a subtype of a1_2.
 */
public interface v_2 extends a1_2 {
}
