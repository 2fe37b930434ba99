/*
 * Hosts the news home in main_content, with a search button and a left drawer menu. Picking a menu
 * item closes the drawer and stacks a settings page over the home content. Back presses go first
 * to the top fragment in main_content, and a "show_menu" broadcast reopens the drawer. The
 * receiver is registered in initView and removed in onDestroy, so those two must stay paired.
 */
package com.veldavo.activity.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseActivity;
import com.veldavo.activity.base.BaseFragment;
import com.veldavo.activity.ui.adapter.LeftItemAdapter;
import com.veldavo.activity.ui.fragment.MainInfoFragment;
import com.veldavo.activity.ui.fragment.setting.AboutUsFragment;
import com.veldavo.activity.ui.fragment.setting.CollectFragment;
import com.veldavo.activity.ui.fragment.setting.FeedBackFragment;
import com.veldavo.activity.ui.fragment.setting.FontSettingFragment;
import com.veldavo.activity.ui.news.SearchNewsActivity;
import com.veldavo.activity.utils.broadcast.BroadcastManager;

/**
 * The start: the news tabs, a search button and a left menu of the settings pages. A picked page
 * is shown over the tabs on the back stack; "show_menu" opens the menu again.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in initView before any listener that uses it can fire.
     */
    private DrawerLayout mDrawerLayout;

    @Override
    public int getLayout() {
        return R.layout.act_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // After recreation the fragment manager restores the home fragment itself, so adding only
        // when the container is empty avoids stacking a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.main_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, MainInfoFragment.newInstance()).commit();
        }
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchNewsActivity.startAction(MainActivity.this);
            }
        });
        ListView leftMenu = findViewById(R.id.left_menu);
        leftMenu.setAdapter(new LeftItemAdapter(this, getResources().getStringArray(R.array.left_menu_items)));
        leftMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDrawerLayout.closeDrawer(Gravity.START);
                // add rather than replace keeps the home fragment under the page, and the
                // back-stack entry lets back remove the page again.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.main_content, settingPage(position))
                        .addToBackStack(null)
                        .commit();
            }
        });
        BroadcastManager.getInstance(this).addAction("show_menu", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    /**
     * Maps menu rows by position: 0 collection, 1 font setting, 2 feedback, and 3 or higher to
     * About Us. Reordering left_menu_items must keep these in step.
     */
    private Fragment settingPage(int position) {
        switch (position) {
            case 0:
                return CollectFragment.newInstance(null);
            case 1:
                return FontSettingFragment.newInstance(null);
            case 2:
                return FeedBackFragment.newInstance(null);
            default:
                return AboutUsFragment.newInstance(null);
        }
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns the fragment most recently added to main_content, so a stacked
        // settings page gets the first chance to consume back. A true result stops the default
        // handling.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered under the same key in initView, so later broadcasts do
        // not reach the destroyed activity.
        BroadcastManager.getInstance(this).destroy("show_menu");
    }
}
