/*
 * Lets a subclass pick, crop and upload one image. showPickDialog records the pick type and opens
 * a two-item dialog; a camera shot is written to a temp file. Either source returns through
 * onActivityResult, which starts android-crop. After a successful crop, it reads the cropped file
 * into memory and queues an UploadRequest on VolleyUtil's queue. pickType and the camera file
 * survive recreation through the saved-instance bundle.
 */
package com.galberio.app.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ObdeRex.base.util.StorageUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galberio.app.common.config.AppConfig;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.response.UploadResponse;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 选择图片并上传的activity基类: camera or gallery, then android-crop, then a multipart POST of the
 * picture with the subclass's getUploadParams() JSON; the reply reaches onUploadSuccess.
 */
public abstract class BasePicSelectActivity extends BaseActivity {
    /**
     * The camera intent's request code. It must differ from Crop.REQUEST_PICK and
     * Crop.REQUEST_CROP, because all three share onActivityResult.
     */
    private static final int REQUEST_CAMERA = 3001;
    /**
     * The boundary must not occur inside the params JSON or the image bytes, or the body would be
     * split there.
     */
    private static final String BOUNDARY = "----kjmUploadBoundary";
    /** The showPickDialog argument: 3 (the avatar) is cropped square. */
    private int pickType;
    private File cameraFile;

    /**
     * 子类返回上传接口的参数(UpLoadRequest的json)
     */
    protected abstract String getUploadParams();

    protected abstract void onUploadSuccess(UploadResponse uploadResponse);

    /**
     * Runs when an upload ends, whether it succeeded or not.
     */
    protected void onUploadOK() {
    }

    protected void showPickDialog(int type) {
        pickType = type;
        new MaterialDialog.Builder(this)
                .title("选择图片")
                .items("拍照", "从相册选择")
                .itemsCallback(new PicSelectDialogCallback(this))
                .show();
    }

    void goCamera() {
        // The file name is always the same, so each camera shot overwrites the last one; mkdirs
        // creates the temp folder on first use.
        cameraFile = new File(StorageUtil.getRootPath(this) + AppConfig.DirConfig.TEMP_DIR, "camera.jpg");
        cameraFile.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full photo to cameraFile; the result intent is not read for this
        // request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pickType", pickType);
        if (cameraFile != null) {
            // Kept so that, if the activity is recreated while the camera is open,
            // onActivityResult still knows where the photo is.
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pickType = savedInstanceState.getInt("pickType", pickType);
        String path = savedInstanceState.getString("cameraFile");
        if (path != null) {
            cameraFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends silently: no crop, no upload, no toast.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            beginCrop(Uri.fromFile(cameraFile));
        } else if (requestCode == Crop.REQUEST_PICK) {
            // A gallery pick carries the chosen image's Uri in the result intent.
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            upload(Crop.getOutput(data));
        }
    }

    private void beginCrop(Uri source) {
        File dir = new File(StorageUtil.getRootPath(this) + AppConfig.DirConfig.IMG_DIR);
        dir.mkdirs();
        // The timestamp gives each crop a new file in the img folder, so an earlier crop is never
        // overwritten.
        Crop crop = Crop.of(source, Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg")));
        if (pickType == 3) {
            crop.asSquare();
        }
        crop.start(this);
    }

    /**
     * Posts the picture as multipart/form-data: a "params" part with getUploadParams() and a
     * "file" part with the image.
     */
    void upload(Uri picture) {
        byte[] image;
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; the whole image is
            // then held in memory.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            image = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            ToastUtil.show("图片读取失败");
            return;
        }
        showLoadingDialog("图片上传中...");
        // The base URL is a format string with one %s. With encryption off in SysCache it gets
        // "plain", so "a/%s/b" becomes "a/plain/b".
        String url = String.format(AppConfig.ServerUrl.getBaseUrl(), AppConfig.ServerUrl.getEncryptSuffix());
        VolleyUtil.getInstance(this).addToRequestQueue(
                new UploadRequest(url, getUploadParams(), image, new UploadResponseListener(this), new UploadErrorListener(this)));
    }

    static class UploadRequest extends Request<Object> {
        private final String params;
        private final byte[] image;
        private final Response.Listener<Object> listener;

        UploadRequest(String url, String params, byte[] image, Response.Listener<Object> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, errorListener);
            this.params = params;
            this.image = image;
            this.listener = listener;
        }

        @Override
        public String getBodyContentType() {
            // The header carries the bare boundary, while the body puts "--" before it to mark
            // each part.
            return "multipart/form-data; boundary=" + BOUNDARY;
        }

        @Override
        public byte[] getBody() {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Two parts: "params" holds the JSON and "file" holds the JPEG bytes. Each part's
            // headers end with a blank line (CRLF CRLF).
            String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"params\"\r\n"
                    + "Content-Type: application/json; charset=utf-8\r\n\r\n" + params + "\r\n--" + BOUNDARY
                    + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"image.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n";
            body.write(head.getBytes(StandardCharsets.UTF_8), 0, head.getBytes(StandardCharsets.UTF_8).length);
            body.write(image, 0, image.length);
            // The closing delimiter adds "--" after the boundary to end the multipart body.
            byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8);
            body.write(tail, 0, tail.length);
            return body.toByteArray();
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            // The reply is not parsed here. It is passed on as a raw UTF-8 string to the listener
            // given to the constructor.
            return Response.success((Object) new String(response.data, StandardCharsets.UTF_8),
                    HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(Object response) {
            listener.onResponse(response);
        }
    }
}
