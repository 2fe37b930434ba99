/*
 * Groups the model, view and presenter contracts for a paged news list. The model exposes a page
 * of NewsSummary items as an Observable. The view receives list and banner data and can be asked
 * to scroll to the top.
 */
package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.NewsSummary;

import java.util.List;

import rx.Observable;

public interface NewsListContract {

    interface Model extends BaseModel{
        Observable<List<NewsSummary>> getNewsListData(String type, String id, int startPage);
    }


    interface View extends BaseView{
        void returnNewsListData(List<NewsSummary> newsSummaries);
        void returnNewsBannerData(List<NewsSummary> newsSummaries);
        void scrolltoTop();
    }

    abstract class Presenter extends BasePresenter<NewsListContract.View,NewsListContract.Model>{
        /**
         * Takes the same type, id and startPage that the model's getNewsListData takes, plus an
         * extra int flag.
         */
        public abstract void getNewsListDataRequest(String type,String id,int startPage,int isUp);
    }
}
