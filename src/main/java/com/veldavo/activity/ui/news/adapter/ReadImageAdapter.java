/*
 * Supplies a ViewPager with one ImageView page per ImageNews entry and creates each page only when
 * the pager asks for it. The supplied ImageLoader fetches each entry's URL with the supplied
 * options. Pages are added to and removed from the container on request, and the ImageView itself
 * is the page key.
 */
package com.veldavo.activity.ui.news.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veldavo.activity.entity.ImageNews;

import java.util.ArrayList;

/**
 * One page per picture, loaded with Universal Image Loader.
 */
public class ReadImageAdapter extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<ImageNews> mImages;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;

    public ReadImageAdapter(Context context, ArrayList<ImageNews> images, ImageLoader imageLoader, DisplayImageOptions options) {
        mContext = context;
        mImages = images;
        mImageLoader = imageLoader;
        mOptions = options;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView as the page object, so an identity check is enough
        // to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The loader fills the view from the URL; the page is added to the container straight away
        // rather than after the image arrives.
        mImageLoader.displayImage(mImages.get(position).getUrl(), imageView, mOptions);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes instantiateItem's addView, so pages the pager drops leave the container.
        container.removeView((View) object);
    }
}
