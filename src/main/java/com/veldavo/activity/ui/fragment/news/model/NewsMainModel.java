/*
 * Reads the user's saved channel list from the app cache when the observable is subscribed to, on
 * the subscribing thread.
 */
package com.veldavo.activity.ui.fragment.news.model;

import com.veldavo.activity.app.App;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.ui.contract.NewsMainContract;
import com.veldavo.activity.utils.common.ACache;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class NewsMainModel implements NewsMainContract.Model {

    /**
     * The channels kept under "CHANNEL_MINE".
     */
    @Override
    public Observable<List<CategoriesBean>> loadMineNewsChannels() {
        return Observable.fromCallable(new Callable<List<CategoriesBean>>() {
            @SuppressWarnings("unchecked")
            @Override
            public List<CategoriesBean> call() {
                // The key is the one NewschannelModel.updateDb writes. Unlike
                // NewschannelModel.load, a null from the cache is not replaced by an empty list,
                // so it reaches the subscriber as it is.
                return (List<CategoriesBean>) ACache.get(App.getAppContext()).getAsObject("CHANNEL_MINE");
            }
        });
    }
}
