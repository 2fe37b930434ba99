/* Stand-in for the IRecyclerView library (see IRecyclerView). */
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
