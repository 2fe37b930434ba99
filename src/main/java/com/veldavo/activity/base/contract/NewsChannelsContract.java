/*
 * Contract for editing news channels: the model supplies the user's channels and the remaining
 * ones as observables and stores both lists, the view receives each list, and the presenter
 * handles loading, reordering and moves between the lists.
 */
package com.veldavo.activity.base.contract;

import com.veldavo.activity.base.BaseModel;
import com.veldavo.activity.base.BasePresenter;
import com.veldavo.activity.base.BaseView;
import com.veldavo.activity.entity.CategoriesBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface NewsChannelsContract {

    interface Model extends BaseModel {
        Observable<List<CategoriesBean>> lodeMineNewsChannels();

        Observable<List<CategoriesBean>> lodeMoreNewsChannels();

        void updateDb(ArrayList<CategoriesBean> mineChannelTableList, ArrayList<CategoriesBean> moreChannelTableList);
    }

    interface View extends BaseView {
        void returnMineNewsChannels(List<CategoriesBean> newsChannelsMine);

        void returnMoreNewsChannels(List<CategoriesBean> newsChannelsMore);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadChannelsRequest();

        /**
         * fromPosition and toPosition are indexes into the given list.
         */
        public abstract void onItemSwap(ArrayList<CategoriesBean> newsChannelTableList, int fromPosition, int toPosition);

        /**
         * Takes both lists, as updateDb does.
         */
        public abstract void onItemAddOrRemove(ArrayList<CategoriesBean> mineChannelTableList, ArrayList<CategoriesBean> moreChannelTableList);
    }
}
