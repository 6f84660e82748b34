package androidx.activity.result;

/** Stand-in for the decompiled string-building helper: a StringBuilder that starts with the text. */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
