/*
 * Handles taps on language rows. It applies the tapped item's code to the activity through
 * LanguageUtils, sets the toolbar title again from its resource, and rebinds every row so the
 * check mark follows the stored language. Long presses are not consumed.
 */
package app.setting;

import android.view.View;

import app.util.LanguageUtils;

import com.calvemex.feelworld.R;

import java.util.Objects;

import adapter.BaseRecyclerAdapter;
import adapter.RecyclerViewHolder;
import databinding.DialogLanguageSettingBinding;

public final class LanguageItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final LanguageDialog dialog;

    @Override
    public void onItemClick(View view, RecyclerViewHolder holder, int position) {
        // position indexes dialog.items directly, so it must match the adapter's row order.
        LanguageUtils.INSTANCE.attachLanguage(this.dialog.requireActivity(), this.dialog.items.get(position).code);

        DialogLanguageSettingBinding binding = this.dialog.binding;
        Objects.requireNonNull(binding);
        binding.layoutToolbar.tvTitle.setText(R.string.LanguageSetting);
        ((LanguageAdapter) this.dialog.adapterLazy.getValue()).notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerViewHolder holder, int position) {
        return false;
    }

    public LanguageItemClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }
}
