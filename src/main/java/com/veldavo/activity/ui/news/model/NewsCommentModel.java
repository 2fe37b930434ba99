package com.veldavo.activity.ui.news.model;

import com.veldavo.activity.ui.contract.NewsCommentContract;

/**
 * The comment page; no comment API exists to ask.
 */
public class NewsCommentModel implements NewsCommentContract.Model {
}
