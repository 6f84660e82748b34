/*
 * Base of the list adapters: a subclass fills each row in convert, and at each bind this class
 * hooks the row's tap and long press to whatever onItemClickListener holds when the gesture
 * happens.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of items whose rows report taps and long presses to onItemClickListener. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final Context context;
    /**
     * The caller's list is kept as given, so changing it needs a notify call on the adapter.
     */
    public final List<T> items;
    public OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /** Fills a row with its item. */
    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        convert(holder, items.get(position), position);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, not captured at bind, so it follows rows that
                // have moved since; it can be RecyclerView.NO_POSITION, -1, while an update is
                // pending.
                onItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(view ->
                onItemClickListener != null && onItemClickListener.onItemLongClick(view, holder, holder.getAdapterPosition()));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerViewHolder holder, int position);
    }
}
