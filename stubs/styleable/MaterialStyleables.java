package styleable;

/** Stand-in for com.google.android.material.R.styleable: MaterialCheckBox's attributes (0 buttonTint, 1 useMaterialThemeColors). */
public final class MaterialStyleables {
    public static final int[] MATERIAL_CHECK_BOX = com.google.android.material.R.styleable.MaterialCheckBox;

    private MaterialStyleables() {
    }
}
