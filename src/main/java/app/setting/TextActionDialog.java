/*
 * Bottom dialog offering edit, delete and cancel for one stored text identified by textId.
 * bindViews routes all three views to onClick, which picks the action by view id. Edit opens
 * AddTextActivity with the id, delete loads the row through the Room TextDao, deletes it and then
 * runs the optional callback, and cancel only closes. Each action ends with dismiss.
 */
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
import databinding.DialogEditBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import listener.ClickListener;

public final class TextActionDialog extends BaseDialogFragment<DialogEditBinding> implements ClickListener {
    public static final String TAG = TextActionDialogCompanion.class.getSimpleName();

    /**
     * Key used both for the DAO lookup and as the argument to AddTextActivity.
     */
    public final long textId;

    public final Function0<Unit> onDeleted;

    // onDeleted may be null; when given, it runs after a delete.
    public TextActionDialog(long textId, Function0<Unit> onDeleted, int defaultsMask) {
        this.textId = textId;
        this.onDeleted = onDeleted;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, DialogEditBinding> createBinding() {
        return TextActionDialogInflater.INSTANCE;
    }

    @Override
    public void bindViews() {
        DialogEditBinding binding = this.binding;
        Objects.requireNonNull(binding);
        AppCompatTextView appCompatTextView = binding.tvEdit;
        // This dialog is the ClickListener for all three views, so onClick must tell them apart by
        // id.
        ViewClickKt.click(appCompatTextView, this);

        DialogEditBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        AppCompatTextView appCompatTextView2 = binding2.tvDelete;
        ViewClickKt.click(appCompatTextView2, this);

        DialogEditBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        AppCompatTextView appCompatTextView3 = binding3.tvCancel;
        ViewClickKt.click(appCompatTextView3, this);

    }

    @Override
    public void setupDialog() {
        setOrientation(Gravity.BOTTOM);
    }


    @Override
    public void onClick(View view) {
        // Boxing to Integer lets a null view fall through every branch and do nothing. An id
        // matching none of the three views also does nothing.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId == null || viewId != R.id.tvEdit) {
            if (viewId == null || viewId != R.id.tvDelete) {
                if (viewId != null && viewId == R.id.tvCancel) {
                    this.dismiss();
                }
            } else {
                // The database and DAO are fetched on each delete, and the row is looked up by id
                // before being passed to delete.
                TextDao textDao = AppDatabase.Companion.getInstance(this.requireContext()).textDao();
                textDao.delete(textDao.getById(this.textId));

                Function0<Unit> onDeleted = this.onDeleted;
                if (onDeleted != null) {
                    // Runs before dismiss, while the dialog is still attached.
                    onDeleted.invoke();
                }

                this.dismiss();
            }
        } else {
            AddTextActivity.Companion.start(this.requireContext(), this.textId);
            this.dismiss();
        }
    }

    public static final class TextActionDialogCompanion {
    }

}
