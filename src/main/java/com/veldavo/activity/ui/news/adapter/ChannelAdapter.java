/*
 * Holds the channel tiles in mData and renders each as a text tile from the given layout; add,
 * removeAt and replaceAll change the list and send the matching RecyclerView notification. When
 * attached to the my-channels list, it installs a drag helper whose onMove calls onItemMove, so a
 * drag swaps two entries unless either one is fixed. Clicks report the holder's current adapter
 * position to the listener and skip fixed tiles.
 */
package com.veldavo.activity.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavo.activity.R;
import com.veldavo.activity.base.RxManager;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.ui.news.event.ChannelItemMoveEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Channel tiles of the editor. In my channels a tile dragged onto another swaps with it and
 * "CHANNEL_SWAP" is posted; the fixed channel neither moves nor is swapped.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    private final Context mContext;
    private final int mLayoutId;
    /**
     * Holds the adapter's only copy of the tiles. getAll hands out this same list, so changes made
     * through it are not announced to the RecyclerView.
     */
    private final ArrayList<CategoriesBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ChannelAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public CategoriesBean get(int position) {
        return mData.get(position);
    }

    public void add(CategoriesBean channel) {
        mData.add(channel);
        // The new tile is last, so its position is the new size minus one: a fourth channel lands
        // at 3.
        notifyItemInserted(mData.size() - 1);
    }

    public void removeAt(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public List<CategoriesBean> getAll() {
        return mData;
    }

    public void replaceAll(List<CategoriesBean> channels) {
        mData.clear();
        mData.addAll(channels);
        notifyDataSetChanged();
    }

    /**
     * Swaps two tiles of my channels and posts the move.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false tells the touch helper the move failed, and both tiles stay put. With
        // [fixed, A, B], dragging A onto the fixed tile at 0 changes nothing.
        if (mData.get(fromPosition).isNewsChannelFixed() || mData.get(toPosition).isNewsChannelFixed()) {
            return false;
        }
        // Example: [A, B, C] with from 1 and to 2 becomes [A, C, B], and notifyItemMoved animates
        // the same change.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        new RxManager().post("CHANNEL_SWAP", new ChannelItemMoveEvent(fromPosition, toPosition));
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Any other RecyclerView this adapter is attached to gets no drag helper, so its tiles
        // cannot be moved.
        if (recyclerView.getId() != R.id.news_channel_mine_rv) return;
        // Drags are allowed in all four directions and swipes in none (swipe flags 0), so onSwiped
        // has nothing to handle.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChannelHolder holder, int position) {
        CategoriesBean channel = mData.get(position);
        holder.name.setText(channel.getCatname());
        // A fixed tile is drawn disabled, in line with the click and move checks that also pass
        // over it.
        holder.name.setEnabled(!channel.isNewsChannelFixed());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because a
                // move shifts holders without rebinding them and the bound position would be
                // stale.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && !mData.get(position).isNewsChannelFixed()) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ChannelHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.news_channel_tv);
        }
    }
}
