package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.NewsSummary;

import java.util.List;

/**
 * Contract for search: the presenter takes a type, the keyword and paging values, and the view
 * gets the matching items or is told to show its empty view.
 */
public interface NewsSearchContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void returnNewsListData(List<NewsSummary> newsSummaries);

        void showEmptyView();
    }

    abstract class Presenter extends BasePresenter<NewsSearchContract.View, NewsSearchContract.Model> {
        public abstract void getNewsListDataRequest(String type, String keyWord, int startPage, int num);
    }
}
