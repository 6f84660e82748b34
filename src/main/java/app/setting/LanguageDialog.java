/*
 * Shows a full-screen list of nine selectable languages in a RecyclerView. setupDialog sizes the
 * window, sets the title and rebuilds items, while bindViews hooks up the back button and attaches
 * the adapter. The adapter is created lazily from the items list and carries a
 * LanguageItemClickListener that reads items by position, so the list order is the row order. Each
 * of these steps dereferences binding and fails with a NullPointerException if it is not set.
 */
package app.setting;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.feelworld.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import base.BaseDialogFragment;
import databinding.DialogLanguageSettingBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class LanguageDialog extends BaseDialogFragment<DialogLanguageSettingBinding> {
    /**
     * Evaluates to the simple name of the nested companion class, not of LanguageDialog itself.
     */
    public static final String TAG = LanguageDialogCompanion.class.getSimpleName();

    /**
     * Holds the row data. It is passed to the adapter when the adapter is created and indexed by
     * position in the click listener, and only setupDialog fills it.
     */
    public final List<LanguageItem> items = new ArrayList<>();

    public final Lazy adapterLazy;

    public LanguageDialog() {
        final class AdapterProvider extends Lambda<LanguageAdapter> implements Function0<LanguageAdapter> {
            AdapterProvider() {
                super(0);
            }

            @Override
            public LanguageAdapter invoke() {
                Context context = LanguageDialog.this.requireContext();

                LanguageDialog owner = LanguageDialog.this;
                List<LanguageItem> items = owner.items;
                LanguageAdapter adapter = new LanguageAdapter(owner, context, items);
                adapter.onItemClickListener = new LanguageItemClickListener(LanguageDialog.this);
                return adapter;
            }
        }
        // The adapter is built on the first getValue, not in the constructor, because
        // requireContext throws while the fragment is not yet attached. Later getValue calls
        // return the same adapter.
        this.adapterLazy = LazyKt.lazy(new AdapterProvider());
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogLanguageSettingBinding> createBinding() {
        return LanguageDialogInflater.INSTANCE;
    }

    @Override
    public void bindViews() {
        DialogLanguageSettingBinding binding = this.binding;
        Objects.requireNonNull(binding);
        binding.layoutToolbar.btnBack.setOnClickListener(new DismissClickListener(this));

        DialogLanguageSettingBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        RecyclerView recyclerView = binding2.recyclerView;
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        DialogLanguageSettingBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        binding3.recyclerView.setAdapter((LanguageAdapter) this.adapterLazy.getValue());
    }


    @Override
    public void setupDialog() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // getDialog or its window can be null, in which case the layout is left as is. Passing -1
        // for both sizes is MATCH_PARENT, which fills the screen.
        if (window != null) {
            window.setLayout(-1, -1);
        }
        DialogLanguageSettingBinding binding = this.binding;
        Objects.requireNonNull(binding);
        binding.layoutToolbar.tvTitle.setText(R.string.LanguageSetting);
        // Clearing first keeps a repeated setupDialog from appending the nine entries again.
        items.clear();
        List<LanguageItem> items = this.items;
        // Labels come from localized resources, while each code is the fixed tag handed to
        // attachLanguage on a tap. The order of these adds fixes each row's position.
        String string = getString(R.string.Language_ZH);
        items.add(new LanguageItem(string, "zh"));
        List<LanguageItem> items2 = this.items;
        String string2 = getString(R.string.Language_EN);
        items2.add(new LanguageItem(string2, "en"));

        List<LanguageItem> items3 = this.items;
        String string3 = getString(R.string.Language_JA);
        items3.add(new LanguageItem(string3, "ja"));

        List<LanguageItem> items4 = this.items;
        String string4 = getString(R.string.Language_KO);
        items4.add(new LanguageItem(string4, "ko"));

        List<LanguageItem> items5 = this.items;
        String string5 = getString(R.string.Language_DE);
        items5.add(new LanguageItem(string5, "de"));

        List<LanguageItem> items6 = this.items;
        String string6 = getString(R.string.Language_FR);
        items6.add(new LanguageItem(string6, "fr"));

        List<LanguageItem> items7 = this.items;
        String string7 = getString(R.string.Language_IT);
        items7.add(new LanguageItem(string7, "it"));

        List<LanguageItem> items8 = this.items;
        String string8 = getString(R.string.Language_RU);
        items8.add(new LanguageItem(string8, "ru"));

        List<LanguageItem> items9 = this.items;
        String string9 = getString(R.string.Language_ES);
        items9.add(new LanguageItem(string9, "es"));
    }

    public static final class LanguageDialogCompanion {
    }

    /**
     * Because this is an inner class, each instance is tied to an enclosing LanguageDialog.
     */
    public final class LanguageItem {
        public final String label;

        public final String code;

        public LanguageItem(String label, String code) {
            this.label = label;
            this.code = code;
        }
    }
}
