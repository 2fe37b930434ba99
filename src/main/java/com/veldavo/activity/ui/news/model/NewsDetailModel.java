package com.veldavo.activity.ui.news.model;

import com.veldavo.activity.ui.contract.NewsDetailContract;

/**
 * The article reader; its presenter asks the server directly.
 */
public class NewsDetailModel implements NewsDetailContract.Model {
}
