/*
 * Binds one LanguageItem per row. It shows the item's label and checks the box only when the
 * item's code equals the language stored in shared preferences, so the row layout must contain
 * tvLanguage and cbLanguage.
 */
package app.setting;

import android.content.Context;
import android.widget.TextView;

import com.calvemex.feelworld.R;

import java.util.List;

import adapter.CommonAdapter;
import adapter.RecyclerViewHolder;
import app.util.PreferenceHolder;
import ui.checkbox.MaterialThemeCheckBox;

public final class LanguageAdapter extends CommonAdapter<LanguageDialog.LanguageItem> {
    public final LanguageDialog dialog;

    public LanguageAdapter(LanguageDialog dialog, Context context, List<LanguageDialog.LanguageItem> items) {
        super(context, R.layout.item_language, items);
        this.dialog = dialog;
    }

    /** Shows the label, with the check mark on the saved language. */
    @Override
    protected void convert(RecyclerViewHolder holder, LanguageDialog.LanguageItem item, int position) {
        ((TextView) holder.getView(R.id.tvLanguage)).setText(item.label);
        // The preference is read on every bind, so notifyDataSetChanged after the stored value
        // changes moves the check mark. With no preferences nothing is checked, and an absent key
        // yields an empty string that none of the dialog's codes match.
        String saved = PreferenceHolder.preferences == null ? null : PreferenceHolder.preferences.getString("language", "");
        ((MaterialThemeCheckBox) holder.getView(R.id.cbLanguage)).setChecked(item.code.equals(saved));
    }
}
