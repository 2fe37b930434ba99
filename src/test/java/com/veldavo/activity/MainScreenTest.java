/*
 * Runs MainActivity against StandInServer and checks the tabs built from the category answer, the
 * home feed and the channel lists with their paging, pull-to-reload and read marks. It also covers
 * the failure tips and their retries, and answers that carry no data, whether fresh or from OkGo's
 * cache. The static helpers are shared with the other test classes: startMain builds the activity
 * and waits for its tabs, showTab turns the pager and returns that page's IRecyclerView, and rows,
 * row, title, tap and pull work on such a list. That list's adapter holds two header positions
 * before the news rows and one footer after them. Tests that stop the server start it again in
 * finally, so a failed assertion still leaves it running.
 */
package com.veldavo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.base.BaseFragmentStateAdapter;
import com.jaydenxiao.common.commonwidget.LoadingTip;
import com.lzy.okgo.OkGo;
import com.veldavo.activity.app.App;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.ui.news.NewsDetailActivity;
import com.veldavo.activity.ui.news.NewsImageDetailActivity;
import com.veldavo.activity.ui.news.newsdetail.WebViewActivity;
import com.veldavo.activity.utils.common.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.veldavo.activity.StandInServer.tipText;
import static com.veldavo.activity.StandInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs, the home feed and the channel lists, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Request URLs are rebuilt from these prefixes for use as OkGo cache keys; LIST ends at catid=
     * so a channel id and paging follow, as in LIST + "9&start_index=2&num=10".
     */
    private static final String PORTAL = "http://www.news-portal.example/index.php?";
    private static final String LIST = "m=phone&a=get_content_list&siteid=1&sourcesiteid=1&order=desc&catid=";

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Callers read the tabs straight away, so the helper waits for at least one; starts that
        // yield no tab build the activity directly instead.
        waitUntil(() -> tabs.getTabCount() > 0);
        return activity;
    }

    static List<String> tabTitles(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into the string null instead of throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Shows tab index and returns its list. */
    static IRecyclerView showTab(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.info_viewpager);
        // Turning without smooth scrolling selects the page at once; the wait then covers the page
        // fragment creating its view.
        pager.setCurrentItem(index, false);
        waitUntil(() -> ((BaseFragmentStateAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((BaseFragmentStateAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.irc);
    }

    /** News rows held by the list: all but the two headers and the footer. */
    static int rows(IRecyclerView irc) {
        // A list of 13 adapter items holds 10 rows; a list with no adapter yet counts as 0.
        return irc.getAdapter() == null ? 0 : irc.getAdapter().getItemCount() - 3;
    }

    /** The row view of the list's item index (headers not counted). */
    static View row(IRecyclerView irc, int index) {
        // Adapter positions 0 and 1 are the headers, so row 0 is position 2; scrolling there first
        // gets its holder bound.
        irc.scrollToPosition(index + 2);
        waitUntil(() -> irc.findViewHolderForAdapterPosition(index + 2) != null);
        return irc.findViewHolderForAdapterPosition(index + 2).itemView;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.ddgz_item_title)).getText().toString();
    }

    static String bannerText(IRecyclerView irc) {
        ViewGroup banner = row(irc, 0).findViewById(R.id.banner);
        // The banner's child 1 is a TextView whose text arrives after the row is bound, so the
        // read waits until it is not empty.
        waitUntil(() -> ((TextView) banner.getChildAt(1)).getText().length() > 0);
        return ((TextView) banner.getChildAt(1)).getText().toString();
    }

    static void scrollToEnd(IRecyclerView irc) {
        // The scroll goes far beyond any list's length, so it reaches the end and brings the
        // footer into view; this is how the tests ask for the next page.
        irc.scrollBy(0, 100000);
    }

    static Intent tap(View row) {
        row.performClick();
        // The next activity started after the click, or null when the click started none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void pull(IRecyclerView irc) {
        irc.scrollToPosition(0);
        waitUntil(() -> irc.findViewHolderForAdapterPosition(0) != null);
        // Once the header at position 0 is bound, a press at y 5 and a release at y 300, 200 ms
        // later, are sent with no move event between them.
        long t = SystemClock.uptimeMillis();
        irc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        irc.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startShowsOneTabPerServerCategoryAndSavesThem() {
        MainActivity activity = startMain();

        assertEquals(List.of("要闻", "本地", "图片", "视野"), tabTitles(activity));
        ArrayList<CategoriesBean> mine = (ArrayList<CategoriesBean>) ACache.get(App.getAppContext()).getAsObject("CHANNEL_MINE");
        assertEquals(4, mine.size());
        // The first saved channel is the fixed one that the editor will not move; the others are
        // not fixed.
        assertTrue(mine.get(0).isNewsChannelFixed());
        assertFalse(mine.get(1).isNewsChannelFixed());
        // the main screen's own tip lies beside the pager, whose pages have tips of their own
        View tip = ((ViewGroup) activity.findViewById(R.id.info_viewpager).getParent()).getChildAt(1);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void errorTipWhenTheServerDoesNotAnswer() throws Exception {
        // With the server stopped the activity is built directly, since startMain would wait for
        // tabs that never come.
        StandInServer.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            LoadingTip tip = activity.findViewById(R.id.loadedTip);
            waitUntil(() -> "加载失败，点击重试".equals(tipText(tip)));
            assertEquals(0, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void homeFeedPagesRefreshesMarksReadAndOpensByType() {
        MainActivity activity = startMain();
        IRecyclerView irc = showTab(activity, 0);
        waitUntil(() -> rows(irc) == 10);
        // row 0 is the banner of position 24; the rows are position 23 from offset 1
        assertEquals("天气要闻 第27期  1/5", bannerText(irc));
        // Child 0 of the banner holds the slide views; tapping the first slide opens the article
        // reader.
        ViewGroup slides = (ViewGroup) ((ViewGroup) row(irc, 0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(NewsDetailActivity.class.getName(), tap(slides.getChildAt(0)).getComponent().getClassName());
        assertEquals("天气要闻 第3期", title(row(irc, 1)));

        // Each scroll to the end loads one more page: 10 rows, then 20, then 26 when the last page
        // has six, after which the footer shows the no-more text.
        scrollToEnd(irc);
        waitUntil(() -> rows(irc) == 20);
        assertEquals("天气要闻 第21期", title(row(irc, 19)));
        scrollToEnd(irc);
        waitUntil(() -> rows(irc) == 26);
        scrollToEnd(irc);
        TextView footer = (TextView) irc.getLayoutManager().findViewByPosition(irc.getAdapter().getItemCount() - 1);
        waitUntil(() -> "没有更多了".contentEquals(footer.getText()));

        Intent open = tap(row(irc, 2));
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening row 2 stores its id, 4, as read through RealmHelper; the reload below shows the
        // mark.
        assertTrue(new RealmHelper().queryNewsId(4));
        // Rows open different screens by their kind: row 3 opens the picture gallery and row 6 the
        // web view.
        assertEquals(NewsImageDetailActivity.class.getName(), tap(row(irc, 3)).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), tap(row(irc, 6)).getComponent().getClassName());

        // a pull at the top reloads the first page, which shows the read mark
        pull(irc);
        waitUntil(() -> rows(irc) == 10);
        // Row 2 was read and is drawn gray; row 1 was not read and stays black.
        assertEquals(Color.GRAY, ((TextView) row(irc, 2).findViewById(R.id.ddgz_item_title)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row(irc, 1).findViewById(R.id.ddgz_item_title)).getCurrentTextColor());
    }

    @Test
    public void channelListPagesAndOpensEachKind() {
        MainActivity activity = startMain();
        IRecyclerView irc = showTab(activity, 1);
        // Counting the banner row, this channel grows to 11, 21, then 27 rows over three pages.
        waitUntil(() -> rows(irc) == 11);
        // the banner holds the channel's first two items, the list starts at offset 2
        assertEquals("经济本地 第1条  1/2", bannerText(irc));
        assertEquals("体育影像：新区掠影", title(row(irc, 1)));

        scrollToEnd(irc);
        waitUntil(() -> rows(irc) == 21);
        scrollToEnd(irc);
        waitUntil(() -> rows(irc) == 27);

        assertEquals(NewsImageDetailActivity.class.getName(), tap(row(irc, 1)).getComponent().getClassName());
        assertEquals(NewsDetailActivity.class.getName(), tap(row(irc, 2)).getComponent().getClassName());
        Intent web = tap(row(irc, 4));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Row 7 is a special topic: it opens the web view with the article URL in the SpecialUrl
        // extra, and id 39 is recorded as read.
        Intent special = tap(row(irc, 7));
        assertEquals(WebViewActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("http://www.news-portal.example/index.php?m=content&a=show&id=39", special.getStringExtra("SpecialUrl"));
        assertTrue(new RealmHelper().queryNewsId(39));

        pull(irc);
        waitUntil(() -> rows(irc) == 11);
    }

    @Test
    public void channelListErrorTipReloads() throws Exception {
        MainActivity activity = startMain();
        // Stopping after startMain keeps the tabs and fails only the page's own list request.
        StandInServer.stop();
        IRecyclerView irc;
        LoadingTip tip;
        try {
            irc = showTab(activity, 2);
            // The page's tip is found under the list's parent, apart from the main screen's
            // loadedTip.
            tip = ((View) irc.getParent()).findViewById(R.id.loadedTip);
            LoadingTip errorTip = tip;
            // the tip shows the failed request's code: no answer at all
            waitUntil(() -> "-1".equals(tipText(errorTip)));
            assertEquals(0, rows(irc));
        } finally {
            StandInServer.start();
        }
        // With the server back, tapping the tip's first child retries; four rows arrive and the
        // tip hides.
        tip.getChildAt(0).performClick();
        waitUntil(() -> rows(irc) == 4);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void aFailedLoadMoreIsTriedAgainByScrollingOn() throws Exception {
        MainActivity activity = startMain();
        for (int index = 0; index < 2; index++) {
            IRecyclerView irc = showTab(activity, index);
            // Tabs 0 and 1 are each checked in turn. A full first page is awaited, the next load
            // runs with the server stopped so the footer shows the failure text, and after the
            // restart one more page of ten loads.
            waitUntil(() -> rows(irc) >= 10);
            int shown = rows(irc);
            StandInServer.stop();
            try {
                scrollToEnd(irc);
                TextView footer = (TextView) irc.getLayoutManager().findViewByPosition(irc.getAdapter().getItemCount() - 1);
                waitUntil(() -> "加载失败，上拉重试".contentEquals(footer.getText()));
            } finally {
                StandInServer.start();
            }
            // A small move up first, so the following scroll reaches the end anew.
            irc.scrollBy(0, -50);
            scrollToEnd(irc);
            waitUntil(() -> rows(irc) == shown + 10);
        }
    }

    @Test
    public void answersWithoutChannelsOrArticlesShowNone() throws Exception {
        try {
            // An answer set with no C line gives no channels: the main tip hides and no tab is
            // added, so startMain cannot be used here.
            StandInServer.startWith("V\t1\t1.0\t-\n");
            MainActivity bare = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> bare.findViewById(R.id.loadedTip).getVisibility() == View.GONE);
            assertEquals(0, ((TabLayout) bare.findViewById(R.id.tab_layout)).getTabCount());

            // a channel that has no articles yet
            StandInServer.startWith("C\t1\t要闻\nC\t9\t快讯\nV\t1\t1.0\t-\n");
            // The second C line's channel, id 9, is tab 1; its list request is the key awaited
            // below.
            IRecyclerView irc = showTab(startMain(), 1);
            View tip = ((View) irc.getParent()).findViewById(R.id.loadedTip);
            // The cached key shows that channel 9's answer has arrived; channel lists begin at
            // start_index 2. A hidden tip with no rows is the empty-answer case.
            waitUntil(() -> OkGo.getInstance().getCache().containsKey(PORTAL + LIST + "9&start_index=2&num=10")
                    && tip.getVisibility() == View.GONE);
            assertEquals(0, rows(irc));
        } finally {
            // Stop then start leaves the server as setUp would start it for the next test.
            StandInServer.stop();
            StandInServer.start();
        }
    }

    @Test
    public void cachedAnswersWithoutDataListNothing() throws Exception {
        MainActivity first = startMain();
        // each start's home feed is answered first, so no late answer refills the cache below
        waitUntil(() -> rows(showTab(first, 0)) > 0);
        Map<String, String> cache = OkGo.getInstance().getCache();
        String none = "{\"code\":200,\"data\":null}";
        // saved channels and a cached channel answer without data: the server's channels are shown
        cache.put(PORTAL + "m=phone&a=get_category&siteid=1&get_sub_cat=0&order=asc", none);
        MainActivity second = startMain();
        assertEquals(4, tabTitles(second).size());
        waitUntil(() -> rows(showTab(second, 0)) > 0);

        // Keys of the home feed's first request, position 23 from start_index 1, and of tab 1's
        // channel, id 2, from start_index 2.
        cache.put(PORTAL + "siteid=1&m=phone&a=get_position&siteid=1&sourcesiteid=1&posid=23&num=10&order=desc&start_index=1", none);
        cache.put(PORTAL + LIST + "2&start_index=2&num=10", none);
        StandInServer.stop();
        try {
            // With the server stopped the offline start still gets its tabs, and both lists end
            // with the tip hidden and no rows.
            MainActivity offline = startMain();
            for (int index = 0; index < 2; index++) {
                IRecyclerView irc = showTab(offline, index);
                View tip = ((View) irc.getParent()).findViewById(R.id.loadedTip);
                waitUntil(() -> tip.getVisibility() == View.GONE);
                assertEquals(0, rows(irc));
            }
        } finally {
            StandInServer.start();
        }
    }
}
