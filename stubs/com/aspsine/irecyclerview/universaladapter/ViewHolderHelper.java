/* Stand-in for the IRecyclerView library's view holder (see IRecyclerView); images load through Glide. */
package com.aspsine.irecyclerview.universaladapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.Banner;

public class ViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;
    private final int mLayoutId;

    public ViewHolderHelper(Context context, View itemView, int layoutId) {
        super(itemView);
        mContext = context;
        mLayoutId = layoutId;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolderHelper setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolderHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().crossFade().into(view);
        return this;
    }

    public Banner getBanner(int viewId) {
        return getView(viewId);
    }

    public ViewHolderHelper setTextColorRead(int viewId, Context context) {
        TextView tv = getView(viewId);
        tv.setTextColor(Color.GRAY);
        return this;
    }

    public ViewHolderHelper setTextColorUnRead(int viewId, Context context) {
        TextView tv = getView(viewId);
        tv.setTextColor(Color.BLACK);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
