/*
 * Runs a keyword news search and shows the results in a list that loads more when scrolled to the
 * end. Tapping the search button reads the keyword, resets the start row to 1 and marks the
 * adapter's page bean as a refresh before calling the presenter. Scrolling to the end calls
 * onLoadMore, which clears that flag and requests the next block with the same keyword. The
 * presenter answers through returnNewsListData, showErrorTip or showEmptyView, and the refresh
 * flag decides whether each answer replaces the list or is appended to it.
 */
package com.veldavo.activity.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseActivity;
import com.veldavo.activity.base.appmanager.AppManager;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.contract.NewsSearchContract;
import com.veldavo.activity.ui.news.adapter.NewsSearchAdapter;
import com.veldavo.activity.ui.news.model.NewsSearchModel;
import com.veldavo.activity.ui.news.presenter.NewsSearchPresenter;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsActivity extends BaseActivity<NewsSearchPresenter,NewsSearchModel> implements NewsSearchContract.View , OnLoadMoreListener {

      @BindView(R.id.rlback)
    RelativeLayout mRlback;
    @BindView(R.id.centerTitle_ohter)
    TextView mCenterTitleOhter;
    @BindView(R.id.search_click)
    RelativeLayout mSearchClick;
    @BindView(R.id.bar_layout)
    RelativeLayout mBarLayout;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;


    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.searchclick)
    Button mSearchclick;

    private NewsSearchAdapter newListAdapter;
    private List<NewsSummary> datas = new ArrayList<>();
    /**
     * Type sent with load-more requests; the search button passes the same literal directly.
     */
    private String mNewsType = "news";
    private String mNewsId;
    /**
     * Keyword of the last accepted search, reused by onLoadMore.
     */
    private String keyWord;
    /**
     * Start row for the next request. It begins at 1 and moves forward by 10 with each non-null
     * reply.
     */
    private int mListStartPage = 1;





    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayout() {
        return R.layout.act_news_search;
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, SearchNewsActivity.class);
        context.startActivity(intent);
    }



    @Override
    public void showLoading(String title) {
        // The full-screen loading tip appears only while the list is empty, so loading a further
        // page keeps the existing results visible.
        if (newListAdapter.getSize() <= 0)
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        if (loadedTip != null)
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh shows the error tip only when there are no results to keep, and it
        // always stops the refresh indicator. A failed load-more only switches the footer to its
        // error state.
        if (newListAdapter.getPageBean().isRefresh()) {
            if (newListAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }



    @Override
    public void initPresenter() {
       mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        mCenterTitleOhter.setText("搜索");
        irc.setLayoutManager(new LinearLayoutManager(this));
        // Starts from an empty list before the adapter is built over it.
        datas.clear();
        newListAdapter = new NewsSearchAdapter(this,datas);
        newListAdapter.setOnclickListen(new NewsSearchAdapter.OnclickListen() {
            @Override
            public void setOnclick(View view, int position) {
            }
        });
        irc.setAdapter(newListAdapter);
        // Scrolling to the end of the list now calls onLoadMore on this activity.
        irc.setOnLoadMoreListener(this);
    }


    @Override
    public void returnNewsListData(List<NewsSummary> newsSummaries) {
        if (newsSummaries != null) {
            // Advances by the page size of 10 on every non-null reply, whether it refreshes or
            // appends and even when it is empty. After the first search from row 1, the next
            // load-more asks from row 11.
            mListStartPage += 10;
            // The search button or onLoadMore set this flag before sending the request.
            if (newListAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                newListAdapter.replaceAll(newsSummaries);
            } else {
                if (newsSummaries.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newListAdapter.addAll(newsSummaries);
                } else {
                    // An empty page means there are no more results. The footer shows the end, and
                    // load-more stays off until the next search turns it back on.
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    irc.setLoadMoreEnabled(false);
                }
            }
        }
    }

    @Override
    public void showEmptyView() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);

    }

    @OnClick({R.id.searchclick, R.id.rlback, R.id.loadedTip, R.id.search_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchclick:
                // Trimmed, so a keyword made only of spaces counts as empty.
                keyWord = mSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) showShortToast("请输入搜索词!");
                else {
                    // 搜索时 认为是新闻搜索
                    // a new search starts from the first row and replaces the list
                    mListStartPage = 1;
                    newListAdapter.getPageBean().setRefresh(true);
                    // Re-enabled here because an earlier search may have turned load-more off
                    // after it reached the end.
                    irc.setLoadMoreEnabled(true);
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mPresenter.getNewsListDataRequest("news", keyWord, mListStartPage, 10);
                }
                break;
            case R.id.rlback:
                AppManager.getAppManager().finishActivity();
                break;
            // Taps on the loading tip and on the search_click bar reach this method but do
            // nothing.
            case R.id.loadedTip:
                break;
        }
    }



    @Override
    public void onLoadMore(View loadMoreView) {
        // Marking this request as not a refresh makes returnNewsListData append the reply instead
        // of replacing the list.
        newListAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getNewsListDataRequest(mNewsType, keyWord, mListStartPage, 10);

    }
}
