/*
 * Stand-in for the jaydenxiao common library's status view (not served by any registry): shows
 * loading, error or empty text and hides itself when finished; a tap on the error text reloads.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        error, empty, loading, finish
    }

    public interface onReloadListener {
        void reload();
    }

    private final TextView mTipView;
    private LoadStatus mStatus = LoadStatus.finish;
    private onReloadListener mOnReloadListener;

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mTipView = new TextView(context);
        addView(mTipView);
        mTipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatus == LoadStatus.error && mOnReloadListener != null) {
                    mOnReloadListener.reload();
                }
            }
        });
        setLoadingTip(LoadStatus.finish);
    }

    public void setLoadingTip(LoadStatus status) {
        mStatus = status;
        setVisibility(status == LoadStatus.finish ? GONE : VISIBLE);
        switch (status) {
            case error:
                mTipView.setText("加载失败，点击重试");
                break;
            case empty:
                mTipView.setText("暂无数据");
                break;
            case loading:
                mTipView.setText("加载中...");
                break;
            default:
                break;
        }
    }

    public void setTips(String tips) {
        mTipView.setText(tips);
    }

    public void setOnReloadListener(onReloadListener listener) {
        mOnReloadListener = listener;
    }
}
