/*
 * Groups the model, view and presenter contracts for the main news screen. The model supplies the
 * user's channels as an Observable of CategoriesBean. The view receives that channel list, and a
 * Version when an update should be offered.
 */
package com.veldavo.activity.ui.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.entity.Version;

import java.util.List;

import rx.Observable;

public interface NewsMainContract {

    interface Model extends BaseModel{
        Observable<List<CategoriesBean>> loadMineNewsChannels();

    }

    interface View extends BaseView{

        void returnMineNewsChannels(List<CategoriesBean> newsChannelsMine);

        void returnShowUpdate(Version mVersion);
    }

    abstract class Presenter extends BasePresenter<NewsMainContract.View,NewsMainContract.Model>{
        /**
         * Paired with View.returnMineNewsChannels, which receives the loaded channel list.
         */
        public abstract void lodeMineChannelsRequest();


        public abstract void getAppVersionCode();
    }


}
