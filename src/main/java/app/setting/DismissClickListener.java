/*
 * Closes its LanguageDialog when the attached view is clicked; bindViews wires it to the toolbar
 * back button.
 */
package app.setting;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final LanguageDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }
}
