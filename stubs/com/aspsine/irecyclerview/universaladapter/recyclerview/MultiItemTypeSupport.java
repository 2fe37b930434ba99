/* Stand-in for the IRecyclerView library's universal adapter (see IRecyclerView). */
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
