package app.setting;

import android.content.Context;

import com.calvemex.feelworld.R;

import java.util.List;

import adapter.CommonAdapter;

/**
 * Rows use R.layout.item_language. The owning dialog is kept alongside the item list.
 */
public final class LanguageAdapter extends CommonAdapter<LanguageDialog.LanguageItem> {
    public final LanguageDialog dialog;

    public LanguageAdapter(LanguageDialog dialog, Context context, List<LanguageDialog.LanguageItem> items) {
        super(context, R.layout.item_language, items);
        this.dialog = dialog;
    }
}
