/*
 * Lists saved news items in an IRecyclerView, fed by a NewsCollectPresenter and NewsCollectModel
 * through the NewsCollectContract view callbacks. onCreateView inflates the layout, binds the
 * views with ButterKnife and attaches a NewsCollectAdapter over an empty list. Every onResume asks
 * the presenter for the list again, and the presenter answers through returnNewsListData or
 * showEmptyTip. The ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.veldavo.activity.ui.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseFragment;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.contract.NewsCollectContract;
import com.veldavo.activity.ui.fragment.setting.model.NewsCollectModel;
import com.veldavo.activity.ui.fragment.setting.presenter.NewsCollectPresenter;
import com.veldavo.activity.ui.news.adapter.NewsCollectAdapter;
import com.veldavo.activity.utils.broadcast.BroadcastManager;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment<NewsCollectPresenter, NewsCollectModel> implements NewsCollectContract.View {

    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.irc)
    IRecyclerView irc;
    Unbinder unbinder;

    private View mView;

    private NewsCollectAdapter newListAdapter;

    private List<NewsSummary> datas=new ArrayList<>();


    public static CollectFragment newInstance(CategoriesBean data) {

        Bundle bundle = new Bundle();

        bundle.putSerializable("categorykey", data);

        CollectFragment fragment = new CollectFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_setting_collect, null);
        // Binding must happen before initView, which uses irc; the returned Unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        return mView;
    }

    private void initView(View mView){
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        // Clearing the shared list first means a recreated view starts its adapter empty until the
        // presenter replies.
        datas.clear();
        newListAdapter = new NewsCollectAdapter(getContext(), datas);
        newListAdapter.setOnclickListen(new NewsCollectAdapter.OnclickListen() {
            @Override
            public void setOnclick(View v, int position) {

            }
        });
        irc.setAdapter(newListAdapter);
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

        BroadcastManager.getInstance(mContext).sendBroadcast("show_menu");
        pop();

        return true;

    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so its requests have both ends to work
        // with.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnNewsListData(List<NewsSummary> newsSummaries) {

        // An empty result clears the adapter instead of going through replaceAll. For example, 3
        // items followed by 0 leaves the list blank, while 0 followed by 5 shows the 5 new items.
        if (newsSummaries.size() == 0) {
            newListAdapter.clear();
        } else {
            newListAdapter.replaceAll(newsSummaries);
        }

    }

    @Override
    public void showEmptyTip() {

        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting on each resume refreshes the list whenever the user comes back to this page.
        mPresenter.getNewsListDataRequest();
    }
}
