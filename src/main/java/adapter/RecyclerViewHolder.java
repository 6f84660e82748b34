/*
 * Wraps a row view and finds its children by id.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseRecyclerAdapter. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The result is cast to the caller's type on assignment, and is null when the id is absent.
     */
    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
