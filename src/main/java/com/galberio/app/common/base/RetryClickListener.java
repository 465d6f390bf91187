/*
 * Click handler for the error layout's retry icon; each click calls the fragment's loadData again.
 */
package com.galberio.app.common.base;

import android.view.View;

/**
 * 重试按钮的点击事件的监听
 */
class RetryClickListener implements View.OnClickListener{

    final BaseRequestFragment fragment;

    RetryClickListener(BaseRequestFragment fragment){
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        fragment.loadData();
    }

}
