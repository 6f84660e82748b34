/*
 * Inflates every row from the one layout given at construction and leaves convert to the subclass.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/** A BaseRecyclerAdapter whose rows all come from one layout. */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent gives the row its layout params, while false leaves attaching
        // the row to RecyclerView.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
