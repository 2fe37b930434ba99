/*
 * Loads both channel lists into the channel-editing view, and after each edit writes the lists
 * through the model and posts the current mine list. These observables have no scheduler set, so
 * each load runs and delivers on the calling thread, mine before more.
 */
package com.veldavo.activity.ui.fragment.news.presenter;

import com.veldavo.activity.base.contract.NewsChannelsContract;
import com.veldavo.activity.entity.CategoriesBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The channel editor: each change is saved and posted as "NEWS_CHANNEL_CHANGED" with my channels.
 */
public class NewsChannelPresenter extends NewsChannelsContract.Presenter {

    @Override
    public void loadChannelsRequest() {
        mModel.lodeMineNewsChannels().subscribe(new Action1<List<CategoriesBean>>() {
            @Override
            public void call(List<CategoriesBean> categoriesBeans) {
                mView.returnMineNewsChannels(categoriesBeans);
            }
        });
        mModel.lodeMoreNewsChannels().subscribe(new Action1<List<CategoriesBean>>() {
            @Override
            public void call(List<CategoriesBean> categoriesBeans) {
                mView.returnMoreNewsChannels(categoriesBeans);
            }
        });
    }

    /**
     * The adapter has already swapped the two tiles in newsChannelTableList.
     */
    @Override
    public void onItemSwap(ArrayList<CategoriesBean> newsChannelTableList, int fromPosition, int toPosition) {
        // null for the more list keeps its stored copy, since a swap only reorders the mine list.
        // The cache is written before the post, so a receiver that reloads from it sees the new
        // order.
        mModel.updateDb(newsChannelTableList, null);
        mRxManage.post("NEWS_CHANNEL_CHANGED", newsChannelTableList);
    }

    @Override
    public void onItemAddOrRemove(ArrayList<CategoriesBean> mineChannelTableList, ArrayList<CategoriesBean> moreChannelTableList) {
        mModel.updateDb(mineChannelTableList, moreChannelTableList);
        mRxManage.post("NEWS_CHANNEL_CHANGED", mineChannelTableList);
    }
}
