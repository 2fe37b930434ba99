/*
 * Shows a static settings page inflated from fragment_setting_aboutus, with no presenter, data
 * loading or event wiring. The factory stores the selected CategoriesBean in the arguments under
 * "categorykey". The back handler broadcasts "show_menu" before popping the fragment, so the page
 * underneath can bring its menu back.
 */
package com.veldavo.activity.ui.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseFragment;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.utils.broadcast.BroadcastManager;

public class AboutUsFragment extends BaseFragment {


    private View mView;

    public static AboutUsFragment newInstance(CategoriesBean data) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("categorykey", data);

        AboutUsFragment fragment = new AboutUsFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView=inflater.inflate(R.layout.fragment_setting_aboutus,null);

        return mView;
    }

    @Override
    protected void initEventAndData() {

    }


    /**
     * 页面重写返回方法,返回到上级页面
     *
     */
    @Override
    public boolean onBackPressedSupport() {

        getTopFragment();

        // The broadcast goes out before pop(), and returning true marks the back press as
        // consumed.
        BroadcastManager.getInstance(mContext).sendBroadcast("show_menu");
        pop();

        return true;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }


}
