/*
 * Retrofit service interface whose methods describe HTTP GET requests resolved against the
 * Retrofit instance's base URL. Most return a Call for a single request; getInfo returns an RxJava
 * Observable instead.
 */
package com.veldavo.activity.test;

import com.veldavo.activity.entity.CategoriesBean;
import com.veldavo.activity.model.bean.http.HttpResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface GitHubApi {
    @GET("users")
    Call<List<Repo>> listRepos();

    /**
     * 获取简单数据使用Call即可
     *
     * @param user
     * @return
     */
    @GET("users/{user}")
    Call<User> getUser(@Path("user") String user);

    /**
     * The Observable return type only works if the Retrofit instance has an RxJava call adapter
     * factory registered.
     */
    @GET("users/{user}/repos")
    Observable<List<Repo>> getInfo(@Path("user") String user);


    /**
     * 获取栏目接口
     * @return
     */
    @GET("index.php?m=phone&a=get_category&siteid=1&get_sub_cat=0&order=asc")
    Call<List<HttpResult<CategoriesBean>>>getCategory();
}
