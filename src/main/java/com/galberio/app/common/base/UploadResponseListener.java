/*
 * Handles the raw reply of an image upload for BasePicSelectActivity. It hides the loading dialog,
 * logs the reply and calls onUploadOK, then parses it into UploadResponse. A successful result
 * goes to onUploadSuccess; otherwise respDesc is shown as a toast.
 */
package com.galberio.app.common.base;

import com.ObdeRex.base.util.JsonUtil;
import com.ObdeRex.base.util.LogUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.galberio.app.http.response.UploadResponse;

/**
 * 图片上传结果的监听
 */
class UploadResponseListener implements Response.Listener<Object> {
    final BasePicSelectActivity activity;

    UploadResponseListener(BasePicSelectActivity activity){
        this.activity = activity;
    }
    public void handleUploadResponse(String resp) {
        activity.dismissLoadingDialog();
        VolleyLog.d(resp);
        activity.onUploadOK();
        // 接口解析
        UploadResponse respose = JsonUtil.fromJson(resp,
                UploadResponse.class);
        if (respose.isOK()) {
            LogUtil.info(respose.toJson());
            activity.onUploadSuccess(respose);
        } else {
            ToastUtil.show(respose.respDesc);
        }
    }

    @Override
    public void onResponse(Object response) {
        // The reply must arrive as a String; any other type throws a ClassCastException.
        handleUploadResponse((String) response);
    }

}
