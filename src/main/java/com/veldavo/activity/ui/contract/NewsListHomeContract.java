package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.entity.Version;

import java.util.List;

/**
 * Contract for the home news list: the presenter loads a page of items and checks for a newer app
 * version, and the view gets the items and the Version to offer.
 */
public interface NewsListHomeContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void returnNewsListData(List<NewsSummary> newsSummaries);

        void returnShowUpdate(Version mVersion);
    }

    abstract class Presenter extends BasePresenter<NewsListHomeContract.View, NewsListHomeContract.Model> {
        /**
         * startPage and num select which page and how many items.
         */
        public abstract void getNewsListDataRequest(String type, String id, int startPage, int num);

        public abstract void getAppVersionCode();
    }
}
