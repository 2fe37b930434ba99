/*
 * Chooses a TabLayout mode by estimating each tab's width. Each title is measured at 14sp and 24dp
 * of padding is added; the sum is compared with the screen width.
 */
package com.veldavo.activity.utils.common;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;

public class MyUtils {

    /**
     * Fixed tabs when all titles fit the screen width, else scrollable tabs.
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout) {
        Paint paint = new Paint();
        paint.setTextSize(14 * tabLayout.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (24 * tabLayout.getResources().getDisplayMetrics().density);
        int width = 0;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            CharSequence text = tabLayout.getTabAt(i).getText();
            width += (text == null ? 0 : paint.measureText(text.toString())) + padding;
        }
        // Example: at density 2, five tabs whose titles measure 100px each need 5 × (100 + 48) =
        // 740px, so a 1080px-wide screen gets fixed tabs.
        boolean fits = width <= tabLayout.getResources().getDisplayMetrics().widthPixels;
        tabLayout.setTabMode(fits ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
    }
}
