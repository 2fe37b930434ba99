/*
 * Binds the image-gallery screen. Twelve views are looked up into NewsImageDetailActivity fields,
 * then ten of them are looked up again and given debounced click listeners, each calling
 * onViewClicked. The ten are every bound view except the main view and the pager. unbind nulls the
 * twelve fields, detaches the ten listeners, and may be called only once.
 */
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

  /**
   * These ten fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View imagemsgbuttonView;

  private View imagecollectionbuttonView;

  private View imagesharebuttonView;

  private View imagezanbuttonView;

  private View imagezantextView;

  private View imagecollecttextView;

  private View textHeadView;

  private View texttitleView;

  private View pageNumberView;

  private View imagetextbuttonView;

  @UiThread
  public NewsImageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field lookups come first. Each throws if its id is missing or the view has another type, so
    // one wrong layout id fails the whole bind.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mMainView'", RelativeLayout.class);
    target.mHackyViewPager = Utils.findRequiredViewAsType(source, R.id.read_new_scrollLayout, "field 'mHackyViewPager'", ImageViewPager.class);
    target.mImagetextbutton = Utils.findRequiredViewAsType(source, R.id.imagetextbutton, "field 'mImagetextbutton'", Button.class);
    target.mImagemsgbutton = Utils.findRequiredViewAsType(source, R.id.imagemsgbutton, "field 'mImagemsgbutton'", Button.class);
    target.mImagecollectionbutton = Utils.findRequiredViewAsType(source, R.id.imagecollectionbutton, "field 'mImagecollectionbutton'", ImageButton.class);
    target.mImagesharebutton = Utils.findRequiredViewAsType(source, R.id.imagesharebutton, "field 'mImagesharebutton'", Button.class);
    target.mImagezanbutton = Utils.findRequiredViewAsType(source, R.id.imagezanbutton, "field 'mImagezanbutton'", ImageButton.class);
    target.mImagezantext = Utils.findRequiredViewAsType(source, R.id.imagezantext, "field 'mImagezantext'", TextView.class);
    target.mImagecollecttext = Utils.findRequiredViewAsType(source, R.id.imagecollecttext, "field 'mImagecollecttext'", TextView.class);
    // text_head is bound as a plain View, so any view type at that id passes the cast.
    target.mTextHead = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mTextHead'", View.class);
    target.mTexttitle = Utils.findRequiredViewAsType(source, R.id.texttitle, "field 'mTexttitle'", TextView.class);
    target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'mPageNumber'", TextView.class);
    // The same ids are found again for the clicks. The lookup searches the same source, so it
    // returns the view already stored in the field, and both bindings share that one view.
    view = Utils.findRequiredView(source, R.id.imagemsgbutton, "method 'onViewClicked'");
    imagemsgbuttonView = view;
    // Debounced: taps that come before the main thread runs again are dropped, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagecollectionbutton, "method 'onViewClicked'");
    imagecollectionbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagesharebutton, "method 'onViewClicked'");
    imagesharebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagezanbutton, "method 'onViewClicked'");
    imagezanbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The imagezantext and imagecollecttext labels are clickable too, and each passes itself to
    // the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.imagezantext, "method 'onViewClicked'");
    imagezantextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagecollecttext, "method 'onViewClicked'");
    imagecollecttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head, title and page-number views also forward taps, so onViewClicked receives these as
    // well.
    view = Utils.findRequiredView(source, R.id.text_head, "method 'onViewClicked'");
    textHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.texttitle, "method 'onViewClicked'");
    texttitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_number, "method 'onViewClicked'");
    pageNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagetextbutton, "method 'onViewClicked'");
    imagetextbuttonView = view;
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
    // The local copy lets this.target be nulled last while the target's fields are still cleared.
    T target = this.target;
    // A repeated unbind throws here, before any field is touched.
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

    // Listeners go before the references, since the anonymous listeners hold the target and would
    // keep it reachable from the views.
    imagemsgbuttonView.setOnClickListener(null);
    imagemsgbuttonView = null;
    imagecollectionbuttonView.setOnClickListener(null);
    imagecollectionbuttonView = null;
    imagesharebuttonView.setOnClickListener(null);
    imagesharebuttonView = null;
    imagezanbuttonView.setOnClickListener(null);
    imagezanbuttonView = null;
    imagezantextView.setOnClickListener(null);
    imagezantextView = null;
    imagecollecttextView.setOnClickListener(null);
    imagecollecttextView = null;
    textHeadView.setOnClickListener(null);
    textHeadView = null;
    texttitleView.setOnClickListener(null);
    texttitleView = null;
    pageNumberView.setOnClickListener(null);
    pageNumberView = null;
    imagetextbuttonView.setOnClickListener(null);
    imagetextbuttonView = null;

    // Nulling target last marks the binding as spent for the check above.
    this.target = null;
  }
}
