/*
 * Fetches one page of news summaries for a channel over HTTP and parses the JSON envelope into a
 * list. Nothing runs until the observable is subscribed to, and the network call then blocks the
 * subscribing thread.
 */
package com.veldavo.activity.ui.fragment.news.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lzy.okgo.OkGo;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.model.bean.http.HttpResult;
import com.veldavo.activity.ui.contract.NewsListContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

public class NewsListModel implements NewsListContract.Model {

    /**
     * One page of ten items of the channel id, from the offset startPage.
     */
    @Override
    public Observable<List<NewsSummary>> getNewsListData(String type, final String id, final int startPage) {
        return Observable.fromCallable(new Callable<List<NewsSummary>>() {
            @Override
            public List<NewsSummary> call() throws Exception {
                // catid and start_index come straight from the arguments: for id "12" and
                // startPage 20 the query ends catid=12&start_index=20&num=10.
                String url = "http://www.news-portal.example/index.php?m=phone&a=get_content_list&siteid=1&sourcesiteid=1&order=desc&catid=" + id + "&start_index=" + startPage + "&num=10";
                // try-with-resources closes the response once the body has been read, and any I/O
                // or parse exception leaves call() and reaches the subscriber's error path.
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    return JSON.parseObject(response.body().string(), new TypeReference<HttpResult<ArrayList<NewsSummary>>>() {
                    }).getData();
                }
            }
        });
    }
}
