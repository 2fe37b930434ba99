/*
 * Binds MainInfoFragment's views by id and routes clicks to it. The tab layout, channel button,
 * loading tip and pager fill its fields, and the channel button, loading tip and tab bar each get
 * a click listener. unbind() clears all of that.
 */
package com.veldavo.activity.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import com.jaydenxiao.common.commonwidget.LoadingTip1;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavo.activity.R;

public class MainInfoFragment_ViewBinding<T extends MainInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can take their listeners off again.
   */
  private View loadedTipView;

  private View tabBarView;

  private View addChannelIvView;

  @UiThread
  public MainInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.add_channel_iv, "field 'mAddChannelIv' and method 'onViewClicked'");
    target.mAddChannelIv = Utils.castView(view, R.id.add_channel_iv, "field 'mAddChannelIv'", ImageView.class);
    addChannelIvView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This button calls the no-argument onViewClicked; the loading tip and tab bar call the
        // overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadedTip, "field 'loadedTip' and method 'onViewClicked'");
    target.loadedTip = Utils.castView(view, R.id.loadedTip, "field 'loadedTip'", LoadingTip1.class);
    loadedTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'viewPager'", ViewPager.class);
    // The tab bar gets no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.tab_bar, "method 'onViewClicked'");
    tabBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.mAddChannelIv = null;
    target.loadedTip = null;
    target.viewPager = null;

    loadedTipView.setOnClickListener(null);
    loadedTipView = null;
    tabBarView.setOnClickListener(null);
    tabBarView = null;
    addChannelIvView.setOnClickListener(null);
    addChannelIvView = null;

    this.target = null;
  }
}
