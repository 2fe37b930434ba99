/*
 * Wires the channel-editing screen's views to NewsChannelActivity fields and routes three clicks
 * (back, the title and the right-hand view) to its single onViewClicked handler. Each clickable
 * view is kept in a private field so unbind can detach its listener. unbind may run only once.
 */
package com.veldavo.activity.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavo.activity.R;

public class NewsChannelActivity_ViewBinding<T extends NewsChannelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View rlbackView;

  private View centerTitleOhterView;

  private View rvRightOhterView;

  @UiThread
  public NewsChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a RelativeLayout and throws otherwise.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'mRlback' and method 'onViewClicked'");
    target.mRlback = Utils.castView(view, R.id.rlback, "field 'mRlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerTitle_ohter, "field 'mCenterTitleOhter' and method 'onViewClicked'");
    target.mCenterTitleOhter = Utils.castView(view, R.id.centerTitle_ohter, "field 'mCenterTitleOhter'", TextView.class);
    centerTitleOhterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsChannelMineRv = Utils.findRequiredViewAsType(source, R.id.news_channel_mine_rv, "field 'newsChannelMineRv'", RecyclerView.class);
    target.newsChannelMoreRv = Utils.findRequiredViewAsType(source, R.id.news_channel_more_rv, "field 'newsChannelMoreRv'", RecyclerView.class);
    // rvRight_ohter has no field on the target, so its view is held only here, for the click
    // binding.
    view = Utils.findRequiredView(source, R.id.rvRight_ohter, "method 'onViewClicked'");
    rvRightOhterView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlback = null;
    target.mCenterTitleOhter = null;
    target.newsChannelMineRv = null;
    target.newsChannelMoreRv = null;

    // Listeners are cleared so the views no longer hold the anonymous listeners, which reference
    // the target.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    centerTitleOhterView.setOnClickListener(null);
    centerTitleOhterView = null;
    rvRightOhterView.setOnClickListener(null);
    rvRightOhterView = null;

    this.target = null;
  }
}
