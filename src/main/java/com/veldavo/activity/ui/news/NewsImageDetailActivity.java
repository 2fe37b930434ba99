/*
 * Shows the pictures of one news item as a swipeable gallery with a caption, a page counter and
 * bottom buttons for comments, collecting, sharing and liking. initView reads the NewsSummary from
 * the intent bundle, sets up the image loader and its options, restores the collect button from
 * the Realm store, then asks the presenter for the item's images by its page URL. The presenter
 * answers through returnOneNewsData, which keeps the list in imageArrayList and builds the pager
 * adapter. The page listener then reads that same list to update mImageNews, the caption and the
 * counter. initImage must run before that answer, because its loader and options go into the
 * adapter.
 */
package com.veldavo.activity.ui.news;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseActivity;
import com.veldavo.activity.base.appmanager.AppManager;
import com.veldavo.activity.entity.ImageNews;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.RealmLikeBean;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.contract.NewsImageDetailContract;
import com.veldavo.activity.ui.news.adapter.ReadImageAdapter;
import com.veldavo.activity.ui.news.model.NewsImageDetailModel;
import com.veldavo.activity.ui.news.presenter.NewsImageDetailPresenter;
import com.veldavo.activity.widge.dialog.DialogUtil;
import com.veldavo.activity.widge.viewpaper.ImageViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class NewsImageDetailActivity extends BaseActivity<NewsImageDetailPresenter, NewsImageDetailModel> implements NewsImageDetailContract.View {

    /**
     * Starts empty and is replaced with the presenter's list in returnOneNewsData; the page
     * listener indexes into it, so it must be the same list the adapter shows.
     */
    private ArrayList<ImageNews> imageArrayList = new ArrayList<>();

    @BindView(R.id.main_view)
    RelativeLayout mMainView;
    @BindView(R.id.read_new_scrollLayout)
    ImageViewPager mHackyViewPager;
    @BindView(R.id.imagetextbutton)
    Button mImagetextbutton;
    @BindView(R.id.imagemsgbutton)
    Button mImagemsgbutton;
    @BindView(R.id.imagecollectionbutton)
    ImageButton mImagecollectionbutton;
    @BindView(R.id.imagesharebutton)
    Button mImagesharebutton;
    @BindView(R.id.imagezanbutton)
    ImageButton mImagezanbutton;
    @BindView(R.id.imagezantext)
    TextView mImagezantext;
    @BindView(R.id.imagecollecttext)
    TextView mImagecollecttext;
    @BindView(R.id.text_head)
    View mTextHead;
    @BindView(R.id.texttitle)
    TextView mTexttitle;
    @BindView(R.id.page_number)
    TextView mPageNumber;

    /**
     * First comma-separated entry of the news thumb field, set in initView.
     */
    private String thumbString;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Image on the current page: set to the first image when the list loads and updated on each
     * page change.
     */
    private ImageNews mImageNews;
    private boolean CollectionState = false;
    private boolean ZanState = false;
    private Dialog bottomDialog;
    private String tableName;
    private NewsSummary mNews;
    private RealmHelper realmHelper;

    /**
     * 描述：页面改变事件
     */
    public class ImageOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Keeps the caption and counter in step with the pager. Positions count from 0 and the
         * display from 1, so position 2 of a five-image list reads "3/5".
         */
        @Override
        public void onPageSelected(int position) {
            if (imageArrayList != null) {
                mImageNews = imageArrayList.get(position);
                mTexttitle.setText(imageArrayList.get(position).getAlt());
                String page = position + 1 + "/" + imageArrayList.size();
                mPageNumber.setText(page);
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_newsimage_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        realmHelper = new RealmHelper();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mNews = (NewsSummary) bundle.get("NewsEntity");

        // Keeps the first entry of the trimmed comma-separated thumb value, so "a.jpg,b.jpg" gives
        // "a.jpg"; a value without a comma is kept whole.
        thumbString = mNews.getThumb().trim().split(",")[0];
        // Keeps the last four characters of the runtime class name; for a plain NewsSummary
        // instance the name ends in "Summary", which gives "mary".
        tableName = mNews.getClass().getName().substring(mNews.getClass().getName().length() - 4, mNews.getClass().getName().length());

        // Must come before the request below, because the adapter built from the reply uses the
        // loader and options set here.
        initImage();

        // Restores the collect button so that its selected state matches whether a like record
        // with this news id is already stored.
        boolean flag = realmHelper.queryLikeId(mNews.getId());
        mImagecollectionbutton.setSelected(flag);
        // The reply arrives in returnOneNewsData.
        mPresenter.getOneNewsDataRequest(mNews.getPageurl());
    }

    /**
     * Five of the listed IDs have cases below. Taps on imagezantext, imagecollecttext, text_head,
     * texttitle and page_number reach this method but match no case and do nothing.
     */
    @OnClick({R.id.imagemsgbutton, R.id.imagecollectionbutton, R.id.imagesharebutton, R.id.imagezanbutton,
            R.id.imagezantext, R.id.imagecollecttext, R.id.text_head, R.id.texttitle, R.id.page_number,
            R.id.imagetextbutton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imagetextbutton:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.imagemsgbutton:
                startActivity(CommentActivity.class);

                break;
            case R.id.imagecollectionbutton:
                collectClick();
                break;
            case R.id.imagesharebutton:
                DialogUtil dialogUtil = new DialogUtil(this, bottomDialog, 2001, mNews);
                dialogUtil.showBottomDialog();
                break;
            case R.id.imagezanbutton:
                // Flips the like button's selected state. The toast below shows on every tap, in
                // either direction, and nothing is stored.
                if (mImagezanbutton.isSelected()) {
                    mImagezanbutton.setSelected(false);
                } else {
                    mImagezanbutton.setSelected(true);
                }
                Toast.makeText(this, "点赞成功！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 收藏事件
     */
    private void collectClick() {
        // The button's selected state stands for whether the item is stored. Deselecting deletes
        // the record by news id; selecting builds a RealmLikeBean from the summary and inserts it.
        if (mImagecollectionbutton.isSelected()) {
            mImagecollectionbutton.setSelected(false);
            realmHelper.deleteLikeBean(mNews.getId());
        } else {
            mImagecollectionbutton.setSelected(true);
//                        保存到数据库
            if (mNews != null) {
                RealmLikeBean realmLikeBean = new RealmLikeBean();
                realmLikeBean.setImage(mNews.getThumb());
                realmLikeBean.setTitle(mNews.getTitle());
                realmLikeBean.setType(17);
                realmLikeBean.setUrl(mNews.getUrl());
                realmLikeBean.setId(mNews.getId());
                realmLikeBean.setModelid(mNews.getModelid());
                realmLikeBean.setThumb(mNews.getThumb());
                realmLikeBean.setPageurl(mNews.getPageurl());

                // The save time is stored in milliseconds with the record.
                realmLikeBean.setTime(System.currentTimeMillis());
                realmHelper.insertLikeBean(realmLikeBean);

                showShortToast("收藏成功");
            } else {
                showShortToast("收藏失败！");
            }
        }
    }

    /**
     * 初始化图片管理
     */
    private void initImage() {
        // Default loader settings for this context. The display options built next are not part of
        // this config; they are handed to the adapter, which uses them for each image.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, which halves bitmap
        // memory but drops the alpha channel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.index_common_empty) // 设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.index_common_empty) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片以如何的编码方式显示
                .build();
        // ImageLoader is a process-wide singleton, and the instance configured here is the one
        // kept in imageLoader.
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * 加载图片
     *
     * @param imageSummaries
     */
    private void loadImageData(ArrayList<ImageNews> imageSummaries) {
        // Builds the pager adapter with the shared loader and options, then shows the first
        // image's caption and a counter such as "1/8". The list must hold at least one image,
        // since index 0 is read directly.
        ReadImageAdapter mImageAdapter = new ReadImageAdapter(NewsImageDetailActivity.this, imageSummaries, imageLoader, options);
        mHackyViewPager.setAdapter(mImageAdapter);
        mHackyViewPager.setCurrentItem(0);
        mImageNews = imageSummaries.get(0);
        mTexttitle.setText(imageSummaries.get(0).getAlt());
        // The listener is attached after setCurrentItem(0), so the caption and counter for the
        // first page are set by hand around it.
        mHackyViewPager.setOnPageChangeListener(new ImageOnPageChangeListener());
        String page = 1 + "/" + imageSummaries.size();
        mPageNumber.setText(page);
    }

    @Override
    public void returnOneNewsData(ArrayList<ImageNews> newsSummaries) {
        // Stored before loading so that the page listener reads the same list the adapter shows.
        imageArrayList=newsSummaries;
        loadImageData(newsSummaries);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
