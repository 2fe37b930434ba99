/* Stand-in for the IRecyclerView library's load-more footer (see IRecyclerView). */
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain text line for each status, unlike the library's FrameLayout of separate views. It has no
 * retry listener, so tapping the error footer does nothing here.
 */
public class LoadMoreFooterView extends TextView {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private Status mStatus = Status.GONE;

    public LoadMoreFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    public void setStatus(Status status) {
        mStatus = status;
        switch (status) {
            case LOADING:
                setText("加载中...");
                break;
            case ERROR:
                setText("加载失败，上拉重试");
                break;
            case THE_END:
                setText("没有更多了");
                break;
            default:
                setText("");
                break;
        }
    }

    public boolean canLoadMore() {
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }
}
