/*
 * Reuses NewsCollectAdapter's row binding for search results and adds a visible publication time
 * to each row.
 */
package com.veldavo.activity.ui.news.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.utils.AppDateMgr;

import java.util.List;

/**
 * Search results: the collection's rows, with the time shown; a tap opens the reader.
 */
public class NewsSearchAdapter extends NewsCollectAdapter {

    public NewsSearchAdapter(Context context, List<NewsSummary> datas) {
        super(context, datas);
    }

    @Override
    public void convert(ViewHolderHelper holder, NewsSummary newsSummary) {
        super.convert(holder, newsSummary);
        holder.getView(R.id.ddgz_item_time).setVisibility(View.VISIBLE);
        // getInputtime holds a seconds timestamp as text. It is parsed, formatted as yyyy-MM-dd
        // HH:mm:ss, then turned into a relative label; one posted 300 seconds ago shows as 5分钟前.
        // Text that is not a number makes Long.parseLong throw.
        holder.setText(R.id.ddgz_item_time, AppDateMgr.formatFriendly(AppDateMgr.timeStampToDateTime(Long.parseLong(newsSummary.getInputtime()))));
    }
}
