/*
 * Fetches an article's page as a raw string with OkGo and passes it to the view. A loading
 * indicator shows from the start of the request until the body arrives. A cached answer is
 * delivered the same way as a network one, and a failure reports the HTTP status code as the error
 * tip.
 */
package com.veldavo.activity.ui.news.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.veldavo.activity.R;
import com.veldavo.activity.ui.contract.NewsDetailContract;

public class NewsDetailPresenter extends NewsDetailContract.Presenter {

    /**
     * The article's HTML page.
     */
    @Override
    public void getOneNewsDataRequest(String url) {
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            public void onSuccess(Response<String> response) {
                mView.stopLoading();
                mView.returnOneNewsData(response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Routing the cache hit through onSuccess stops the loading indicator and hands
                // the cached HTML to the view exactly as a fresh response would.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view gets only the numeric status code as text, such as "404".
                mView.showErrorTip(response.code() + "");
            }
        });
    }
}
