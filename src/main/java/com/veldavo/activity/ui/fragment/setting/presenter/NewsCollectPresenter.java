/*
 * Loads the saved collection and hands it to the view, then shows the empty tip when there is
 * nothing to list.
 */
package com.veldavo.activity.ui.fragment.setting.presenter;

import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.ui.contract.NewsCollectContract;

import java.util.List;

import rx.functions.Action1;

public class NewsCollectPresenter extends NewsCollectContract.Presenter {

    @Override
    public void getNewsListDataRequest() {
        mModel.getCollectListData().subscribe(new Action1<List<NewsSummary>>() {
            @Override
            public void call(List<NewsSummary> newsSummaries) {
                // The list goes to the view first, even when it is empty, and the empty tip
                // follows it.
                mView.returnNewsListData(newsSummaries);
                if (newsSummaries.isEmpty()) {
                    mView.showEmptyTip();
                }
            }
        });
    }
}
