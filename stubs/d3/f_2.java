package d3;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under its decompiled name. */
public final class f_2 {
    private f_2() {
    }

    /** StringsKt.startsWith(text, prefix, ignoreCase) */
    public static boolean M(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
