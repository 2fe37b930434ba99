/*
 * Keeps the two channel lists in the app cache. The load methods each read one key on
 * subscription, and updateDb writes the lists back. A null from the cache is read as an empty
 * list, so load never hands subscribers null.
 */
package com.veldavo.activity.ui.fragment.news.model;

import com.veldavo.activity.app.App;
import com.veldavo.activity.base.contract.NewsChannelsContract;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.utils.common.ACache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * My channels under "CHANNEL_MINE", the others under "CHANNEL_MORE".
 */
public class NewschannelModel implements NewsChannelsContract.Model {

    @Override
    public Observable<List<CategoriesBean>> lodeMineNewsChannels() {
        return load("CHANNEL_MINE");
    }

    @Override
    public Observable<List<CategoriesBean>> lodeMoreNewsChannels() {
        return load("CHANNEL_MORE");
    }

    /**
     * The mine list is always written, while a null more list leaves the stored one untouched,
     * which lets a reorder save only the mine list.
     */
    @Override
    public void updateDb(ArrayList<CategoriesBean> mineChannelTableList, ArrayList<CategoriesBean> moreChannelTableList) {
        ACache.get(App.getAppContext()).put("CHANNEL_MINE", mineChannelTableList);
        if (moreChannelTableList != null) {
            ACache.get(App.getAppContext()).put("CHANNEL_MORE", moreChannelTableList);
        }
    }

    private Observable<List<CategoriesBean>> load(final String key) {
        return Observable.fromCallable(new Callable<List<CategoriesBean>>() {
            @SuppressWarnings("unchecked")
            @Override
            public List<CategoriesBean> call() {
                List<CategoriesBean> channels = (List<CategoriesBean>) ACache.get(App.getAppContext()).getAsObject(key);
                // A null from the cache becomes a new empty list, so callers can iterate the
                // result without a null check.
                return channels == null ? new ArrayList<CategoriesBean>() : channels;
            }
        });
    }
}
