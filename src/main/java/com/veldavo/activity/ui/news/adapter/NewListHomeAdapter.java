/*
 * Binds news items to a RecyclerView: row 0 is an image carousel and every other row is a news
 * item. Binding the carousel row starts a request whose query string is fixed, so the category id
 * passed in does not change what is fetched. When the response arrives, initBanner fills the
 * carousel with the returned titles and thumbnails. News rows show title, friendly time, thumbnail
 * and view count. Title colour follows read state and title size follows a stored font setting.
 * Row and carousel taps are forwarded to an OnclickListen, and mbanner holds the last bound
 * carousel for the asynchronous callback.
 */
package com.veldavo.activity.ui.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.http.HttpResult;
import com.veldavo.activity.ui.fragment.news.presenter.NewsListPresenter;
import com.veldavo.activity.ui.news.NewsDetailActivity;
import com.veldavo.activity.utils.AppDateMgr;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.PreUtils;
import com.veldavo.activity.utils.parse.NewsCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Row type depends only on position, so the item at index 0 is never shown as a news row.
 */
public class NewListHomeAdapter extends MultiItemRecycleViewAdapter<NewsSummary> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_PHOTO_ITEM = 1;
    private boolean dataflag = false;

    /**
     * Cast to Activity when the two-argument overload reads display metrics, so the adapter must
     * be built with an Activity.
     */
    Context mContext;
    /**
     * The same list handed to the superclass; setReadState changes its items in place.
     */
    private List<NewsSummary> mList;
    private OnclickListen mOnclickListen;
    /**
     * Carousel image URLs and titles, rebuilt by initBanner on every response; entries at the same
     * index belong to the same NewsSummary.
     */
    ArrayList<String> mStrings;
    ArrayList<String> mStringTitle;
    /**
     * Carousel of the most recently bound banner row; responses fill whatever view this holds when
     * they arrive.
     */
    private Banner mbanner;
    public NewListHomeAdapter(Context context, List<NewsSummary> datas) {
        super(context, datas, new MultiItemTypeSupport<NewsSummary>() {
            @Override
            public int getLayoutId(int itemType) {
                // Any type other than TYPE_PHOTO_ITEM falls back to the news row layout.
                return itemType == TYPE_PHOTO_ITEM ? R.layout.item_news_list_banner : R.layout.item_news_list;
            }

            // The first row shows the banner, all others are plain news items
            @Override
            public int getItemViewType(int position, NewsSummary msg) {
                return position == 0 ? TYPE_PHOTO_ITEM : TYPE_ITEM;
            }
        });
        mContext = context;
        mList = datas;
    }

    public void setOnclickListen(OnclickListen onclickListen) {
        mOnclickListen = onclickListen;
    }

    @Override
    public void convert(ViewHolderHelper holder, final NewsSummary newsSummary) {
        // Dispatching on the inflated layout keeps binding consistent with getLayoutId.
        switch (holder.getLayoutId()) {
            case R.layout.item_news_list:
                setItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.item_news_list_banner:
                // Rebinding replaces the shared mbanner, so a pending response goes to this view.
                mbanner = holder.getBanner(R.id.banner);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Height is half the screen width, truncated: 1080 pixels wide gives 1080 by 540.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels * 0.5f));
                mbanner.setLayoutParams(lp);
                // A new request goes out every time the banner row is bound.
                getNewsBannerDataRequest("news",newsSummary.getCatid(),0,2);
                break;
        }
    }

    @Override
    public void convert(ViewHolderHelper holder, final NewsSummary newsSummary, final NewsSummary newsBanner) {
        // Binds like the two-argument overload, except that the banner row keeps its existing
        // layout params instead of being resized.
        switch (holder.getLayoutId()) {
            case R.layout.item_news_list:
               setItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.item_news_list_banner:
                mbanner = holder.getBanner(R.id.banner);

                getNewsBannerDataRequest("news",newsSummary.getCatid(),0,2);
                break;
        }
    }
    private void setItemBannerValues(final ViewHolderHelper holder,
                             final NewsSummary newsSummary,final int position) {
        mStrings = new ArrayList<>();
        mStringTitle = new ArrayList<>();


    }

    /**
     * Fills one news row: the title colour follows getReadState and the size follows the stored
     * font setting. The click handler reports the position captured here and the item itself.
     */
    private void setItemValues(final ViewHolderHelper holder,
                             final NewsSummary newsSummary,final int position) {
        if (newsSummary.getReadState()) {
            holder.setTextColorRead(R.id.ddgz_item_title, mContext);
        } else {
            holder.setTextColorUnRead(R.id.ddgz_item_title, mContext);
        }
        holder.setText(R.id.ddgz_item_title, newsSummary.getTitle());
        TextView titleTv = holder.getView(R.id.ddgz_item_title);
        settingFont(titleTv);

        // inputtime must be a decimal integer string, or Long.parseLong throws
        // NumberFormatException; AppDateMgr then formats it as a date-time and then in friendly
        // form.
        long timelong =  Long.parseLong(newsSummary.getInputtime());
        String timeDate = AppDateMgr.timeStampToDateTime(timelong);
        String timeStr =AppDateMgr.formatFriendly(timeDate);
        holder.setText(R.id.ddgz_item_time, timeStr);
        holder.setImageUrl(R.id.ddgz_item_img, newsSummary.getThumb());
        holder.setText(R.id.ddgz_item_views, newsSummary.getViews());
        // Each tap calls setOnclick and then setSkipOnclick, and only if a listener has been set.
        holder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListen != null) {
                    mOnclickListen.setOnclick(v,position);
                    mOnclickListen.setSkipOnclick(newsSummary);
                }
            }
        });
    }

    /**
     * The query string is fixed, so the type, id, startPage and num arguments do not affect the
     * request; each delivered result goes to initBanner.
     */
    public void getNewsBannerDataRequest(String type, String id, int startPage, int num) {
        String newsUrl = "http://www.news-portal.example/index.php?siteid=1&m=phone&a=get_position&siteid=1&sourcesiteid=1&posid=24&num=5&start_index=0&order=desc";
        OkGo.<HttpResult<ArrayList<NewsSummary>>>get(newsUrl)
                .execute(new NewsCallback<HttpResult<ArrayList<NewsSummary>>>() {
                    @Override
                    public void onStart(Request<HttpResult<ArrayList<NewsSummary>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        final ArrayList<NewsSummary> result = response.body().getData();
                        initBanner(result);
                    }

                    @Override
                    public void onCacheSuccess(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        super.onCacheSuccess(response);
                        // A cached copy, when the library delivers one, builds the carousel too,
                        // so it can be built twice: from cache and then from the network.
                        final ArrayList<NewsSummary> result = response.body().getData();
                        initBanner(result);
                    }

                    @Override
                    public void onError(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        super.onError(response);
                        // Failures are only logged, under the NewsListPresenter tag; the carousel
                        // keeps its previous content.
                        Lg.e(NewsListPresenter.class, "onError err4=" + response.getException());
                    }
                });
    }

    /**
     * Fills the parallel title and image lists from the response, sets the click handler and image
     * loader, then starts the carousel; an empty result gives empty lists.
     */
    private void initBanner(final ArrayList<NewsSummary> result) {
        mStrings = new ArrayList<>();
        mStringTitle = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            mStringTitle.add(result.get(i).getTitle());
            mStrings.add(result.get(i).getThumb());
        }

        //设置banner样式
        mbanner.setBannerStyle(3);
        mbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mOnclickListen != null) {
                    // The page index addresses the same result list the images came from, so page
                    // 2 passes result.get(2).
                    mOnclickListen.setSkipOnclick(result.get(position));
                }
            }
        });
        //设置图片加载器
        mbanner.setBannerTitles(mStringTitle);
        // start() runs after titles, images and loader are all set.
        mbanner.setImages(mStrings).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide caches source and transformed images on disk and crops to fill the view,
                // with a loading drawable first and an empty-picture drawable on failure.
                Glide.with(context).load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_loading)
                        .error(R.drawable.ic_empty_picture)
                        .crossFade()
                        .into(imageView);
            }
        }).start();
    }

    /**
     * Changes only the flag; the read colour appears when setItemValues next binds that row.
     */
    public void setReadState(int position, boolean readState) {
        mList.get(position).setReadState(readState);
    }

    /**
     * setOnclick receives the tapped view and row position, and setSkipOnclick the item to open;
     * carousel taps use only setSkipOnclick.
     */
    public interface OnclickListen {
        void setOnclick(View view, int position);
        void setSkipOnclick(NewsSummary newsSummary);
    }

    /**
     * Starts NewsDetailActivity with the item serialized as NewsEntity inside the bundle extra,
     * and isPush false.
     */
    private void goNewsDetails(NewsSummary newsSummary) {
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("NewsEntity", newsSummary);
        intent.putExtra("bundle", bundle);
        intent.putExtra("isPush",false);
        mContext.startActivity(intent);
    }
    /**
     * Maps the integer stored under preference key 1000 to a scaled-pixel size, for example 1001
     * to 14. Values outside 1000 to 1005 keep the layout's size or the size from the view's
     * previous binding.
     */
    private void settingFont(TextView tv) {
        int fontSetting = PreUtils.getInt(mContext, "1000");
        switch (fontSetting) {
            case 1000:
                tv.setTextSize(16);
                break;
            case  1001:
                tv.setTextSize(14);
                break;
            case  1002:
                tv.setTextSize(12);
                break;
            case  1003:
                tv.setTextSize(20);
                break;
            case  1004:
                tv.setTextSize(18);
                break;
            case  1005:
                tv.setTextSize(10);
                break;

        }
    }
}
