/*
 * Opens the channel editor from a running main screen and checks two things: each tile moved
 * between the editor's mine and more grids, and each drag within the mine grid, shows up in the
 * main screen's tab titles and in the CHANNEL_MINE and CHANNEL_MORE entries of ACache. The main
 * activity stays alive while the editor is open, which is what lets its tabs be asserted after
 * each editor action.
 */
package com.veldavo.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.veldavo.activity.app.App;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.ui.news.NewsChannelActivity;
import com.veldavo.activity.ui.news.adapter.ChannelAdapter;
import com.veldavo.activity.utils.common.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.veldavo.activity.MainScreenTest.startMain;
import static com.veldavo.activity.MainScreenTest.tabTitles;
import static com.veldavo.activity.StandInServer.waitUntil;
import static com.veldavo.activity.ReaderTest.click;
import static com.veldavo.activity.ReaderTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The channel editor, seen in the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditorTest {

    @Before
    public void setUp() throws Exception {
        // The main screen's tabs are built from StandInServer's answer, so each test starts it
        // first.
        StandInServer.start();
    }

    /** A finger's tap on the middle of the view, where the channel button's "+" sits over it. */
    private static void tapMiddle(MainActivity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a view at (600, 100) that is 80 by 40 is tapped at
        // (640, 120).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The events go to the decor view rather than to a click on the passed view, so
        // hit-testing gives them to whatever view lies on top at that point.
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }

    private static void tapTile(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition is null until the grid has laid out that position, so
        // the click waits for the holder.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    private static List<String> names(Object cached) {
        List<String> names = new ArrayList<>();
        // The cache hands back an Object; each entry is cast to CategoriesBean to read its name.
        for (Object channel : (List<?>) cached) {
            names.add(((CategoriesBean) channel).getCatname());
        }
        return names;
    }

    @Test
    public void movingChannelsBetweenGridsAndSwappingChangesTheTabs() {
        MainActivity main = startMain();
        tapMiddle(main, main.findViewById(R.id.add_channel_iv));
        Intent open = nextStarted();
        assertEquals(NewsChannelActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the start, so the editor is built from the recorded intent.
        NewsChannelActivity editor = Robolectric.buildActivity(NewsChannelActivity.class, open).setup().get();
        RecyclerView mine = editor.findViewById(R.id.news_channel_mine_rv);
        RecyclerView more = editor.findViewById(R.id.news_channel_more_rv);
        ACache cache = ACache.get(App.getAppContext());

        // Mine starts as the server's four channels, so position 1 is 本地; tapping it moves that
        // channel to the more grid.
        tapTile(mine, 1);
        assertEquals(List.of("要闻", "图片", "视野"), tabTitles(main));
        assertEquals(List.of("本地"), names(cache.getAsObject("CHANNEL_MORE")));

        // the fixed first channel stays
        tapTile(mine, 0);
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals(List.of("要闻", "图片", "视野"), tabTitles(main));

        tapTile(more, 0);
        assertEquals(List.of("要闻", "图片", "视野", "本地"), tabTitles(main));
        assertEquals(0, more.getAdapter().getItemCount());

        // a drag of one tile onto another swaps them once; the fixed channel does not move
        ChannelAdapter adapter = (ChannelAdapter) mine.getAdapter();
        // Swapping positions 1 and 3 of 要闻, 图片, 视野, 本地 gives 要闻, 本地, 视野, 图片; a move from position
        // 0 returns false and changes nothing.
        assertTrue(adapter.onItemMove(1, 3));
        assertFalse(adapter.onItemMove(0, 1));
        assertEquals(List.of("要闻", "本地", "视野", "图片"), names(cache.getAsObject("CHANNEL_MINE")));
        assertEquals(List.of("要闻", "本地", "视野", "图片"), tabTitles(main));

        click(editor, R.id.rlback);
        assertTrue(editor.isFinishing());
    }
}
