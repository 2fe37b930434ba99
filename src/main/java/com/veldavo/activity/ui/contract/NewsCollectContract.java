/*
 * Contract for the collected news list: the model provides the stored items as an observable, and
 * the view gets either the list or an empty notice.
 */
package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.NewsSummary;

import java.util.List;

import rx.Observable;

public interface NewsCollectContract {

    interface Model extends BaseModel {
        Observable<List<NewsSummary>> getCollectListData();
    }

    interface View extends BaseView {
        void returnNewsListData(List<NewsSummary> newsSummaries);

        void showEmptyTip();
    }

    abstract class Presenter extends BasePresenter<NewsCollectContract.View, NewsCollectContract.Model> {
        /**
         * Takes no arguments; what to load comes from the model.
         */
        public abstract void getNewsListDataRequest();
    }
}
