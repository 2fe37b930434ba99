package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.NewsSummary;

import java.util.List;

/**
 * Contract for the comment screen; the model and presenter add nothing to their bases, so the
 * view's returnNewsListData is its only specific call.
 */
public interface NewsCommentContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void returnNewsListData(List<NewsSummary> newslist);
    }

    abstract class Presenter extends BasePresenter<NewsCommentContract.View, NewsCommentContract.Model> {
    }
}
