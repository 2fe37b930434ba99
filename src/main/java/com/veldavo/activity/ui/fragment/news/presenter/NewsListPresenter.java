/*
 * Fetches one page of a single news category's article list with OkGo and hands the items to the
 * view after tagging each with the category id and its read state from Realm. Cached and network
 * responses go through the same steps, including a page-2 case that repeats the first item.
 * Loading is shown when the request starts and stopped after every cached, network or error
 * outcome. The cat_id field is rewritten on each call and read inside the callbacks.
 */
package com.veldavo.activity.ui.fragment.news.presenter;

import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.http.HttpResult;
import com.veldavo.activity.model.db.RealmHelper;
import com.veldavo.activity.ui.contract.NewsListContract;
import com.veldavo.activity.utils.parse.NewsCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends NewsListContract.Presenter {

    private String cat_id;
    private boolean dataflag = false;

    @Override
    public void getNewsListDataRequest(String type, String id, int startPage, int num) {
        final RealmHelper realmHelper = new RealmHelper();
        cat_id = id;
        // catid, start_index and num all come from the arguments: id "12", startPage 2 and num 20
        // produce "&catid=12&start_index=2&num=20".
        String newsUrl = "http://www.news-portal.example/index.php?m=phone&a=get_content_list&siteid=1&sourcesiteid=1&order=desc&catid=" + id + "&start_index=" + startPage + "&num=" + num;
        Request<HttpResult<ArrayList<NewsSummary>>, ? extends Request> request = OkGo.get(newsUrl);
        request//
                .execute(new NewsCallback<HttpResult<ArrayList<NewsSummary>>>() {
                    @Override
                    public void onStart(Request<HttpResult<ArrayList<NewsSummary>>, ? extends Request> request) {
                        super.onStart(request);
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        List<NewsSummary> result = response.body().getData();
                        // Items need numeric ids for parseInt; a null list skips tagging and is
                        // passed on as null.
                        for (int i = 0; result != null && i < result.size(); i++) {
                            result.get(i).setCatid(cat_id);
                            int id = Integer.parseInt(result.get(i).getId());
                            boolean flag = realmHelper.queryNewsId(id);
                            result.get(i).setReadState(flag);
                        }
                        // On page 2 with a non-empty list, the first item is inserted again at
                        // index 0, so [A, B, C] becomes [A, A, B, C] with both slots holding the
                        // same object. An empty or null list, or any other page, goes to the view
                        // unchanged. Both branches end with the same two view calls.
                        if (startPage == 2 && result != null && !result.isEmpty()) {
                            result.add(0, result.get(0));
                            mView.returnNewsListData( result);
                            mView.stopLoading();
                        } else {
                            mView.returnNewsListData(result);
                            mView.stopLoading();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        super.onCacheSuccess(response);
                        // Cached data gets the same tagging and the same page-2 insertion as a
                        // network response.
                        ArrayList<NewsSummary> result = response.body().getData();
                        if (result == null) {
                            dataflag = true;
                        }
                        for (int i = 0; result != null && i < result.size(); i++) {
                            result.get(i).setCatid(cat_id);
                            int id = Integer.parseInt(result.get(i).getId());
                            boolean flag = realmHelper.queryNewsId(id);
                            result.get(i).setReadState(flag);
                        }
                        if (startPage == 2 && result != null && !result.isEmpty()) {
                            result.add(0, result.get(0));
                            mView.returnNewsListData( result);
                            mView.stopLoading();
                        } else {
                            mView.returnNewsListData(result);
                            mView.stopLoading();
                        }

                    }

                    @Override
                    public void onError(Response<HttpResult<ArrayList<NewsSummary>>> response) {
                        super.onError(response);
                        mView.stopLoading();
                        // The status code is shown as text, for example "500".
                        mView.showErrorTip(response.code() + "");
                    }
                });
    }

}
