/*
 * Connects SearchNewsActivity to its layout views. The constructor finds each required view by ID
 * in the source view, casts it to the field's type and assigns it to the activity, and it wires
 * four of them to forward taps to onViewClicked. References to those four clickable views are kept
 * so that unbind can detach their listeners and clear every field. After unbind, the binding
 * cannot be used again.
 */
package com.veldavo.activity.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.veldavo.activity.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class SearchNewsActivity_ViewBinding<T extends SearchNewsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View loadedTipView;

  private View searchclickView;

  private View rlbackView;

  private View searchClickView;

  @UiThread
  public SearchNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this ID. The cast that
    // follows checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'mRlback' and method 'onViewClicked'");
    target.mRlback = Utils.castView(view, R.id.rlback, "field 'mRlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.mCenterTitleOhter = Utils.findRequiredViewAsType(source, R.id.centerTitle_ohter, "field 'mCenterTitleOhter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_click, "field 'mSearchClick' and method 'onViewClicked'");
    target.mSearchClick = Utils.castView(view, R.id.search_click, "field 'mSearchClick'", RelativeLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", RelativeLayout.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    // The loading tip is clickable as well, and its taps go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.loadedTip, "field 'loadedTip' and method 'onViewClicked'");
    target.loadedTip = Utils.castView(view, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    loadedTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchclick, "field 'mSearchclick' and method 'onViewClicked'");
    target.mSearchclick = Utils.castView(view, R.id.searchclick, "field 'mSearchclick'", Button.class);
    searchclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity's views be released, and any stale use of them then
    // shows up as null.
    target.mRlback = null;
    target.mCenterTitleOhter = null;
    target.mSearchClick = null;
    target.mBarLayout = null;
    target.irc = null;
    target.loadedTip = null;
    target.mSearchEdit = null;
    target.mSearchclick = null;

    // The listeners are removed too, because they hold the target and would otherwise keep it
    // reachable from the views.
    loadedTipView.setOnClickListener(null);
    loadedTipView = null;
    searchclickView.setOnClickListener(null);
    searchclickView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    this.target = null;
  }
}
