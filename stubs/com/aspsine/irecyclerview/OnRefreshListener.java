/* Stand-in for the IRecyclerView library (see IRecyclerView). */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
