package com.veldavo.activity.ui.fragment.news.model;

import com.veldavo.activity.ui.contract.NewsListHomeContract;

/**
 * The home feed; its presenter asks the server directly.
 */
public class NewsListHomeModel implements NewsListHomeContract.Model {
}
