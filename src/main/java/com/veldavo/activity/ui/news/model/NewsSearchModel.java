package com.veldavo.activity.ui.news.model;

import com.veldavo.activity.ui.contract.NewsSearchContract;

/**
 * The search; its presenter asks the server directly.
 */
public class NewsSearchModel implements NewsSearchContract.Model {
}
