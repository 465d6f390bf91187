// Stand-in for yoojia's ZXing QR encoder (not served): encodes text as a QR code bitmap with ZXing core.
package com.github.yoojia.zxing.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws each module of ZXing core's QR BitMatrix as a black or white ARGB pixel. By default the
 * code is 250 by 250 pixels, UTF-8, with no quiet zone, and encode gives null when ZXing rejects
 * the text.
 */
public class Encoder {
    private final int width;
    private final int height;
    private final int padding;
    private final String charset;

    private Encoder(Builder builder) {
        width = builder.width;
        height = builder.height;
        padding = builder.padding;
        charset = builder.charset;
    }

    /** A black-on-white QR code of the configured size, or null when the text cannot be encoded. */
    public Bitmap encode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, charset);
        hints.put(EncodeHintType.MARGIN, padding);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static class Builder {
        private int width = 250;
        private int height = 250;
        private int padding = 0;
        private String charset = "UTF-8";

        public Builder setOutputBitmapWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setOutputBitmapHeight(int height) {
            this.height = height;
            return this;
        }

        /** The quiet zone around the code, in modules. */
        public Builder setOutputBitmapPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setCharset(String charset) {
            this.charset = charset;
            return this;
        }

        public Encoder build() {
            return new Encoder(this);
        }
    }
}
