/*
 * Click handler that calls initData on the BaseActivity it was given, once for every click of the
 * view it is attached to.
 */
package com.galberio.app.common.base;

import android.view.View;

/**
 * activity的点击事件监听
 */
class BaseActivityClickListener implements View.OnClickListener{

    final BaseActivity activity;

    BaseActivityClickListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initData();
    }

}
