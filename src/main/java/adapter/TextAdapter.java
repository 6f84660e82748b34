package adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.room.entity.TextEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The stored texts, one row each, with one selected row shown highlighted. A tap hands the row's
 * position and text to onPlay; a long press or the row's more button hands the text to onMore.
 */
public final class TextAdapter extends CommonAdapter<TextEntity> {
    public int selectedPosition = -1;
    public Function2<Integer, TextEntity, ?> onPlay;
    public Function1<TextEntity, ?> onMore;
    private RecyclerView recyclerView;

    public TextAdapter(Context context) {
        super(context, R.layout.item_text, new ArrayList<>());
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerViewHolder holder, int position) {
                onPlay.invoke(position, items.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerViewHolder holder, int position) {
                onMore.invoke(items.get(position));
                return true;
            }
        };
    }

    public void setData(List<TextEntity> texts) {
        items.clear();
        items.addAll(texts);
        notifyDataSetChanged();
    }

    /** The number of texts, as the remote's handler asks for it. */
    public int getCount() {
        return getItemCount();
    }

    public TextEntity getItemOrNull(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Selects the row at position, and scrolls to it when scroll is set; a position outside the list is ignored. */
    public void select(int position, boolean scroll) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /** select with a defaults mask: bit 2 leaves out scroll, which then defaults to true. */
    public static void selectWithDefaults(TextAdapter adapter, int position, boolean scroll, int mask) {
        adapter.select(position, (mask & 2) != 0 || scroll);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final TextEntity item, int position) {
        holder.itemView.setSelected(position == selectedPosition);
        ((TextView) holder.getView(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.tvContent)).setText(item.getContent());
        holder.getView(R.id.tvMore).setOnClickListener(view -> onMore.invoke(item));
    }
}
