/*
 * Stand-in for the IRecyclerView library (not served by any registry). It wraps the adapter with
 * two leading header rows (the refresh header and an empty header container) and a load-more
 * footer; a pull down at the top calls onRefresh, scrolling to the footer calls onLoadMore.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

public class IRecyclerView extends RecyclerView {
    private static final int HEADERS = 2;
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_CONTAINER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    private static final float PULL_DISTANCE_DP = 60;

    private final TextView mRefreshHeaderView;
    private final FrameLayout mHeaderContainer;
    private final LoadMoreFooterView mLoadMoreFooterView;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    private float mDownY;

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeaderView = new TextView(context);
        mRefreshHeaderView.setGravity(Gravity.CENTER);
        mRefreshHeaderView.setText("正在刷新...");
        mHeaderContainer = new FrameLayout(context);
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        setRefreshing(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LayoutManager lm = getLayoutManager();
                if (dy > 0 && mLoadMoreEnabled && mOnLoadMoreListener != null && mLoadMoreFooterView.canLoadMore()
                        && lm.getChildCount() > 0
                        && lm.getPosition(lm.getChildAt(lm.getChildCount() - 1)) == lm.getItemCount() - 1) {
                    mOnLoadMoreListener.onLoadMore(mLoadMoreFooterView);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        mLoadMoreFooterView.setStatus(status);
    }

    public void setRefreshing(boolean refreshing) {
        ViewGroup.LayoutParams lp = mRefreshHeaderView.getLayoutParams();
        if (lp == null) lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        lp.height = refreshing ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        mRefreshHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mOnRefreshListener != null && isAtTop()
                && e.getY() - mDownY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            setRefreshing(true);
            mOnRefreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean isAtTop() {
        View first = getChildAt(0);
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapperAdapter(adapter));
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mAdapter;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Only whole-set and range-changed notices are passed on here. Inserts, removals and
            // moves from the inner adapter do not reach this wrapper, whereas the library's
            // wrapper passes them on shifted past the two header rows.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + HEADERS, itemCount);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + HEADERS + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position == 1) return TYPE_HEADER_CONTAINER;
            if (position == getItemCount() - 1) return TYPE_LOAD_MORE_FOOTER;
            return mAdapter.getItemViewType(position - HEADERS);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = viewType == TYPE_REFRESH_HEADER ? mRefreshHeaderView
                    : viewType == TYPE_HEADER_CONTAINER ? mHeaderContainer
                    : viewType == TYPE_LOAD_MORE_FOOTER ? mLoadMoreFooterView : null;
            if (fixed == null) return mAdapter.onCreateViewHolder(parent, viewType);
            return new ViewHolder(fixed) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= HEADERS && position < getItemCount() - 1) {
                mAdapter.onBindViewHolder(holder, position - HEADERS);
            }
        }
    }
}
