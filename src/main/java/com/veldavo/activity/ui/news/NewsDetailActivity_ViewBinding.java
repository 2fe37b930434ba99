/*
 * Binds the article screen: the web view, loading tip, read-state layouts and a bar of buttons all
 * land in NewsDetailActivity fields. Seven views also get debounced click listeners, and each
 * passes the clicked view to onViewClicked. Each clickable view is remembered in a private field,
 * so unbind can null the target's fields and detach all seven listeners. A second unbind throws.
 */
package com.veldavo.activity.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.jaydenxiao.common.commonwidget.LoadingTip1;
import com.veldavo.activity.widge.webview.tchWebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavo.activity.R;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These seven fields exist only for unbind; without them the listeners could not be removed once
   * the target's fields are nulled.
   */
  private View articleRefreshView;

  private View textbuttonView;

  private View commentedtView;

  private View commentbtnView;

  private View collectionbuttonView;

  private View sharebuttonView;

  private View readLinearLayoutView;

  @UiThread
  public NewsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if textbutton is missing. castView then throws if the view is not a
    // Button, with the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.textbutton, "field 'mTextbutton' and method 'onViewClicked'");
    target.mTextbutton = Utils.castView(view, R.id.textbutton, "field 'mTextbutton'", Button.class);
    textbuttonView = view;
    // Debounced: a second click before the main thread runs again is dropped, so one tap cannot
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view comes from the id ddgz and must be a tchWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.ddgz, "field 'webView'", tchWebView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip1.class);
    // The commentedt view is bound as a Button and is clickable like the others.
    view = Utils.findRequiredView(source, R.id.commentedt, "field 'mCommentEdt' and method 'onViewClicked'");
    target.mCommentEdt = Utils.castView(view, R.id.commentedt, "field 'mCommentEdt'", Button.class);
    commentedtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharebutton, "field 'mSharebutton' and method 'onViewClicked'");
    target.mSharebutton = Utils.castView(view, R.id.sharebutton, "field 'mSharebutton'", Button.class);
    sharebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collection button is an ImageButton, unlike the Button views around it.
    view = Utils.findRequiredView(source, R.id.collectionbutton, "field 'mCollectionbutton' and method 'onViewClicked'");
    target.mCollectionbutton = Utils.castView(view, R.id.collectionbutton, "field 'mCollectionbutton'", ImageButton.class);
    collectionbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentbtn, "field 'mCommentBtn' and method 'onViewClicked'");
    target.mCommentBtn = Utils.castView(view, R.id.commentbtn, "field 'mCommentBtn'", Button.class);
    commentbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // readLinearLayout is both a field and a click target, while the read, error and content
    // layouts below are fields only.
    view = Utils.findRequiredView(source, R.id.readLinearLayout, "field 'mReadLinearLayout' and method 'onViewClicked'");
    target.mReadLinearLayout = Utils.castView(view, R.id.readLinearLayout, "field 'mReadLinearLayout'", LinearLayout.class);
    readLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRead = Utils.findRequiredViewAsType(source, R.id.read, "field 'mRead'", RelativeLayout.class);
    target.readerrorRelativeLayout = Utils.findRequiredViewAsType(source, R.id.readarticle_error, "field 'readerrorRelativeLayout'", RelativeLayout.class);
    target.readarticleRelativeLayout = Utils.findRequiredViewAsType(source, R.id.readarticle_content, "field 'readarticleRelativeLayout'", RelativeLayout.class);
    // The refresh view is declared a LinearLayout here, so the layout must use one at
    // article_refresh or castView throws.
    view = Utils.findRequiredView(source, R.id.article_refresh, "field 'refreshRelativeLayout' and method 'onViewClicked'");
    target.refreshRelativeLayout = Utils.castView(view, R.id.article_refresh, "field 'refreshRelativeLayout'", LinearLayout.class);
    articleRefreshView = view;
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
    // Copying to a local lets the method null this.target last while it still clears the target's
    // fields.
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextbutton = null;
    target.webView = null;
    target.loadedTip = null;
    target.mCommentEdt = null;
    target.mSharebutton = null;
    target.mCollectionbutton = null;
    target.mCommentBtn = null;
    target.mReadLinearLayout = null;
    target.mRead = null;
    target.readerrorRelativeLayout = null;
    target.readarticleRelativeLayout = null;
    target.refreshRelativeLayout = null;

    // Each listener is removed before its reference is dropped. The listeners capture the target,
    // so leaving them in place would keep the activity reachable from its views.
    articleRefreshView.setOnClickListener(null);
    articleRefreshView = null;
    textbuttonView.setOnClickListener(null);
    textbuttonView = null;
    commentedtView.setOnClickListener(null);
    commentedtView = null;
    commentbtnView.setOnClickListener(null);
    commentbtnView = null;
    collectionbuttonView.setOnClickListener(null);
    collectionbuttonView = null;
    sharebuttonView.setOnClickListener(null);
    sharebuttonView = null;
    readLinearLayoutView.setOnClickListener(null);
    readLinearLayoutView = null;

    this.target = null;
  }
}
