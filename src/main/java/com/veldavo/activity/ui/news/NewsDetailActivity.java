/*
 * Shows a single news article in a WebView, along with a bottom bar for going back, commenting,
 * opening the comment page, collecting and sharing. initView first reads the article and the
 * isPush flag from the launching Intent and restores the collect state from Realm. It then
 * configures the WebView and asks the presenter for the article HTML; the presenter hands it back
 * through returnOneNewsData. When the page finishes, an injected script makes the article images
 * open ShowWebImageActivity. A main-frame load error switches to an error layout whose refresh
 * button repeats the request. Collecting stores or deletes a RealmLikeBean keyed by the article
 * id, and share results are forwarded to UMShareAPI.
 */
package com.veldavo.activity.ui.news;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseActivity;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.RealmLikeBean;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.contract.NewsDetailContract;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.ui.news.model.NewsDetailModel;
import com.veldavo.activity.ui.news.presenter.NewsDetailPresenter;
import com.veldavo.activity.utils.NetWorkUtils;
import com.veldavo.activity.utils.PreUtils;
import com.veldavo.activity.widge.dialog.DialogUtil;
import com.veldavo.activity.widge.pop.ReadMsgPopup;
import com.veldavo.activity.widge.webview.tchWebView;
import com.jaydenxiao.common.commonwidget.LoadingTip1;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter, NewsDetailModel> implements NewsDetailContract.View, LoadingTip1.onReloadListener, DialogUtil.OnShareClickListener {

    @BindView(R.id.textbutton)
    Button mTextbutton;
    @BindView(R.id.ddgz)
    tchWebView webView;
    @BindView(R.id.loadedTip)
    LoadingTip1 loadedTip;
    @BindView(R.id.commentedt)
    Button mCommentEdt;
    @BindView(R.id.sharebutton)
    Button mSharebutton;
    @BindView(R.id.collectionbutton)
    ImageButton mCollectionbutton;
    @BindView(R.id.commentbtn)
    Button mCommentBtn;

    @BindView(R.id.readLinearLayout)
    LinearLayout mReadLinearLayout;
    @BindView(R.id.read)
    RelativeLayout mRead;
    @BindView(R.id.readarticle_error)
    RelativeLayout readerrorRelativeLayout;
    @BindView(R.id.readarticle_content)
    RelativeLayout readarticleRelativeLayout;
    @BindView(R.id.article_refresh)
    LinearLayout refreshRelativeLayout;
    private Dialog bottomDialog;
    private ReadMsgPopup menuWindow;
    /**
     * Read in getDatas from the preference key "1000" and turned into a WebView text size in
     * setFont.
     */
    private int fontSize;
    /**
     * When the launching Intent sets this flag, the back button opens MainActivity before
     * finishing.
     */
    private boolean isPush;
    /**
     * Taken from the launching Intent in getDatas; the comment popup, collect toggle, share dialog
     * and reload all use it.
     */
    private NewsSummary mNews;
    private RealmHelper realmHelper;


    @Override
    public int getLayout() {
        return R.layout.act_news_details1;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {
        loadedTip.setLoadingTip(LoadingTip1.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip1.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip1.LoadStatus.error);
        // The listener is set on each error, so a reload from the tip calls reload() below.
        loadedTip.setOnReloadListener(this);

    }

    @Override
    public void initView() {
        // Must exist before getDatas, which queries it for the collect state.
        realmHelper = new RealmHelper();
        // Order matters: getDatas sets mNews, which initOther needs for the URL, and sets
        // fontSize, which setFont reads.
        getDatas();
        initOther();
        setFont();

    }

    @OnClick({R.id.article_refresh, R.id.textbutton, R.id.commentedt, R.id.commentbtn, R.id.collectionbutton, R.id.sharebutton, R.id.readLinearLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.article_refresh:
                // The refresh only goes ahead with a network: it brings back the article layout
                // and the WebView, hides the error and refresh views, and asks for the HTML again.
                if (NetWorkUtils.isNetworkAvailable(this)) {
                    try {
                        readerrorRelativeLayout.setVisibility(View.GONE);
                        readarticleRelativeLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.VISIBLE);
                        refreshRelativeLayout.setVisibility(View.GONE);
                        reload();

                    } catch (Exception e) {
                        // Any exception from these steps becomes a toast instead of ending the
                        // activity.
                        Toast.makeText(this, "出错了 请联系小编  谢谢亲！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请检查您的网络", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.textbutton:
                if (isPush) {
                    Intent intent = new Intent(NewsDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.commentedt:
                menuWindow = new ReadMsgPopup(NewsDetailActivity.this, mNews);
                menuWindow.showAtLocation(findViewById(R.id.commentedt), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                menuWindow.openKeyboard();
                break;
            case R.id.commentbtn:
                startActivity(CommentActivity.class);
                break;
            case R.id.collectionbutton:
                // The button's selected state doubles as the collected flag, so a second press
                // deletes the Realm entry for this article id.
                if (mCollectionbutton.isSelected()) {
                    mCollectionbutton.setSelected(false);
                    realmHelper.deleteLikeBean(mNews.getId());
                } else {
                    mCollectionbutton.setSelected(true);
                    if (mNews != null) {
                        RealmLikeBean bean = new RealmLikeBean();
                        bean.setImage(mNews.getThumb());
                        bean.setTitle(mNews.getTitle());
                        bean.setType(17);
                        bean.setUrl(mNews.getUrl());
                        bean.setId(mNews.getId());
                        // Collection time in milliseconds since the epoch.
                        bean.setTime(System.currentTimeMillis());
                        realmHelper.insertLikeBean(bean);
                        showShortToast("收藏成功");
                    } else {
                        showShortToast("收藏失败！");
                    }

                }
                break;
            case R.id.readLinearLayout:
                // This id is routed here but has no action.
                break;

            case R.id.sharebutton:
                // The share choice comes back to onClickView because this activity is registered
                // as the listener.
                DialogUtil dialogUtil = new DialogUtil(NewsDetailActivity.this, bottomDialog, 2001, mNews);
                dialogUtil.setShareClickListener(this);
                dialogUtil.showBottomDialog();
                break;
        }
    }


    private void getDatas() {
        // This preference key is unrelated to the 1000–1005 values that setFont matches against.
        fontSize = PreUtils.getInt(this, "1000");
        Intent mIntent = getIntent();
        // The launcher must put a Bundle under "bundle" holding a NewsSummary under "NewsEntity";
        // if either is missing this method throws NullPointerException.
        Bundle bundle = mIntent.getBundleExtra("bundle");
        isPush = mIntent.getBooleanExtra("isPush", false);
        mNews = (NewsSummary) bundle.get("NewsEntity");
        // Restores the collect button to selected when Realm already holds an entry with this
        // article id.
        boolean flag = realmHelper.queryLikeId(mNews.getId());
        mCollectionbutton.setSelected(flag);
    }

    private void initOther() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            // With no network, LOAD_CACHE_ELSE_NETWORK uses cached resources even when they have
            // expired.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        refreshRelativeLayout.setVisibility(View.GONE);
        readerrorRelativeLayout.setVisibility(View.GONE);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The injected script calls window.imageListener.openImage, so this name must match the
        // one in InjectWebViewClickListener.
        webView.addJavascriptInterface(new JavascriptInterface(), "imageListener");
        webView.setWebViewClient(new MyWebViewClient());
        // JavaScript must be enabled for both the injected image script and the bridge to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Requests the article HTML by URL; the result arrives in returnOneNewsData.
        mPresenter.getOneNewsDataRequest(mNews.getUrl());
    }


    @Override
    public void returnOneNewsData(String newsDetail) {

        // With a null base URL, WebView treats the page as about:blank, so relative links in the
        // HTML do not resolve against the article site.
        webView.loadDataWithBaseURL(null, newsDetail, "text/html", "utf-8", null);
    }

    @Override
    public void reload() {
        // Repeats the same request made in initOther; it is called by the refresh button and by
        // the loading tip.
        mPresenter.getOneNewsDataRequest(mNews.getUrl());
    }


    @Override
    public void onClickView(int position) {
        // Only a default case exists, so every share choice index is ignored here.
        switch (position) {
            default:
                break;
        }
    }


    //使JS的函数在自己的应用程序内回调
    public class JavascriptInterface {
        /**
         * WebView calls this from a background thread rather than the UI thread; starting an
         * activity from here is allowed.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String imageUrl, String clickUrl) {

            // The script builds imageUrl with a trailing comma, and String.split drops trailing
            // empty strings, so "a,b," gives [a, b].
            String imgs[] = imageUrl.split(",");
            ArrayList<String> imgUrlList = new ArrayList<>();
            for (String s : imgs) {
                imgUrlList.add(s);
            }
            Log.i("Tag", "图片的张数：" + imgUrlList.size());
            Log.i("Tag", "获取到的图片UrlList：" + imgUrlList);

            Bundle bun = new Bundle();
            bun.putStringArrayList("infos", imgUrlList);
            // clickUrl is the alt text of the tapped image and is passed along as onClickUrl.
            bun.putString("onClickUrl", clickUrl);
            Intent intent = new Intent(NewsDetailActivity.this, ShowWebImageActivity.class);
            intent.putExtras(bun);
            startActivity(intent);

        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // 网页加载完后注入图片点击的js方法
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE hides the article container but keeps its space in the layout.
            readarticleRelativeLayout.setVisibility(View.INVISIBLE);
            InjectWebViewClickListener();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true blocks the WebView from loading any link tapped inside the article;
            // the platform only calls this overload on API 24 and later.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The default implementation passes main-frame errors on to the older int overload
            // below, so the error layout is shown only when the main page fails.
            super.onReceivedError(view, request, error);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Switches to the error layout with the refresh button; tapping article_refresh
            // reverses these three changes.
            readerrorRelativeLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            refreshRelativeLayout.setVisibility(View.VISIBLE);

        }
    }

    private void InjectWebViewClickListener() {
        // js方法体
        Log.i("Tag", "注入 js");
        // The script collects the alt text of every img wider than 100 px whose src contains none
        // of the three filter paths into one comma-separated string, and gives each such image an
        // onclick. Every handler reads imgUrl when it is clicked, so two qualifying images with
        // alts a and b both send "a,b," plus their own alt to openImage.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrl = \"\";" +
                "var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];" +
                "var isShow = true;" +
                "for(var i=0;i<objs.length;i++){isShow = true;" +
                "for(var j=0;j<filter.length;j++){" +
                "if(objs[i].src.indexOf(filter[j])>=0) {isShow = false; break;}" +
                "}" +
                "if(isShow && objs[i].width>100){" +
                "imgUrl += objs[i].alt + ',';" +
                "isShow = true;" +
                "    objs[i].onclick=function() " +
                "     {" +
                "          window.imageListener.openImage(imgUrl,this.alt);" +
                "    }" +
                "}" +
                "}" +
                "})()");
    }

    private void setFont() {
        if (TextUtils.isEmpty("" + fontSize)) {
            webView.getSettings().setTextZoom(100);
        } else {

            // 1000 sets text zoom to 120 percent, 1001–1005 pick the listed TextSize levels, and
            // any other value leaves the WebView's default size unchanged.
            switch (fontSize) {
                case 1000:
                    webView.getSettings().setTextZoom(120);
                    break;
                case 1001:
                    webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                    break;
                case 1002:
                    webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                    break;
                case 1003:
                    webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                    break;
                case 1004:
                    webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                    break;
                case 1005:
                    webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                    break;
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity so it stops extra processing such as
        // animations while the activity is off screen.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI so that share flows started from the bottom dialog receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
