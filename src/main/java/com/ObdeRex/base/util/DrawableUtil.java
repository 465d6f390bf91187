package com.ObdeRex.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class DrawableUtil {

    /**
     * Decodes a bitmap resource as RGB_565 (half the memory of ARGB_8888) for large backgrounds;
     * a resource that is not a bitmap is loaded as a normal drawable.
     */
    public static Drawable readDrawable(Context context, int resId) {
        Resources res = context.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 has no alpha channel, so transparent pixels are lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        InputStream in = res.openRawResource(resId);
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            // The stream is closed even when decoding throws.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        if (bitmap == null) {
            // Resources that do not decode as bitmaps, such as XML drawables, take this path.
            return res.getDrawable(resId);
        }
        return new BitmapDrawable(res, bitmap);
    }
}
