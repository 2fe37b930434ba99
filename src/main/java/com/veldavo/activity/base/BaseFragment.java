package com.veldavo.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;

/**
 * Fragment base: makes the presenter and model from the type arguments; once the view exists it
 * calls initPresenter, initView and initEventAndData. Pages shown on the back stack go back with
 * pop().
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    public T mPresenter;
    public E mModel;
    protected Context mContext;
    public RxManager mRxManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initView();
        initEventAndData();
    }

    protected abstract void initEventAndData();

    public abstract void initPresenter();

    protected void initView() {
    }

    /**
     * Back press for this page; true when handled.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * The last BaseFragment added to this page's fragment manager.
     */
    public BaseFragment getTopFragment() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) {
                return (BaseFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
