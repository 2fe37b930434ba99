/*
 * Turns the saved likes from Realm into NewsSummary rows for the collection list, reading the
 * store only when the observable is subscribed to.
 */
package com.veldavo.activity.ui.fragment.setting.model;

import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.RealmLikeBean;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.contract.NewsCollectContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class NewsCollectModel implements NewsCollectContract.Model {

    /**
     * The collected items as news rows, newest first.
     */
    @Override
    public Observable<List<NewsSummary>> getCollectListData() {
        return Observable.fromCallable(new Callable<List<NewsSummary>>() {
            @Override
            public List<NewsSummary> call() {
                List<NewsSummary> list = new ArrayList<>();
                // With no likes the result is an empty list, which NewsCollectPresenter answers
                // with the empty tip.
                for (RealmLikeBean bean : new RealmHelper().getLikeList()) {
                    NewsSummary news = new NewsSummary();
                    news.setId(bean.getId());
                    news.setTitle(bean.getTitle());
                    // The thumbnail falls back to the full image when the like has none: thumb
                    // null and image "a.jpg" gives thumb "a.jpg". A non-null thumb always wins.
                    news.setThumb(bean.getThumb() != null ? bean.getThumb() : bean.getImage());
                    news.setUrl(bean.getUrl());
                    news.setPageurl(bean.getPageurl());
                    news.setModelid(bean.getModelid());
                    list.add(news);
                }
                return list;
            }
        });
    }
}
