package com.veldavo.activity.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.veldavo.activity.widge.viewpaper.ImageViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavo.activity.R;

public class NewsImageDetailActivity_ViewBinding<T extends NewsImageDetailActivity> implements Unbinder {
  protected T target;

  private View view2131624127;

  private View view2131624129;

  private View view2131624131;

  private View view2131624132;

  private View view2131624133;

  private View view2131624134;

  private View view2131624135;

  private View view2131624136;

  private View view2131624137;

  private View view2131624126;

  @UiThread
  public NewsImageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mMainView'", RelativeLayout.class);
    target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.read_new_scrollLayout, "field 'mHackyViewPager'", ImageViewPager.class);
    target.mImagetextbutton = Utils.findRequiredViewAsType(source, R.id.imagetextbutton, "field 'mImagetextbutton'", Button.class);
    target.mImagemsgbutton = Utils.findRequiredViewAsType(source, R.id.imagemsgbutton, "field 'mImagemsgbutton'", Button.class);
    target.mImagecollectionbutton = Utils.findRequiredViewAsType(source, R.id.imagecollectionbutton, "field 'mImagecollectionbutton'", ImageButton.class);
    target.mImagesharebutton = Utils.findRequiredViewAsType(source, R.id.imagesharebutton, "field 'mImagesharebutton'", Button.class);
    target.mImagezanbutton = Utils.findRequiredViewAsType(source, R.id.imagezanbutton, "field 'mImagezanbutton'", ImageButton.class);
    target.mImagezantext = Utils.findRequiredViewAsType(source, R.id.imagezantext, "field 'mImagezantext'", TextView.class);
    target.mImagecollecttext = Utils.findRequiredViewAsType(source, R.id.imagecollecttext, "field 'mImagecollecttext'", TextView.class);
    target.mTextHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mTextHead'", View.class);
    target.mTexttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'mTexttitle'", TextView.class);
    target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'mPageNumber'", TextView.class);
    view = Utils.findRequiredView(source, 2131624127, "method 'onViewClicked'");
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624129, "method 'onViewClicked'");
    view2131624129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624131, "method 'onViewClicked'");
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624132, "method 'onViewClicked'");
    view2131624132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624133, "method 'onViewClicked'");
    view2131624133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624134, "method 'onViewClicked'");
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624135, "method 'onViewClicked'");
    view2131624135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624136, "method 'onViewClicked'");
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624137, "method 'onViewClicked'");
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131624126, "method 'onViewClicked'");
    view2131624126 = view;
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

    target.mMainView = null;
    target.mHackyViewPager = null;
    target.mImagetextbutton = null;
    target.mImagemsgbutton = null;
    target.mImagecollectionbutton = null;
    target.mImagesharebutton = null;
    target.mImagezanbutton = null;
    target.mImagezantext = null;
    target.mImagecollecttext = null;
    target.mTextHead = null;
    target.mTexttitle = null;
    target.mPageNumber = null;

    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624132.setOnClickListener(null);
    view2131624132 = null;
    view2131624133.setOnClickListener(null);
    view2131624133 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    view2131624135.setOnClickListener(null);
    view2131624135 = null;
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624126.setOnClickListener(null);
    view2131624126 = null;

    this.target = null;
  }
}
