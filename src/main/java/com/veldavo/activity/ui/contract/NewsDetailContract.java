package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;

/**
 * Contract for one article: the presenter is asked with a url, and the view receives the article
 * back as a single String.
 */
public interface NewsDetailContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void returnOneNewsData(String newsDetail);
    }

    abstract class Presenter extends BasePresenter<NewsDetailContract.View, NewsDetailContract.Model> {
        public abstract void getOneNewsDataRequest(String url);
    }
}
