/*
 * Builds the article reader, picture gallery, web view, collection list, share sheet and comment
 * screen straight from intents and checks what each shows and starts. news() makes a NewsSummary
 * whose URL and thumbnail follow from its id. open() puts that summary in a Bundle under
 * NewsEntity, nests the Bundle in the intent's bundle extra, and builds the activity. Robolectric
 * records started activities instead of launching them, so tests read the next intent with
 * nextStarted and build the following screen themselves. click and nextStarted are also used by
 * the other test classes.
 */
package com.veldavo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.commonwidget.LoadingTip;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.ui.news.CommentActivity;
import com.veldavo.activity.ui.news.NewsDetailActivity;
import com.veldavo.activity.ui.news.NewsImageDetailActivity;
import com.veldavo.activity.ui.news.ShowWebImageActivity;
import com.veldavo.activity.ui.news.newsdetail.WebViewActivity;
import com.veldavo.activity.utils.PreUtils;
import com.veldavo.activity.utils.skip.SkipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import static com.veldavo.activity.MainScreenTest.rows;
import static com.veldavo.activity.MainScreenTest.tap;
import static com.veldavo.activity.MainScreenTest.title;
import static com.veldavo.activity.StandInServer.tipText;
import static com.veldavo.activity.StandInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reader, gallery, web view, collect, share and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Article URLs are this prefix plus show&id= and the id; the gallery's picture set uses
     * get_pictures.
     */
    private static final String PORTAL = "http://www.news-portal.example/index.php?m=content&a=";

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    static NewsSummary news(String id, String title) {
        NewsSummary news = new NewsSummary();
        news.setId(id);
        news.setTitle(title);
        // For id 3 the URL ends in show&id=3, the form the share and web view tests compare
        // against.
        news.setUrl(PORTAL + "show&id=" + id);
        news.setThumb("http://www.news-portal.example/uploadfile/thumb_" + id + ".png");
        return news;
    }

    static <T extends Activity> T open(Class<T> cls, NewsSummary news) {
        Bundle bundle = new Bundle();
        // The reader screens are handed the article under NewsEntity inside the bundle extra.
        bundle.putSerializable("NewsEntity", news);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bundle", bundle);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String loadedHtml(NewsDetailActivity reader) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) reader.findViewById(R.id.ddgz)).getLastLoadDataWithBaseURL();
        // Before any load the shadow gives null; the empty string makes contains checks fail, so
        // waits keep going.
        return data == null ? "" : data.data;
    }

    static Intent nextStarted() {
        // Each call takes the next recorded start off Robolectric's queue, so repeated calls walk
        // through the starts in order and give null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // With a condition that is already true, the caller gets only what waitUntil does before
        // its first check.
        waitUntil(() -> true);
    }

    @Test
    public void readerShowsTheArticleInTheStoredSizeAndOpensATappedImage() {
        // The int is stored before the reader is built so its setup can read it; the assertion
        // below ties this stored value to TextSize.LARGEST.
        PreUtils.putInt(RuntimeEnvironment.getApplication(), "1000", 1003);
        NewsDetailActivity reader = open(NewsDetailActivity.class, news("3", "天气要闻 第3期"));
        waitUntil(() -> loadedHtml(reader).contains("<h1>天气要闻 第3期</h1>"));
        WebView webView = reader.findViewById(R.id.ddgz);
        assertEquals(WebSettings.TextSize.LARGEST, webView.getSettings().getTextSize());

        // The page's JavaScript bridge is called by hand with a comma-joined list that ends in a
        // comma, plus the tapped URL. The viewer receives the two non-empty entries, and since the
        // tapped one is second it opens on index 1, shown as 2/2.
        String img = "http://www.news-portal.example/uploadfile/art_3_";
        ((NewsDetailActivity.JavascriptInterface) shadowOf(webView).getJavascriptInterface("imageListener"))
                .openImage(img + "1.png," + img + "2.png,", img + "2.png");
        Intent viewer = nextStarted();
        assertEquals(Arrays.asList(img + "1.png", img + "2.png"), viewer.getStringArrayListExtra("infos"));
        ShowWebImageActivity images = Robolectric.buildActivity(ShowWebImageActivity.class, viewer).setup().get();
        assertEquals(1, ((ViewPager) images.findViewById(R.id.web_image_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) images.findViewById(R.id.page_number)).getText().toString());

        click(reader, R.id.textbutton);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readerErrorTipReloads() throws Exception {
        // Stopping before open fails the first article request; the finally restarts the server
        // before the retry below.
        StandInServer.stop();
        NewsDetailActivity reader;
        try {
            reader = open(NewsDetailActivity.class, news("4", "经济要闻 第4期"));
            LoadingTip tip = reader.findViewById(R.id.loadedTip);
            waitUntil(() -> "加载失败，点击重试".equals(tipText(tip)));
        } finally {
            StandInServer.start();
        }
        ((LoadingTip) reader.findViewById(R.id.loadedTip)).getChildAt(0).performClick();
        // After the tip's first child is tapped, the retry has to load the article's HTML.
        waitUntil(() -> loadedHtml(reader).contains("经济要闻 第4期"));

        // a failed page shows the refresh bar, and a tap on it asks for the article again
        WebView webView = reader.findViewById(R.id.ddgz);
        // The shadow hands back the reader's WebViewClient, whose error callback is called as if
        // the page failed to connect.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "", "");
        // Loading empty data removes the title from the last loaded HTML, so the wait below passes
        // only after the refresh loads it again.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        click(reader, R.id.article_refresh);
        waitUntil(() -> loadedHtml(reader).contains("经济要闻 第4期"));
        assertEquals(View.GONE, reader.findViewById(R.id.article_refresh).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void galleryPagesThroughThePictureSetAndTogglesLike() {
        NewsSummary set = news("5", "文化图集：街头一日");
        set.setPageurl(PORTAL + "get_pictures&id=5");
        NewsImageDetailActivity gallery = open(NewsImageDetailActivity.class, set);
        TextView counter = gallery.findViewById(R.id.page_number);
        TextView caption = gallery.findViewById(R.id.texttitle);
        // The counter reads 1/3 once the set's pictures have loaded.
        waitUntil(() -> "1/3".contentEquals(counter.getText()));
        assertEquals("早高峰", caption.getText().toString());

        ((ViewPager) gallery.findViewById(R.id.read_new_scrollLayout)).setCurrentItem(1);
        // Turning the pager updates counter and caption before the next line, with no wait.
        assertEquals("2/3", counter.getText().toString());
        assertEquals("午后街景", caption.getText().toString());

        // The like button toggles: the first click selects it and shows a toast, the second clears
        // it.
        click(gallery, R.id.imagezanbutton);
        assertTrue(gallery.findViewById(R.id.imagezanbutton).isSelected());
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        click(gallery, R.id.imagezanbutton);
        assertFalse(gallery.findViewById(R.id.imagezanbutton).isSelected());

        click(gallery, R.id.imagemsgbutton);
        // The message button starts the comment screen; the text button finishes the gallery.
        assertEquals(CommentActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(gallery, R.id.imagetextbutton);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void webItemsAndSpecialTopicsOpenInTheWebView() {
        // A plain activity serves as the context that the SkipActivity calls start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsSummary special = news("39", "体育专题：年度回顾");
        SkipActivity.goNewSpecialActivity(host, special);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        // Both kinds start WebViewActivity, which loads the item's URL unchanged.
        assertEquals(special.getUrl(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        NewsSummary web = news("8", "教育专栏：外链阅读");
        SkipActivity.goWebviewActivity(host, web);
        page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        assertEquals(web.getUrl(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The web item's page shows a fixed title in centerTitle_ohter.
        assertEquals("先锋", ((TextView) page.findViewById(R.id.centerTitle_ohter)).getText().toString());
    }

    static IRecyclerView openCollection() {
        // A fresh main screen each time; item 0 of the left menu shows the collection in
        // main_content, and the helper waits for that fragment's view before returning its irc.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.left_menu)).performItemClick(null, 0, 0);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView() != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.irc);
    }

    @Test
    public void collectedItemsAreListedNewestFirstUntilUncollected() throws Exception {
        NewsDetailActivity first = open(NewsDetailActivity.class, news("3", "天气要闻 第3期"));
        click(first, R.id.collectionbutton);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The 5 ms gap keeps the two collects apart in time for the newest-first order checked
        // below.
        Thread.sleep(5);
        click(open(NewsDetailActivity.class, news("4", "经济要闻 第4期")), R.id.collectionbutton);

        IRecyclerView list = openCollection();
        waitUntil(() -> rows(list) == 2);
        // Id 4 was collected last, so it is row 0.
        assertEquals("经济要闻 第4期", title(MainScreenTest.row(list, 0)));
        assertEquals("天气要闻 第3期", title(MainScreenTest.row(list, 1)));
        Intent reader = tap(MainScreenTest.row(list, 1));
        assertEquals(NewsDetailActivity.class.getName(), reader.getComponent().getClassName());

        NewsDetailActivity again = open(NewsDetailActivity.class, news("4", "经济要闻 第4期"));
        // A new reader for an already collected id starts with the button selected; clicking it,
        // and then the first reader's button, uncollects both items.
        assertTrue(again.findViewById(R.id.collectionbutton).isSelected());
        click(again, R.id.collectionbutton);
        click(first, R.id.collectionbutton);
        IRecyclerView empty = openCollection();
        // With nothing collected the list has no rows and the page tip shows the empty text.
        assertEquals(0, rows(empty));
        LoadingTip tip = ((View) empty.getParent()).findViewById(R.id.loadedTip);
        assertEquals("暂无数据", tipText(tip));
    }

    static View shareSheet(Activity reader) {
        // Each call clicks the share button again and takes the latest dialog, so every option
        // below is tried from a newly opened sheet.
        click(reader, R.id.sharebutton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.getWindow().getDecorView();
    }

    @Test
    public void shareSheetMailsTextsCopiesAndHandsOnToInstalledPlatforms() {
        NewsSummary item = news("3", "天气要闻 第3期");
        NewsDetailActivity reader = open(NewsDetailActivity.class, item);

        shareSheet(reader).findViewById(R.id.share_email).performClick();
        // The email option starts a chooser; the mail intent, with the title as subject and the
        // URL as text, sits inside it under EXTRA_INTENT, and the sheet is dismissed.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(item.getTitle(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(item.getUrl(), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shareSheet(reader).findViewById(R.id.share_duanxi).performClick();
        // The SMS body is the title, two spaces, then the URL.
        assertEquals(item.getTitle() + "  " + item.getUrl(), nextStarted().getStringExtra("sms_body"));

        shareSheet(reader).findViewById(R.id.duplicate).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy option puts the URL on the clipboard as the first clip item.
        assertEquals(item.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        shareSheet(reader).findViewById(R.id.wechat_on).performClick();
        // Before the package is installed the option only toasts the failure text and starts
        // nothing.
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a PackageInfo with that package name through the shadow package manager is
        // enough for the same option to send a text intent with the URL to it.
        shadowOf(reader.getPackageManager()).installPackage(wechat);
        shareSheet(reader).findViewById(R.id.wechat_on).performClick();
        Intent send = nextStarted();
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(item.getUrl()));
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsOpenAndThePopUpRefusesEmptyText() {
        NewsDetailActivity reader = open(NewsDetailActivity.class, news("3", "天气要闻 第3期"));
        click(reader, R.id.commentbtn);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, nextStarted()).setup().get();
        assertEquals("评论", ((TextView) comments.findViewById(R.id.tv1)).getText().toString());

        // The edit field opens a popup whose text field takes focus.
        click(comments, R.id.comment_edit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText field = popup.getContentView().findViewById(R.id.read_msg_edit);
        assertTrue(field.hasFocus());
        // Sending empty text only toasts and keeps the popup open.
        popup.getContentView().findViewById(R.id.read_msg_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        field.setText("说得好");
        // Non-empty text is accepted with its own toast, and the field is cleared.
        popup.getContentView().findViewById(R.id.read_msg_send).performClick();
        assertEquals("感谢您的参与", ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());

        click(comments, R.id.backtv);
        assertTrue(comments.isFinishing());
    }
}
