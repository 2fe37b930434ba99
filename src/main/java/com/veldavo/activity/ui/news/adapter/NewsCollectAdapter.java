/*
 * Shows saved news items in a RecyclerView as plain rows with title and thumbnail, hiding time,
 * view count and the hit icon. Every position gets the same view type, so every row uses
 * item_news_collect_list. A tap first reports the row position to the OnclickListen, then opens
 * the detail screen for that item directly.
 */
package com.veldavo.activity.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.news.NewsDetailActivity;

import java.util.List;

public class NewsCollectAdapter extends MultiItemRecycleViewAdapter<NewsSummary> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_PHOTO_ITEM = 1;
    Context mContext;
    /**
     * The same list given to the superclass; setReadState changes its items in place.
     */
    private List<NewsSummary> mList;
    private OnclickListen mOnclickListen;

    public void setOnclickListen(OnclickListen onclickListen) {
        mOnclickListen = onclickListen;
    }

    public NewsCollectAdapter(Context context, List<NewsSummary> datas) {
        super(context, datas, new MultiItemTypeSupport<NewsSummary>() {
            @Override
            public int getLayoutId(int itemType) {
                // Only the news row layout is reachable, since getItemViewType always returns
                // TYPE_ITEM.
                return itemType == TYPE_PHOTO_ITEM ? R.layout.item_news_list_banner : R.layout.item_news_collect_list;
            }

            @Override
            public int getItemViewType(int position, NewsSummary msg) {
                return 0;
            }
        });
        mContext = context;
        mList = datas;
    }

    @Override
    public void convert(ViewHolderHelper holder, final NewsSummary newsSummary) {
        // Only the collect layout is handled, which matches the single view type.
        switch (holder.getLayoutId()) {
            case R.layout.item_news_collect_list:
                setItemValues(holder, newsSummary, getPosition(holder));
                break;
        }
    }

    @Override
    public void convert(ViewHolderHelper holder, final NewsSummary newsSummary, final NewsSummary newsBanner) {
        switch (holder.getLayoutId()) {
            case R.layout.item_news_collect_list:
               setItemValues(holder, newsSummary, getPosition(holder));
                break;
        }
    }

    private void setItemValues(final ViewHolderHelper holder,
                             final NewsSummary newsSummary,final int position) {
        holder.setText(R.id.ddgz_item_title, newsSummary.getTitle());

        holder.setImageUrl(R.id.ddgz_item_img, newsSummary.getThumb());
        // GONE rather than INVISIBLE, so the hidden views take no space in the row.
        holder.getView(R.id.ddgz_item_time).setVisibility(View.GONE);
        holder.getView(R.id.ddgz_item_views).setVisibility(View.GONE);
        holder.getView(R.id.ddgz_item_hit_logo).setVisibility(View.GONE);
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnclickListen must be called before any row can be
                // tapped.
                mOnclickListen.setOnclick(v,position);
                goNewsDetails(newsSummary);
            }
        });
    }

    /**
     * Changes only the flag; rows in this adapter do not read it when binding.
     */
    public void setReadState(int position, boolean readState) {
        mList.get(position).setReadState(readState);
    }

    public interface OnclickListen {
        void setOnclick(View view, int position);
    }

    /**
     * Puts the item, serialized under NewsEntity, into a bundle extra named bundle, sets isPush to
     * false and starts NewsDetailActivity from mContext.
     */
    private void goNewsDetails(NewsSummary newsSummary) {
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("NewsEntity", newsSummary);
        intent.putExtra("bundle", bundle);
        intent.putExtra("isPush",false);
        mContext.startActivity(intent);
    }

}
