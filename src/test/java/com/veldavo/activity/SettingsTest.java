/*
 * Tests the left-menu settings pages of MainActivity under Robolectric, with the local news server
 * that StandInServer starts before each test. The pick helper clicks a menu entry and waits until
 * the content area holds the new page. The menuOpen helper advances and redraws the window so the
 * drawer's slide can finish. Each test drives the UI through MainScreenTest's helpers and
 * waitUntil, which keeps idling the main looper for up to 15 seconds until its condition holds.
 */
package com.veldavo.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.veldavo.activity.ui.fragment.MainInfoFragment;
import com.veldavo.activity.ui.main.MainActivity;
import com.veldavo.activity.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.veldavo.activity.MainScreenTest.row;
import static com.veldavo.activity.MainScreenTest.rows;
import static com.veldavo.activity.MainScreenTest.showTab;
import static com.veldavo.activity.MainScreenTest.startMain;
import static com.veldavo.activity.StandInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The left menu's settings pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // start only creates the server when none is running, but it resets the HTTP proxy
        // properties on every call, so this test's requests reach the server even if an earlier
        // test changed them.
        StandInServer.start();
    }

    /** Picks a page of the left menu and returns its view. */
    private static View pick(MainActivity main, int item) {
        ((ListView) main.findViewById(R.id.left_menu)).performItemClick(null, item, item);
        // The menu click swaps the fragment on the main looper rather than at once, so the loop
        // idles until the content area no longer holds MainInfoFragment, which is the fragment
        // shown before any page is picked.
        waitUntil(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MainInfoFragment));
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
    }

    /** Lets the drawer's slide run to its end (it moves as the window draws). */
    private static boolean menuOpen(MainActivity main) {
        // The decor must already be laid out, because Bitmap.createBitmap throws on a width or
        // height of zero.
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Each of the three rounds advances the looper clock by one second and then draws, because
        // the drawer's slide only moves as the window draws.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            decor.draw(canvas);
        }
        // This is read only after the three rounds, once the slide has settled.
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void pickingAFontSizeStoresItAndResizesListTitles() {
        MainActivity main = startMain();
        // The first tab must hold its 10 rows before the size changes, so that row 1 exists for
        // the title size check at the end.
        IRecyclerView list = showTab(main, 0);
        waitUntil(() -> rows(list) == 10);

        // Menu entry 1 opens the font size page.
        RecyclerView sizes = pick(main, 1).findViewById(R.id.recycler_view);
        // A holder at position 5 means at least six size rows are bound. Before any click, the
        // check mark sits on position 3.
        waitUntil(() -> sizes.findViewHolderForAdapterPosition(5) != null);
        assertEquals(View.VISIBLE, sizes.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.font_check).getVisibility());
        sizes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Rows are rebound after the click, so the holders are looked up again once position 0 is
        // bound.
        waitUntil(() -> sizes.findViewHolderForAdapterPosition(0) != null);

        assertEquals(1003, PreUtils.getInt(main, "1000"));
        // After the click, the check mark has moved: the clicked row shows it and the old row
        // hides it.
        assertEquals(View.VISIBLE, sizes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.font_check).getVisibility());
        assertEquals(View.INVISIBLE, sizes.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.font_check).getVisibility());
        // The 20sp size is converted with the display metrics so it is in pixels, like
        // getTextSize; with a scaled density of 1.0, 20sp gives 20.0 px.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, main.getResources().getDisplayMetrics());
        // The home list takes the new size on its own schedule, so the test waits for it instead
        // of asserting once.
        waitUntil(() -> ((TextView) row(list, 1).findViewById(R.id.ddgz_item_title)).getTextSize() == large);
    }

    @Test
    public void feedbackButtonWorksOnlyWithText() {
        MainActivity main = startMain();
        View page = pick(main, 2);
        EditText content = page.findViewById(R.id.feedback_content);
        View button = page.findViewById(R.id.feedback_button);
        // With the field empty, the send button does not take clicks.
        assertFalse(button.isClickable());

        content.setText("希望多些本地新闻");
        // No wait is needed here, because typing makes the button clickable at once.
        assertTrue(button.isClickable());
        button.performClick();
        // A send clears the field and shows the thank-you toast, and the empty field disables the
        // button again.
        assertEquals("", content.getText().toString());
        assertEquals("感谢您的参与", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isClickable());
    }

    @Test
    public void backFromASettingsPagePopsItAndShowsTheMenu() {
        MainActivity main = startMain();
        // Menu entry 3 opens a page that is shown while the drawer stays closed.
        View about = pick(main, 3);
        assertFalse(menuOpen(main));
        assertTrue(about.isShown());

        main.onBackPressed();
        // Back pops the page and restores MainInfoFragment. menuOpen is then needed because the
        // drawer reopens by sliding.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MainInfoFragment);
        assertTrue(menuOpen(main));
    }
}
