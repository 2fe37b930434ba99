/* Stand-in for the IRecyclerView library's page state (see IRecyclerView): refresh replaces rows, else they are appended. */
package com.aspsine.irecyclerview.bean;

public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
