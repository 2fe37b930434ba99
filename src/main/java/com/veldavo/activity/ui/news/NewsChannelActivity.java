/*
 * Lets the user manage news channels in two five-column grids: the channels they have chosen and
 * the further channels they can add. initView asks the presenter to load channels, and the
 * presenter answers through returnMineNewsChannels and returnMoreNewsChannels. Each of those
 * builds its own adapter and grid. Tapping a channel moves it into the other grid and sends both
 * complete lists to the presenter. Reorders inside the chosen grid arrive as CHANNEL_SWAP events
 * on mRxManager and are passed on with the current chosen list. Each grid's click listener uses
 * the other grid's adapter, so both return callbacks must have run before a tap is handled.
 */
package com.veldavo.activity.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavo.activity.R;
import com.veldavo.activity.base.BaseActivity;
import com.veldavo.activity.base.appmanager.AppManager;
import com.veldavo.activity.base.contract.NewsChannelsContract;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.ui.fragment.news.model.NewschannelModel;
import com.veldavo.activity.ui.fragment.news.presenter.NewsChannelPresenter;
import com.veldavo.activity.ui.news.adapter.ChannelAdapter;
import com.veldavo.activity.ui.news.event.ChannelItemMoveEvent;
import com.veldavo.activity.utils.Lg;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewsChannelActivity extends BaseActivity<NewsChannelPresenter, NewschannelModel> implements  NewsChannelsContract.View {
    @BindView(R.id.rlback)
    RelativeLayout mRlback;
    @BindView(R.id.centerTitle_ohter)
    TextView mCenterTitleOhter;
    @BindView(R.id.news_channel_mine_rv)
    RecyclerView newsChannelMineRv;
    @BindView(R.id.news_channel_more_rv)
    RecyclerView newsChannelMoreRv;

    /**
     * Both adapters are created in the return callbacks rather than in onCreate, so each one stays
     * null until the presenter delivers its list.
     */
    private ChannelAdapter channelAdapterMine;
    private ChannelAdapter channelAdapterMore;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
        // Every CHANNEL_SWAP event carries the from and to positions of a move within the chosen
        // grid.
        mRxManager.on("CHANNEL_SWAP", new Action1<ChannelItemMoveEvent>() {
            @Override
            public void call(ChannelItemMoveEvent channelItemMoveEvent) {
                // Null events are ignored. The cast requires getAll to return an ArrayList,
                // otherwise it throws ClassCastException.
                if (channelItemMoveEvent != null)
                    mPresenter.onItemSwap((ArrayList<CategoriesBean>) channelAdapterMine.getAll(), channelItemMoveEvent.getFromPosition(), channelItemMoveEvent.getToPosition());
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.act_news_channel;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Starts this screen from any Context; no extras are needed.
     */
    public static void startAction(Context ctx) {
        Intent intent = new Intent(ctx, NewsChannelActivity.class);
        ctx.startActivity(intent);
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
    public void initView() {
        Lg.e(NewsChannelActivity.class, "initView");
        // Only starts the load; the results come back through the two return methods below.
        mPresenter.loadChannelsRequest();
    }

    @Override
    public void returnMineNewsChannels(List<CategoriesBean> newsChannelsMine) {
        // Every call builds a new adapter and layout manager, so a repeated delivery replaces the
        // grid instead of adding to it.
        channelAdapterMine = new ChannelAdapter(mContext, R.layout.item_news_channel);
        // Five columns, scrolling vertically, not reversed.
        newsChannelMineRv.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        newsChannelMineRv.setItemAnimator(new DefaultItemAnimator());
        newsChannelMineRv.setAdapter(channelAdapterMine);
        channelAdapterMine.replaceAll(newsChannelsMine);
        channelAdapterMine.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read before removeAt so that the same object can be added to the
                // other grid.
                CategoriesBean newsChannel = channelAdapterMine.get(position);
                channelAdapterMore.add(newsChannel);
                channelAdapterMine.removeAt(position);
                // Both complete lists are sent only after the move, so the presenter always
                // receives the new state of the two grids.
                mPresenter.onItemAddOrRemove((ArrayList<CategoriesBean>) channelAdapterMine.getAll(), (ArrayList<CategoriesBean>) channelAdapterMore.getAll());
            }
        });
    }

    @Override
    public void returnMoreNewsChannels(List<CategoriesBean> newsChannelsMore) {
        channelAdapterMore = new ChannelAdapter(mContext, R.layout.item_news_channel);
        newsChannelMoreRv.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        newsChannelMoreRv.setItemAnimator(new DefaultItemAnimator());
        newsChannelMoreRv.setAdapter(channelAdapterMore);
        channelAdapterMore.replaceAll(newsChannelsMore);
        channelAdapterMore.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The mirror of the chosen-grid listener: it reads the item first, adds it to the
                // chosen grid, then removes it from this one.
                CategoriesBean newsChannel =channelAdapterMore.get(position);
                channelAdapterMine.add(newsChannel);
                channelAdapterMore.removeAt(position);
                mPresenter.onItemAddOrRemove((ArrayList<CategoriesBean>) channelAdapterMine.getAll(), (ArrayList<CategoriesBean>) channelAdapterMore.getAll());
            }
        });
    }

    /**
     * Three ids are routed here, but only rlback has a case; clicks on the title or the right-hand
     * view match no case and do nothing.
     */
    @OnClick({R.id.rlback, R.id.centerTitle_ohter, R.id.rvRight_ohter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }
}
