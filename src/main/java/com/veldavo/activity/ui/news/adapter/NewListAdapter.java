/*
 * Binds a list of NewsSummary items to a RecyclerView: row 0 is drawn as an image carousel and
 * every other row as a news item. The item at position 0 only supplies a category id. Binding that
 * row sizes the carousel to half the screen width and fetches two items of that category; their
 * titles and thumbnails fill the carousel when the response arrives. News rows show title,
 * friendly time, thumbnail and view count, with the title's colour set by read state and its size
 * by a stored font setting. Taps on rows and carousel pages go to the OnclickListen set through
 * setOnclickListen.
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
 * Row type depends only on position, so the data item at index 0 is never shown as a news row; its
 * catid only seeds the carousel request.
 */
public class NewListAdapter extends MultiItemRecycleViewAdapter<NewsSummary> {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_PHOTO_ITEM = 1;
    private boolean dataflag = false;

    /**
     * Used for colours, preference reads and starting activities, and cast to Activity to read
     * display metrics, so the adapter must be built with an Activity.
     */
    Context mContext;
    /**
     * The same list handed to the superclass; setReadState changes items in it in place.
     */
    private List<NewsSummary> mList;
    private OnclickListen mOnclickListen;
    /**
     * Carousel image URLs and titles, rebuilt by initBanner on every response; index i in both
     * lists comes from the same NewsSummary.
     */
    ArrayList<String> mStrings;
    ArrayList<String> mStringTitle;
    /**
     * Carousel of the most recently bound banner row; a response fills whatever view this holds
     * when it arrives, not necessarily the one that started the request.
     */
    private Banner mbanner;
    public NewListAdapter(Context context, List<NewsSummary> datas) {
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
        // Dispatching on the inflated layout rather than on position keeps binding consistent with
        // getLayoutId.
        switch (holder.getLayoutId()) {
            case R.layout.item_news_list:
                // The position is read at bind time and captured by the row's click listener.
                setItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.item_news_list_banner:
                // Rebinding the banner row replaces the shared mbanner, so later responses go to
                // this view.
                mbanner = holder.getBanner(R.id.banner);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Height is half the screen width, truncated: a 1080-pixel-wide display gives 1080
                // by 540, and 1081 also gives a height of 540.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels * 0.5f));
                mbanner.setLayoutParams(lp);
                // A new request goes out every time the banner row is bound, for two items from
                // index 0 of that item's category; the type argument does not enter the URL.
                getNewsBannerDataRequest("news",newsSummary.getCatid(),0,2);
                break;
        }
    }

    @Override
    public void convert(ViewHolderHelper holder, final NewsSummary newsSummary, final NewsSummary newsBanner) {
        // Binds the same way as the two-argument overload; the third item is not read.
        switch (holder.getLayoutId()) {
            case R.layout.item_news_list:
               setItemValues(holder, newsSummary, getPosition(holder));
                break;
            case R.layout.item_news_list_banner:
                mbanner = holder.getBanner(R.id.banner);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, (int) (dm.widthPixels * 0.5f));
                mbanner.setLayoutParams(lp);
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
     * Fills one news row: the title colour follows getReadState and the title size follows the
     * stored font setting. The click handler reports both the position captured here and the item
     * itself.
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

        // inputtime must hold a decimal integer string, or Long.parseLong throws
        // NumberFormatException, also for null or empty values; AppDateMgr turns it into a
        // date-time string and then into a friendly form.
        long timelong =  Long.parseLong(newsSummary.getInputtime());
        String timeDate = AppDateMgr.timeStampToDateTime(timelong);
        String timeStr =AppDateMgr.formatFriendly(timeDate);
        holder.setText(R.id.ddgz_item_time, timeStr);
        holder.setImageUrl(R.id.ddgz_item_img, newsSummary.getThumb());
        holder.setText(R.id.ddgz_item_views, newsSummary.getViews());
        // Each tap fires both callbacks, position first; nothing happens until a listener is set.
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
     * Builds a descending list query with id as catid, startPage as start_index and num as num,
     * and fetches it asynchronously; each delivered result goes to initBanner.
     */
    public void getNewsBannerDataRequest(String type, String id, int startPage, int num) {
        String newsUrl = "http://www.news-portal.example/index.php?siteid=1&m=phone&a=get_content_list&siteid=1&order=desc&sourcesiteid=1&catid=" +
                id + "&start_index=" + startPage + "&num=" + num;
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
                        // A cached copy, when the library delivers one, fills the carousel the
                        // same way, so the carousel can be built twice: once from cache, then from
                        // the network.
                        super.onCacheSuccess(response);
                        final ArrayList<NewsSummary> result = response.body().getData();
                        initBanner(result);
                    }

                    @Override
                    public void onError(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        super.onError(response);
                        // Failures are only logged, under the NewsListPresenter tag, and the
                        // carousel keeps what it showed before.
                        Lg.e(NewsListPresenter.class, "onError err4=" + response.getException());
                    }
                });
    }

    /**
     * Copies titles and thumbnails from the response into the two parallel lists, installs the
     * page click handler and the image loader, then starts the carousel; an empty result gives
     * empty lists.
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
                    // The page index addresses the same result list the images came from, so
                    // tapping page 1 passes result.get(1).
                    mOnclickListen.setSkipOnclick(result.get(position));
                }
            }
        });
        //设置图片加载器
        mbanner.setBannerTitles(mStringTitle);
        // start() runs only after the titles, images and loader are set, so the carousel begins
        // with all of them in place.
        mbanner.setImages(mStrings).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide caches both the source and the transformed image on disk and crops to fill
                // the view. It shows the loading drawable until the image is ready and the
                // empty-picture drawable if loading fails.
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
     * Changes only the item's flag; the row shows the read colour the next time setItemValues
     * binds it.
     */
    public void setReadState(int position, boolean readState) {
        mList.get(position).setReadState(readState);
    }

    /**
     * Tap callbacks: setOnclick gets the tapped view and row position, and setSkipOnclick gets the
     * item to open. Carousel taps call only setSkipOnclick.
     */
    public interface OnclickListen {
        void setOnclick(View view, int position);
        void setSkipOnclick(NewsSummary newsSummary);
    }

    /**
     * Opens NewsDetailActivity with the item serialized under NewsEntity inside a bundle extra
     * named bundle, and isPush set to false.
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
     * Reads the integer stored under preference key 1000 and maps it to a size in scaled pixels;
     * for example, a stored 1003 gives 20. Any value outside 1000 to 1005 leaves the size from the
     * layout, or from the view's previous binding.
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
