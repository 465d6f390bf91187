/*
 * Volley error callback for image uploads. It hides the activity's loading dialog, logs the
 * message and still calls onUploadOK, just as the success path does.
 */
package com.galberio.app.common.base;

import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.error.VolleyError;

/**
 * 图片上传的失败
 */
class UploadErrorListener implements Response.ErrorListener {

    final BasePicSelectActivity activity;

    UploadErrorListener(BasePicSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissLoadingDialog();
        VolleyLog.e(volleyError.getMessage());
        activity.onUploadOK();
    }
}
