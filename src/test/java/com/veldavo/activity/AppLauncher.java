/*
 * Starts StandInServer and launches MainActivity under Robolectric. It waits until the tab bar has
 * tabs and the first list shows more than three rows, then prints the tab titles, with the
 * selected one in brackets, and the titles of the rows shown.
 */
package com.veldavo.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldavo.activity.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (its host here): runs MainActivity against the stand-in news
 * server and prints what the main screen shows. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Both conditions must hold, so nothing is printed until the list has rows as well as the
        // tab bar having tabs.
        StandInServer.waitUntil(() -> tabs.getTabCount() > 0 && firstRows(activity).getChildCount() > 3);
        StringBuilder out = new StringBuilder("\n== Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Example: with tabs A and B and B selected, the line reads "== Tabs:  A [B]".
            out.append(i == tabs.getSelectedTabPosition() ? " [" : "  ").append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        out.append("\n== First rows of the shown tab:\n");
        RecyclerView rows = firstRows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.ddgz_item_title);
            // Children without a title view are skipped, so only news rows are listed.
            if (title != null) out.append("  ").append(title.getText()).append('\n');
        }
        System.out.println(out);
    }

    private static RecyclerView firstRows(MainActivity activity) {
        View page = activity.findViewById(R.id.info_viewpager);
        RecyclerView rows = page.findViewById(R.id.irc);
        // A missing list is replaced by an empty RecyclerView, so the wait condition sees zero
        // children instead of throwing.
        return rows != null ? rows : new RecyclerView(activity);
    }
}
