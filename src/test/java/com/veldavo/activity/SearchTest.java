/*
 * Checks keyword search in SearchNewsActivity: results come ten at a time, a new keyword replaces
 * the list, a blank keyword is refused with a toast, and a keyword without a match shows the empty
 * tip. search() types a keyword and presses the search button, and the list is read and tapped
 * with MainScreenTest's helpers.
 */
package com.veldavo.activity;

import android.widget.EditText;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.commonwidget.LoadingTip;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.ui.news.NewsDetailActivity;
import com.veldavo.activity.ui.news.SearchNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.veldavo.activity.MainScreenTest.row;
import static com.veldavo.activity.MainScreenTest.rows;
import static com.veldavo.activity.MainScreenTest.scrollToEnd;
import static com.veldavo.activity.MainScreenTest.tap;
import static com.veldavo.activity.MainScreenTest.title;
import static com.veldavo.activity.StandInServer.tipText;
import static com.veldavo.activity.StandInServer.waitUntil;
import static com.veldavo.activity.ReaderTest.click;
import static com.veldavo.activity.ReaderTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Keyword search from the main screen's search button.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    private static void search(SearchNewsActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(keyword);
        // Results arrive after the press, so callers wait on the row count.
        click(activity, R.id.searchclick);
    }

    @Test
    public void searchPagesByTenAndANewKeywordStartsOver() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search button records a start; the search screen is built from that intent.
        click(main, R.id.search_btn);
        SearchNewsActivity activity = Robolectric.buildActivity(SearchNewsActivity.class, nextStarted()).setup().get();
        IRecyclerView irc = activity.findViewById(R.id.irc);

        search(activity, "要闻");
        waitUntil(() -> rows(irc) == 10);
        assertEquals("交通要闻 第1期", title(row(irc, 0)));
        // Scrolling to the end loads the second page, 20 rows.
        scrollToEnd(irc);
        waitUntil(() -> rows(irc) == 20);
        assertTrue(title(row(irc, 19)).contains("要闻"));

        search(activity, "本地");
        // The old keyword's list already has ten rows, so the wait also needs the first title to
        // contain the new keyword.
        waitUntil(() -> rows(irc) == 10 && title(row(irc, 0)).contains("本地"));
        assertEquals("经济本地 第1条", title(row(irc, 0)));

        assertEquals(NewsDetailActivity.class.getName(), tap(row(irc, 0)).getComponent().getClassName());
    }

    @Test
    public void emptyResultShowsTheEmptyTipAndAnEmptyKeywordIsRefused() {
        SearchNewsActivity activity = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        // A keyword of only spaces is refused: a toast and no start.
        search(activity, "   ");
        assertEquals("请输入搜索词!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        search(activity, "没有这样的新闻");
        LoadingTip tip = activity.findViewById(R.id.loadedTip);
        // A keyword matching nothing leaves no rows and the empty tip.
        waitUntil(() -> "暂无数据".equals(tipText(tip)));
        assertEquals(0, rows(activity.findViewById(R.id.irc)));
    }
}
