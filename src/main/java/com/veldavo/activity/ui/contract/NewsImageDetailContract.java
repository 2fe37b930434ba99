package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.ImageNews;

import java.util.ArrayList;

/**
 * Contract for a picture set: the presenter loads by page url, and the view receives the pictures
 * as an ArrayList of ImageNews.
 */
public interface NewsImageDetailContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void returnOneNewsData(ArrayList<ImageNews> newsSummaries);
    }

    abstract class Presenter extends BasePresenter<NewsImageDetailContract.View, NewsImageDetailContract.Model> {
        public abstract void getOneNewsDataRequest(String pageUrl);
    }
}
