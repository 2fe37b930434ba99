/*
 * Shows a comment page whose list, loading, error and refresh callbacks all have empty bodies, so
 * its only behaviour is in onViewClicked. The back label closes the page through AppManager.
 * Tapping the comment field opens a ReadMsgPopup at the bottom of the screen and raises the
 * keyboard. The view fields and the click routing are filled in by CommentActivity_ViewBinding,
 * and initPresenter hands this view and the inherited model to the presenter.
 */
package com.veldavo.activity.ui.news;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseActivity;
import com.veldavo.activity.base.appmanager.AppManager;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.contract.NewsCommentContract;
import com.veldavo.activity.ui.news.model.NewsCommentModel;
import com.veldavo.activity.ui.news.presenter.NewsCommentPresenter;
import com.veldavo.activity.widge.pop.ReadMsgPopup;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

public class CommentActivity extends BaseActivity<NewsCommentPresenter, NewsCommentModel> implements NewsCommentContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc)
    IRecyclerView mIrc;
    @BindView(R.id.loadedTip)
    LoadingTip mLoadedTip;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.backtv)
    TextView mBacktv;
    @BindView(R.id.comment_edit)
    EditText mCommentEdit;
    /**
     * Holds the most recent popup; each tap on the comment field builds a new one and replaces
     * this reference.
     */
    private ReadMsgPopup menuWindow;

    @Override
    public int getLayout() {
        return R.layout.fragment_news_commmentpage;
    }

    @Override
    public void initPresenter() {
        // Pairs the presenter with this activity as its view and with the inherited mModel.
        mPresenter.setVM(this, mModel);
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
    public void initView() {

    }

    @Override
    public void returnNewsListData(List<NewsSummary> newslist) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }


    /**
     * The binding class attaches debounced click listeners to both ids and routes them here, so
     * the switch on the view id picks the action.
     */
    @OnClick({R.id.backtv, R.id.comment_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backtv:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.comment_edit:
                // The popup is given a freshly built NewsSummary rather than article data, because
                // this page holds no article of its own.
                NewsSummary mNews = new NewsSummary();
                menuWindow = new ReadMsgPopup(CommentActivity.this, mNews);
                // The comment field only supplies the window token; BOTTOM with CENTER_HORIZONTAL
                // and zero offsets places the popup at the bottom centre of the screen.
                menuWindow.showAtLocation(findViewById(R.id.comment_edit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The keyboard is opened only after the popup is shown, so it lands on the popup's
                // input.
                menuWindow.openKeyboard();
                break;
        }
    }
}
