/*
 * Requests a picture set from the given URL and has NewsCallback parse the JSON into an HttpResult
 * holding a list of ImageNews. That list goes to the view. A cached answer takes the same path as
 * a fresh one, and a failure shows the status code.
 */
package com.veldavo.activity.ui.news.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.veldavo.activity.entity.ImageNews;
import com.veldavo.activity.model.bean.http.HttpResult;
import com.veldavo.activity.ui.contract.NewsImageDetailContract;
import com.veldavo.activity.utils.parse.NewsCallback;

import java.util.ArrayList;

public class NewsImageDetailPresenter extends NewsImageDetailContract.Presenter {

    /**
     * The pictures of a picture set.
     */
    @Override
    public void getOneNewsDataRequest(String pageUrl) {
        // The anonymous subclass fixes the type argument that NewsCallback reads back by
        // reflection to know what to parse the body into.
        OkGo.<HttpResult<ArrayList<ImageNews>>>get(pageUrl).execute(new NewsCallback<HttpResult<ArrayList<ImageNews>>>() {
            @Override
            public void onSuccess(Response<HttpResult<ArrayList<ImageNews>>> response) {
                mView.returnOneNewsData(response.body().getData());
            }

            @Override
            public void onCacheSuccess(Response<HttpResult<ArrayList<ImageNews>>> response) {
                onSuccess(response);
            }

            @Override
            public void onError(Response<HttpResult<ArrayList<ImageNews>>> response) {
                super.onError(response);
                mView.showErrorTip(response.code() + "");
            }
        });
    }
}
