/*
 * Builds a search URL from the keyword and paging values, fetches it through NewsCallback, and
 * delivers the parsed NewsSummary list to the view. The loading indicator shows when the request
 * starts and stops on both success and failure.
 */
package com.veldavo.activity.ui.news.presenter;

import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.http.HttpResult;
import com.veldavo.activity.ui.contract.NewsSearchContract;
import com.veldavo.activity.utils.parse.NewsCallback;

import java.util.ArrayList;

public class NewsSearchPresenter extends NewsSearchContract.Presenter {

    /**
     * Items whose title holds keyWord; startPage counts rows from 1.
     */
    @Override
    public void getNewsListDataRequest(String type, String keyWord, final int startPage, int num) {
        // Uri.encode percent-escapes the keyword so spaces and non-ASCII characters survive in the
        // q parameter; "a b" is sent as a%20b.
        String url = "http://www.news-portal.example/index.php?m=phone&a=search&siteid=1&q=" + Uri.encode(keyWord)
                + "&start=" + startPage + "&num=" + num;
        OkGo.<HttpResult<ArrayList<NewsSummary>>>get(url).execute(new NewsCallback<HttpResult<ArrayList<NewsSummary>>>() {
            @Override
            public void onStart(Request<HttpResult<ArrayList<NewsSummary>>, ? extends Request> request) {
                super.onStart(request);
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            public void onSuccess(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                ArrayList<NewsSummary> result = response.body().getData();
                // The list is delivered even when it is empty, and before the loading indicator
                // stops.
                mView.returnNewsListData(result);
                mView.stopLoading();
                // Only an empty first page counts as no results; an empty later page means paging
                // has run out, so the empty view stays hidden. startPage is final so this callback
                // can read it.
                if (startPage == 1 && result.isEmpty()) {
                    mView.showEmptyView();
                }
            }

            @Override
            public void onError(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                super.onError(response);
                mView.stopLoading();
                mView.showErrorTip(response.code() + "");
            }
        });
    }
}
