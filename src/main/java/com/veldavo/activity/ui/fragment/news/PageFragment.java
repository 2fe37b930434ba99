/*
 * Shows one category's news list in an IRecyclerView with pull-to-refresh and load-more, and asks
 * the presenter for pages of 10 items. The category id comes from the arguments that newInstance
 * packs. Paging starts at 2 and moves forward by 10 per response. The adapter's page bean refresh
 * flag decides whether a response replaces or extends the list, and flagLoadMore keeps only one
 * load-more pending. lazyLoad issues the first request, the error tip's reload retries it, and a
 * "fontsetting" broadcast redraws the rows.
 */
package com.veldavo.activity.ui.fragment.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.veldavo.activity.R;
import com.veldavo.activity.app.App;
import com.veldavo.activity.base.BasePageFragment;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.contract.NewsListContract;
import com.veldavo.activity.ui.fragment.news.model.NewsListModel;
import com.veldavo.activity.ui.fragment.news.presenter.NewsListPresenter;
import com.veldavo.activity.ui.news.adapter.NewListAdapter;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.broadcast.BroadcastManager;
import com.veldavo.activity.utils.skip.SkipActivity;
import com.jaydenxiao.common.commonwidget.LoadingTip1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends BasePageFragment<NewsListPresenter, NewsListModel> implements
        NewsListContract.View, OnRefreshListener, OnLoadMoreListener, LoadingTip1.onReloadListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.loadedTip)
    LoadingTip1 loadedTip;

    private NewListAdapter newListAdapter;
    private List<NewsSummary> datas = new ArrayList<>();
    private List<NewsSummary> datasBanner = new ArrayList<>();
    /**
     * Category read back from the arguments in initViews; its id becomes mNewsId, which is sent
     * with every list request and stays null if the fragment has no arguments.
     */
    private CategoriesBean extra;
    private String mNewsId;
    private String mNewsType = "news";
    private RealmHelper realmHelper;

    /**
     * Start value sent with list requests: reset to 2 on refresh or first load, then raised by 10
     * per non-null response, so the pages go 2, 12, 22.
     */
    private int mListStartPage = 2;
    private boolean flagLoadMore = false;

    /**
     * The "categorykey" argument stored here is what initViews reads to get the category id.
     */
    public static PageFragment newInstance(CategoriesBean extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("categorykey", extra);
        PageFragment mPageFragment = new PageFragment();
        mPageFragment.setArguments(bundle);
        return mPageFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this fragment object and its paging state when the hosting activity is recreated
        // for a configuration change.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter; this must happen before any request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initViews(View mView) {
        initBroadcast();
        realmHelper = new RealmHelper();
        if (getArguments() != null) {
            extra = (CategoriesBean) getArguments().getSerializable("categorykey");
            mNewsId = extra.getCatid();
        }
        irc = mView.findViewById(R.id.irc);
        // Lets the error tip's retry action call reload().
        loadedTip.setOnReloadListener(this);

        this.irc.setLayoutManager(new LinearLayoutManager(getContext()));


        datas.clear();
        datasBanner.clear();
        newListAdapter = new NewListAdapter(getContext(), datas);
        newListAdapter.setOnclickListen(new NewListAdapter.
                OnclickListen() {
            @Override
            public void setOnclick(View view, int position) {
                // The data index is the click position minus the IRecyclerView's two leading rows.
                // The id must parse as an integer; it is saved in Realm as read and the row is
                // redrawn.
                int listId = Integer.parseInt(newListAdapter.get(position - 2).getId());
                realmHelper.insertNewsId(listId);
                newListAdapter.setReadState(position - 2, true);
                newListAdapter.notifyItemChanged(position - 2);
            }

            @Override
            public void setSkipOnclick(NewsSummary newsSummary) {
                //按内容类型跳转页面

                if (newsSummary.getModuleid() != null && newsSummary.getModuleid().equals("2")) {

                    SkipActivity.goReadImageActivity(getActivity(), newsSummary);
                } else if (newsSummary.getModuleid() != null && newsSummary.getModuleid().equals("4")) {
                    SkipActivity.goWebviewActivity(getActivity(), newsSummary);
                } else if (!TextUtils.isEmpty(newsSummary.getSpecialid()) && newsSummary.getModuleid() != null && newsSummary.getModuleid().equals("3")) {
                    SkipActivity.goNewSpecialActivity(getActivity(), newsSummary);
                } else if (newsSummary.getModelid() != null && newsSummary.getModelid().equals("3")) {

                    SkipActivity.goReadImageActivity(getActivity(), newsSummary);
                } else if (newsSummary.getModelid() != null && newsSummary.getModelid().equals("24")) {
                    SkipActivity.goWebviewActivity(getActivity(), newsSummary);
                } else {
                    SkipActivity.goNewsDetailActivity(getActivity(), newsSummary);
                }
            }
        });
        this.irc.setAdapter(newListAdapter);

        /*刷新*/
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

    }

    @Override
    public void showLoading(String title) {
        // The full-page loading tip appears only when refreshing an empty list.
        if (newListAdapter.getPageBean().isRefresh() && newListAdapter
                .getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip1.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        if (loadedTip != null) {
            loadedTip.setLoadingTip(LoadingTip1.LoadStatus.finish);
        }
    }

    @Override
    public void showErrorTip(String msg) {

        // A failed refresh shows the error text only when the list is empty, then stops the
        // spinner. A failed load-more shows the footer error and re-arms the flag so scrolling
        // retries the same page.
        if (newListAdapter.getPageBean().isRefresh()) {
            if (newListAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip1.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
            flagLoadMore = true;
        }
    }

    @Override
    public void onRefresh() {

        // Marks the next response as a replacement and restarts paging at 2.
        newListAdapter.getPageBean().setRefresh(true);
        mListStartPage = 2;
        irc.setRefreshing(true);
        mPresenter.getNewsListDataRequest(mNewsType, mNewsId, mListStartPage,
                10);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Ignored until the first response arrives and while a load-more is still pending.
        if (flagLoadMore) {
            newListAdapter.getPageBean().setRefresh(false);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

            mPresenter.getNewsListDataRequest(mNewsType, mNewsId, mListStartPage
                    , 10);
            flagLoadMore = false;

        }
    }

    @Override
    public void returnNewsListData(List<NewsSummary>
                                           newsSummaries) {
        this.irc = mView.findViewById(R.id.irc);
        // Set on every response and cleared by onLoadMore, so only one load-more request is
        // pending at a time. A failed load-more sets it back too.
        flagLoadMore = true;
        if (newsSummaries != null) {
            // For example, after a refresh from 2 the counter becomes 12, which the next load-more
            // requests.
            mListStartPage += 10;
            if (newListAdapter.getPageBean().isRefresh()) {
                this.irc.setRefreshing(false);
                newListAdapter.replaceAll(newsSummaries);
            } else if (newsSummaries.size() > 0) {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

                newListAdapter.addAll(newsSummaries);
            } else {

                // An empty load-more page shows the end footer and adds nothing.
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
        irc.setLoadMoreEnabled(true);
    }

    @Override
    public void returnNewsBannerData(List<NewsSummary>
                                             newsBanners) {

    }

    @Override
    public void scrolltoTop() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Lg.e(PageFragment.class, "onDestroyView");
        // Unregisters the "fontsetting" receiver from initBroadcast; onDestroy repeats this.
        BroadcastManager.getInstance(getContext()).destroy("fontsetting");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Lg.e(PageFragment.class, "onDestroy");
        BroadcastManager.getInstance(getContext()).destroy("fontsetting");

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_news_page;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Lg.e(PageFragment.class, "onFragmentVisibleChange");
        // Here an empty list only switches OkGo to read the cache when a request fails; the
        // request itself is sent from lazyLoad.
        if (isVisible) {
            if (newListAdapter.getSize() <= 0) {
                OkGo.getInstance().init(App.getInstense())
                        .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
            }
        }


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load when the adapter is empty: a failed request falls back to the cache, and
        // paging starts at 2.
        if (newListAdapter.getSize() <= 0) {
            OkGo.getInstance().init(App.getInstense())
                    .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);

            mListStartPage = 2;
            mPresenter.getNewsListDataRequest("news", mNewsId, mListStartPage, 10);
        }


    }

    /**
     * 初始化广播接收
     */
    private void initBroadcast() {
        // When the "fontsetting" action is received, every visible row is rebound.
        BroadcastManager.getInstance(getContext()).addAction("fontsetting", new
                BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        newListAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void reload() {
        // Reuses the current page counter and refresh flag. After a failed first load the counter
        // is still 2, so the retry asks for page 2 and its response replaces the list.
        mPresenter.getNewsListDataRequest("news", mNewsId, mListStartPage, 10);
    }
}
