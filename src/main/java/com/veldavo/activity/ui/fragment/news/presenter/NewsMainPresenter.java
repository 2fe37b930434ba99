/*
 * Loads the user's news channel categories and checks the app version. lodeMineChannelsRequest
 * fetches the category list with OkGo. A cached response is compared with the list stored under
 * CHANNEL_MINE in ACache, and the dataflag field carries the result of that comparison to the
 * network response, which uses it to decide whether to replace the stored list. onStart also
 * subscribes to NEWS_CHANNEL_CHANGED events through mRxManage so that channel edits reach the
 * view. The version check compares the installed version code with the server's.
 */
package com.veldavo.activity.ui.fragment.news.presenter;

import com.alibaba.fastjson.JSON;
import com.veldavo.activity.app.App;
import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.entity.Version;
import com.veldavo.activity.model.bean.http.HttpResult;
import com.veldavo.activity.ui.contract.NewsMainContract;
import com.veldavo.activity.ui.fragment.MainInfoFragment;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.System.AppUtils;
import com.veldavo.activity.utils.common.ACache;
import com.veldavo.activity.utils.parse.NewsCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewsMainPresenter extends NewsMainContract.Presenter {

    /**
     * True after a cached response matched the stored channel list in size; while it is true,
     * onSuccess leaves both the store and the view alone. It persists on the presenter between
     * requests, and only a cached response that does not match resets it to false.
     */
    private boolean dataflag = false;

    @Override
    public void onStart() {
        super.onStart();
        // Each NEWS_CHANNEL_CHANGED event sends its list straight to the view; null payloads are
        // dropped.
        mRxManage.on("NEWS_CHANNEL_CHANGED", new Action1<List<CategoriesBean>>() {
            @Override
            public void call(List<CategoriesBean> categoriesBeen) {
                if (categoriesBeen != null) {
                    mView.returnMineNewsChannels(categoriesBeen);
                }
            }
        });

    }

    @Override
    public void lodeMineChannelsRequest() {
        String url = "http://www.news-portal.example/index.php?m=phone&a=get_category&siteid=1&get_sub_cat=0&order=asc";
        Request<HttpResult<ArrayList<CategoriesBean>>, ? extends Request> request = OkGo.get(url);
        request
                .execute(new NewsCallback<HttpResult<ArrayList<CategoriesBean>>>() {
                    @Override
                    public void onStart(Request<HttpResult<ArrayList<CategoriesBean>>, ? extends Request> request) {
                        super.onStart(request);
                        // The loading indicator is shown with empty text.
                        mView.showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<HttpResult<ArrayList<CategoriesBean>>> response) {
                        mView.stopLoading();
                        ArrayList<CategoriesBean> result = response.body().getData();
                        // The stored channels are replaced only when no matching cache was seen
                        // (dataflag false) and the server returned at least one channel. In that
                        // case clear() is called on the whole ACache instance, not just on this
                        // key, before the list is written under CHANNEL_MINE. The first channel is
                        // marked fixed before the write, so the stored copy carries that mark.
                        if (!dataflag && result != null && !result.isEmpty()) {
                            ACache.get(App.getAppContext()).clear();
                            //第一个栏目设为固定，不能删除
                            result.get(0).setNewsChannelFixed(true);
                            ACache.get(App.getAppContext()).put("CHANNEL_MINE", result);
                            mView.returnMineNewsChannels(result);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<HttpResult<ArrayList<CategoriesBean>>> response) {
                        super.onCacheSuccess(response);
                        mView.stopLoading();
                        // The view gets this stored list only when it and the cached response both
                        // exist and have the same size. For example, 8 stored against 8 cached
                        // shows the stored 8 and leaves dataflag true, while 8 against 9 sets it
                        // false so that the network response rewrites the store. Only sizes are
                        // compared, not the contents.
                        ArrayList<CategoriesBean> newsChannelTableList = (ArrayList<CategoriesBean>) ACache.get(App.getAppContext()).getAsObject("CHANNEL_MINE");
                        ArrayList<CategoriesBean> result = response.body().getData();
                        if (result != null) {
                            dataflag = true;
                        }
                        if (newsChannelTableList == null) {
                            dataflag = false;
                        } else if (result == null || result.size() != newsChannelTableList.size()) {
                            dataflag = false;
                        } else {
                            mView.returnMineNewsChannels(newsChannelTableList);
                        }

                    }

                    @Override
                    public void onError(Response<HttpResult<ArrayList<CategoriesBean>>> response) {
                        super.onError(response);
                        mView.stopLoading();
                        // The view gets an empty tip. The exception and the status code are logged
                        // with MainInfoFragment as the tag class.
                        mView.showErrorTip("");
                        Lg.e(MainInfoFragment.class, "onError err4=" + response.getException());
                        Lg.e(MainInfoFragment.class, "onError code=" + response.code());
                    }
                });
    }

    @Override
    public void getAppVersionCode() {

        String newsUrl = "http://www.news-portal.example/index.php?m=pversion&c=pversion&a=phone_version&siteid=1";
        Request<String, ? extends Request> request = OkGo.get(newsUrl);
        request//
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 Version version = JSON.parseObject(response.body(), Version.class);
                                 int sysCode = AppUtils.getAppVersionCode();
                                 int serverCode = Integer.parseInt(version.getId());
                                 // An update prompt appears only when the installed code is below
                                 // the server id: for example, 3 against "4" prompts and 4 against
                                 // "4" does not. A non-numeric id makes parseInt throw.
                                 if (sysCode < serverCode) {
                                     mView.returnShowUpdate(version);
                                 }
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 // Version-check failures go no further than the default handling.
                                 super.onError(response);
                             }
                         }

                );
    }

}
