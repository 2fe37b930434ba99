/*
 * Base for pager pages that load their data only when first shown. The visibility hint is tracked,
 * and the first time the page is visible with its view built, lazyLoad runs once. Every later
 * change in the hint goes to onFragmentVisibleChange.
 */
package com.veldavo.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Pager page base: inflates getLayout(), binds it and hands it to initViews. The first time the
 * page shows, lazyLoad() runs; later changes of visibility go to onFragmentVisibleChange.
 */
public abstract class BasePageFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {
    protected View mView;
    private boolean isFirstVisible = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, mView);
        initViews(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint may have turned true before the view existed, when setUserVisibleHint skipped
        // it; this catches that first showing, and also a page outside a pager, whose hint is true
        // by default.
        if (getUserVisibleHint()) {
            visibleChanged(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super stores the new value, so a repeated call with the same value does
        // nothing.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (mView != null && changed) {
            visibleChanged(isVisibleToUser);
        }
    }

    private void visibleChanged(boolean isVisible) {
        // Trace: hidden then shown calls lazyLoad only; shown, hidden, shown again then calls
        // onFragmentVisibleChange(false) and then (true).
        if (isVisible && isFirstVisible) {
            isFirstVisible = false;
            lazyLoad();
        } else {
            onFragmentVisibleChange(isVisible);
        }
    }

    public abstract int getLayout();

    public abstract void initViews(View mView);

    protected void lazyLoad() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
