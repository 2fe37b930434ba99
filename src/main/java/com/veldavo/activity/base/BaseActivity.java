/*
 * Base for screens: onCreate shows the layout, binds the views, builds the presenter and model by
 * reflection from the subclass's type arguments and registers the activity with AppManager before
 * the subclass hooks run; onDestroy undoes these steps.
 */
package com.veldavo.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.veldavo.activity.base.appmanager.AppManager;

/**
 * Activity base: sets the layout, binds the views, makes the presenter and model from the type
 * arguments, then calls initPresenter and initView.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        mContext = this;
        // The layout must be set before ButterKnife.bind, or the views to bind would not exist
        // yet.
        setContentView(getLayout());
        ButterKnife.bind(this);
        // Index 0 is the presenter type and 1 the model type; both stay null for a raw subclass.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        AppManager.getAppManager().addActivity(this);
        // initPresenter runs only after mPresenter and mModel exist, and initView after it.
        initPresenter();
        initView();
    }

    public abstract int getLayout();

    public abstract void initPresenter();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listeners this screen added through mRxManager from the shared bus.
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
