package com.veldavo.activity.ui.news.presenter;

import com.veldavo.activity.ui.contract.NewsCommentContract;

/**
 * The comment page; comments are written through ReadMsgPopup.
 */
public class NewsCommentPresenter extends NewsCommentContract.Presenter {
}
