/*
 * Shows the image URLs from the intent in a swipeable pager with a "current/total" label, starting
 * at the tapped image. The URLs are wrapped as ImageNews items for the adapter, and the shared
 * ImageLoader is set up here if it has not been already.
 */
package com.veldavo.activity.ui.news;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veldavo.activity.R;
import com.veldavo.activity.entity.ImageNews;
import com.veldavo.activity.ui.news.adapter.ReadImageAdapter;

import java.util.ArrayList;

/**
 * Pages through an article's images ("infos"), starting at the tapped one ("onClickUrl").
 */
public class ShowWebImageActivity extends AppCompatActivity {

    private TextView mPageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_web_image);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("infos");
        ArrayList<ImageNews> images = new ArrayList<>();
        for (String url : urls) {
            ImageNews image = new ImageNews();
            image.setUrl(url);
            images.add(image);
        }
        // The loader must be set up before the adapter uses it. init runs only when it has not
        // been, so an earlier setup is kept.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        mPageNumber = findViewById(R.id.page_number);
        ViewPager pager = findViewById(R.id.web_image_pager);
        pager.setAdapter(new ReadImageAdapter(this, images, ImageLoader.getInstance(), new DisplayImageOptions.Builder().build()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is one-based: position 0 of 3 URLs shows "1/3", because position + 1
                // is added before the string is joined.
                mPageNumber.setText(position + 1 + "/" + urls.size());
            }
        });
        // indexOf gives -1 when the tapped URL is not in the list, and Math.max turns that into
        // the first page. For [a, b, c] and b, current is 1 and the label reads "2/3".
        int current = Math.max(0, urls.indexOf(getIntent().getStringExtra("onClickUrl")));
        pager.setCurrentItem(current);
        mPageNumber.setText(current + 1 + "/" + urls.size());
    }
}
