/*
 * Shows a paged news list for the fixed category "23" in an IRecyclerView, with pull-to-refresh
 * and load-more, and asks the presenter for pages of 10 items. The first request goes out from
 * lazyLoad or onFragmentVisibleChange while the adapter is empty. The presenter then answers
 * through returnNewsListData, showLoading, stopLoading and showErrorTip. The adapter's page bean
 * refresh flag tells each callback whether a response replaces the list or is appended to it. On
 * Wi-Fi it also asks once for the app version and offers a permission-gated download, and a
 * "fontsetting" broadcast redraws every row.
 */
package com.veldavo.activity.ui.fragment.news;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import com.veldavo.activity.entity.Version;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.contract.NewsListHomeContract;
import com.veldavo.activity.ui.fragment.news.model.NewsListHomeModel;
import com.veldavo.activity.ui.fragment.news.presenter.NewsListHomePresenter;
import com.veldavo.activity.ui.news.adapter.NewListHomeAdapter;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.PreUtils;
import com.veldavo.activity.utils.broadcast.BroadcastManager;
import com.veldavo.activity.utils.downapk.DownLoadService;
import com.veldavo.activity.utils.skip.SkipActivity;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BasePageFragment<NewsListHomePresenter, NewsListHomeModel> implements
        NewsListHomeContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.loadedTip)
    LoadingTip1 loadedTip;

    private NewListHomeAdapter newListAdapter;
    /**
     * Backing list handed to the adapter; initViews clears it first, so a new adapter always
     * starts empty.
     */
    private List<NewsSummary> datas = new ArrayList<>();
    private List<NewsSummary> datasBanner = new ArrayList<>();
    private String mNewsType = "news";
    private RealmHelper realmHelper;

    /**
     * Start value sent with each list request: reset to 1 on refresh or first load, then raised by
     * 10 for every non-null response, so the pages go 1, 11, 21.
     */
    private int mListStartPage = 0, mBannerStartPage = 0;
    /**
     * Starts false, so load-more gestures are ignored until the first response arrives.
     */
    private boolean flagLoadMore = false;



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Calls super only for a non-null bundle.
        if (outState != null) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this fragment object, with its adapter and counters, when the hosting activity is
        // recreated for a configuration change.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void initPresenter() {
        Lg.e(HomeFragment.class,"加载home页面");
        // Binds this view and the model to the presenter; this must happen before any request
        // method on the presenter is called.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initViews(View mView) {
        initBroadcast();
        realmHelper = new RealmHelper();
        this.irc = mView.findViewById(R.id.irc);
        this.irc.setLayoutManager(new LinearLayoutManager(getContext()));

        // Emptied before the adapter is built, so the size checks in showLoading, lazyLoad and
        // onFragmentVisibleChange see zero on a fresh view.
        datas.clear();
        datasBanner.clear();
        newListAdapter = new NewListHomeAdapter(getContext(), datas);

        newListAdapter.setOnclickListen(new NewListHomeAdapter.
                OnclickListen() {
            @Override
            public void setOnclick(View view, int position) {

                // The click position also counts the IRecyclerView wrapper's two leading rows, so
                // the data index is position - 2. Position 2 maps to the first item. The id must
                // be a decimal integer string, because it is stored in Realm as read and the row
                // is then redrawn in its read state.
                int listId = Integer.parseInt(newListAdapter.get(position-2).getId());
                realmHelper.insertNewsId(listId);
                newListAdapter.setReadState(position - 2, true);
                newListAdapter.notifyItemChanged(position - 2);
            }

            @Override
            public void setSkipOnclick(NewsSummary newsSummary) {
                //按内容类型跳转页面

                if (newsSummary.getModuleid()!=null&&newsSummary.getModuleid().equals("2")) {

                    SkipActivity.goReadImageActivity(getActivity(), newsSummary);
                }else if (newsSummary.getModuleid()!=null&&newsSummary.getModuleid().equals("4")) {
                    SkipActivity.goWebviewActivity(getActivity(), newsSummary);
                }else if (newsSummary.getModelid()!=null&&newsSummary.getModelid().equals("3")) {

                    SkipActivity.goReadImageActivity(getActivity(), newsSummary);
                }else if (newsSummary.getModelid()!=null&&newsSummary.getModelid().equals("24")) {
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
        // The full-page loading tip appears only for a refresh of an empty list; refreshing a
        // filled list keeps its rows visible.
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

        // A failed refresh shows the error tip only when there is nothing to display, and it
        // always stops the spinner. A failed load-more shows the footer error and re-arms
        // flagLoadMore so the next scroll retries the same page.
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

        // Marks the request as a refresh so returnNewsListData replaces the list instead of
        // appending to it.
        newListAdapter.getPageBean().setRefresh(true);
        mListStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.getNewsListDataRequest(mNewsType, "23", mListStartPage,
                10);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // While a load-more is pending, or before the first response, the flag is false and the
        // gesture does nothing.
        if (flagLoadMore) {
            newListAdapter.getPageBean().setRefresh(false);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

            mPresenter.getNewsListDataRequest(mNewsType, "23", mListStartPage
                    , 10);
            flagLoadMore = false;

        }
    }

    @Override
    public void returnNewsListData(List<NewsSummary>
                                                    newsSummaries) {
        // Set on every response so the next load-more can fire. onLoadMore clears it, which keeps
        // only one load-more request in flight. A failed load-more sets it back too.
        flagLoadMore = true;

        // Looks up the list view again from the inflated layout before updating it.
        this.irc = mView.findViewById(R.id.irc);
        // A null result leaves both the list and the page counter unchanged; the flag above is
        // still re-armed.
        if (newsSummaries != null) {
            // Advances by one page size, so after a refresh from 1 the next load-more asks for 11.
            mListStartPage += 10;
            if (newListAdapter.getPageBean().isRefresh()) {
                this.irc.setRefreshing(false);
                // The refresh flag stays true until onLoadMore clears it, so any response arriving
                // in that state replaces the whole list.
                newListAdapter.replaceAll(newsSummaries);
            } else if (newsSummaries.size() > 0) {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

                newListAdapter.addAll(newsSummaries);
            } else {

                // An empty load-more result shows the end footer and adds no rows.
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
        // Load-more is switched back on after every response, including a null one.
        irc.setLoadMoreEnabled(true);
    }



    @Override
    public void returnShowUpdate(Version mVersion) {
        // Shows the new version number and description. Confirming builds a DownLoadService intent
        // carrying the download URL under "downloadurl" and passes it through the permission
        // request; cancelling only closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("版本v" + mVersion.getVersion())
                .setMessage(mVersion.getDescription())
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        final Intent service = new Intent(mContext, DownLoadService.class);
                        service.putExtra("downloadurl","https://www.news-app.example/client.apk");
                        getPermissionDown(service);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });
        alert.create().show();
    }

    /**
     * Requests external storage write access under request code 100. The download service starts
     * only if access is granted; if it is denied, a short toast is shown and nothing is
     * downloaded.
     */
    private void getPermissionDown(final Intent service) {
        AndPermission.with(mContext)
                .requestCode(100)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        mContext.startService(service);
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(mContext, "您没有允许权限，可能无法下载", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Lg.e(PageFragment.class, "onDestroyView");
        // Removes the "fontsetting" receiver that initBroadcast registered; onDestroy repeats the
        // removal.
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
        // Fires only on becoming visible with an empty list. It sets OkGo to read the cache when a
        // request fails, then asks for the first page.
        if (isVisible) {
            if (newListAdapter.getSize() <= 0) {
                OkGo.getInstance().init(App.getInstense())
                        .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);

                mListStartPage = 1;
                mPresenter.getNewsListDataRequest("news","23", mListStartPage, 10);
            }
        }

    }

    @Override
    protected void lazyLoad() {
        Lg.e(HomeFragment.class,"lazyLoad获取版本~~");
        super.lazyLoad();
        if (newListAdapter.getSize() <= 0) {
            // Same empty-list first load as onFragmentVisibleChange: a failed request falls back
            // to the cache, and the request starts from page 1.
            OkGo.getInstance().init(App.getInstense())
                    .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);

            mListStartPage = 1;
            mPresenter.getNewsListDataRequest("news","23", mListStartPage, 10);
        }

        // The version check runs only on Wi-Fi and only while the "update" preference is empty.
        // Because the preference is written before the request is made, a failed check is not
        // retried.
        if (NetWorkUtils.isWifiConnected(getActivity())) {
            String update = PreUtils.getString(getActivity(),"update");

            if (TextUtils.isEmpty(update)) {
                PreUtils.putString(getActivity(),"update","update");
               mPresenter.getAppVersionCode();
            }
        }

    }

    /**
     * 初始化广播接收
     */
    private void initBroadcast() {
        // Registers under the "fontsetting" action. When it fires, every visible row is rebound so
        // the new font setting takes effect.
        BroadcastManager.getInstance(getContext()).addAction("fontsetting", new
                BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {

                        newListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Stores the category in the arguments under "categorykey".
     */
    public static HomeFragment newInstance(CategoriesBean extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("categorykey", extra);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
