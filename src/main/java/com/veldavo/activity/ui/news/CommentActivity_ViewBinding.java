/*
 * ButterKnife binder for CommentActivity. It looks up each annotated view in the source view,
 * checks its type and writes it into the activity's fields. Clicks on the back label and the
 * comment field are routed to onViewClicked through debouncing listeners. The two clickable views
 * are kept so that unbind can remove their listeners before clearing every field and the target.
 */
package com.veldavo.activity.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.veldavo.activity.R;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  /**
   * After unbind this becomes null, and unbind uses that as the marker that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View backtvView;

  private View commentEditView;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has another type; the quoted text names the
    // field in that error message.
    target.mIrc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'mIrc'", IRecyclerView.class);
    target.mLoadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'mLoadedTip'", LoadingTip.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    // This id carries both a field and a click method, so it is looked up once, then cast, and the
    // same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.backtv, "field 'mBacktv' and method 'onViewClicked'");
    target.mBacktv = Utils.castView(view, R.id.backtv, "field 'mBacktv'", TextView.class);
    backtvView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is
    // released, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_edit, "field 'mCommentEdit' and method 'onViewClicked'");
    target.mCommentEdit = Utils.castView(view, R.id.comment_edit, "field 'mCommentEdit'", EditText.class);
    commentEditView = view;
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
    // A second unbind call fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIrc = null;
    target.mLoadedTip = null;
    target.mTv1 = null;
    target.mBacktv = null;
    target.mCommentEdit = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity alive.
    backtvView.setOnClickListener(null);
    backtvView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;

    this.target = null;
  }
}
