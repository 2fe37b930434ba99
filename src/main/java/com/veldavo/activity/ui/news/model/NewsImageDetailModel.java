package com.veldavo.activity.ui.news.model;

import com.veldavo.activity.ui.contract.NewsImageDetailContract;

/**
 * The picture gallery; its presenter asks the server directly.
 */
public class NewsImageDetailModel implements NewsImageDetailContract.Model {
}
