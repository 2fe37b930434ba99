/*
 * Binds the collection screen's loading tip and list view from the fragment's inflated view, and
 * clears both in unbind, which throws if called a second time.
 */
package com.veldavo.activity.ui.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.aspsine.irecyclerview.IRecyclerView;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavo.activity.R;

public class CollectFragment_ViewBinding<T extends CollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    // Each lookup throws if the id is absent from source or the view has another type, so the
    // binding fails at construction rather than leaving a null field.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadedTip = null;
    target.irc = null;

    this.target = null;
  }
}
