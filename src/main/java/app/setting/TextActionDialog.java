package app.setting;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.activity.AddTextActivity;
import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.dao.TextDao;

import java.util.Objects;

import base.BaseDialogFragment;
import core.VoidResult;
import databinding.DialogEditBinding;
import functions.Func0;
import functions.Func3;
import listener.ClickListener;

/**
 * Dialog at the bottom of the screen with edit, delete and cancel actions on the stored text
 * identified by textId.
 */
public final class TextActionDialog extends BaseDialogFragment<DialogEditBinding> implements ClickListener {
    public static final String TAG = TextActionDialogCompanion.class.getSimpleName();

    public final long textId;

    public final Func0<VoidResult> onDeleted;

    // onDeleted may be null; when given, it runs after a delete.
    public TextActionDialog(long textId, Func0<VoidResult> onDeleted, int defaultsMask) {
        this.textId = textId;
        this.onDeleted = onDeleted;
    }

    @Override
    public Func3<LayoutInflater, ViewGroup, Boolean, DialogEditBinding> createBinding() {
        return TextActionDialogInflater.INSTANCE;
    }

    @Override
    public void bindViews() {
        DialogEditBinding binding = this.binding;
        Objects.requireNonNull(binding);
        AppCompatTextView appCompatTextView = binding.tvEdit;
        com.google.android.material.slider.a_2.C(appCompatTextView, this, false, 2);

        DialogEditBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        AppCompatTextView appCompatTextView2 = binding2.tvDelete;
        com.google.android.material.slider.a_2.C(appCompatTextView2, this, false, 2);

        DialogEditBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        AppCompatTextView appCompatTextView3 = binding3.tvCancel;
        com.google.android.material.slider.a_2.C(appCompatTextView3, this, false, 2);

    }

    @Override
    public void setupDialog() {
        setOrientation(Gravity.BOTTOM);
    }


    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId == null || viewId != R.id.tvEdit) {
            if (viewId == null || viewId != R.id.tvDelete) {
                if (viewId != null && viewId == R.id.tvCancel) {
                    this.dismiss();
                }
            } else {
                // The row is looked up and deleted on the calling thread before the callback runs
                // and the dialog closes.
                TextDao textDao = AppDatabase.Companion.getInstance(this.requireContext()).textDao();
                textDao.delete(textDao.getById(this.textId));

                Func0<VoidResult> onDeleted = this.onDeleted;
                if (onDeleted != null) {
                    VoidResult result = onDeleted.invoke();
                }

                this.dismiss();
            }
        } else {
            // Opens the editor for the same id, then closes this dialog.
            AddTextActivity.Companion.start(this.requireContext(), this.textId);
            this.dismiss();
        }
    }

    public static final class TextActionDialogCompanion {
    }

}
