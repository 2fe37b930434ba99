/*
 * Font size list: each row shows a FontSetting name, and a check mark that is visible only on the
 * row at index mSelected. A tap moves that index to the tapped row, redraws all rows and reports
 * the new index to the listener.
 */
package com.veldavo.activity.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavo.activity.R;
import com.veldavo.activity.model.bean.setting.FontSetting;

import java.util.List;

/**
 * One row per font size; the current size is marked and the mark follows a tap.
 */
public class ListsFontAdapter extends RecyclerView.Adapter<ListsFontAdapter.FontHolder> {
    private final Context mContext;
    private final List<FontSetting> mLists;
    /**
     * Row index of the marked size; a value outside 0 to size-1 leaves every row unmarked.
     */
    private int mSelected;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ListsFontAdapter(Context context, List<FontSetting> lists, int selected) {
        mContext = context;
        mLists = lists;
        mSelected = selected;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(mContext).inflate(R.layout.item_font_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(final FontHolder holder, int position) {
        holder.name.setText(mLists.get(position).getName());
        // INVISIBLE keeps the mark's space, so names stay aligned whether marked or not.
        holder.check.setVisibility(position == mSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current place even if items moved since
                // binding; it is NO_POSITION (-1) while a layout change is pending, which unmarks
                // every row.
                mSelected = holder.getAdapterPosition();
                // Redraws every row so the previous mark is hidden.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mSelected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    static class FontHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View check;

        FontHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.font_name);
            check = itemView.findViewById(R.id.font_check);
        }
    }
}
