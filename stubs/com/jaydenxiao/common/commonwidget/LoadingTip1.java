/* Stand-in for the jaydenxiao common library's second status view, the same as LoadingTip. */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;

public class LoadingTip1 extends LoadingTip {

    public LoadingTip1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
