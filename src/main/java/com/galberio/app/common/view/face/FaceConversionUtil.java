package com.galberio.app.common.view.face;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns expression codes such as "[smile]" in comment text into their images. The table comes
 * from the asset file "emoji": one "drawableName,[code]" per line, the drawable being a resource
 * of the app; codes without an entry stay as text.
 */
public class FaceConversionUtil {
    private static final String EMOJI_ASSET = "emoji";
    /**
     * One bracketed code with no brackets inside, at least one character long: "a[[smile]]b"
     * yields only "[smile]", and "[]" never matches.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static FaceConversionUtil instance;

    /** Expression code to drawable resource name. */
    private final Map<String, String> faces = new HashMap<String, String>();

    private FaceConversionUtil() {
    }

    /**
     * Created on first use under the class lock, so all callers share one instance and one table.
     */
    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /** Reads the expression table from the assets. */
    public void getFileText(Application application) {
        Map<String, String> read = new HashMap<String, String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(application.getAssets().open(EMOJI_ASSET), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                // Lines without a comma, or with the comma first, are skipped.
                if (comma > 0) {
                    String name = line.substring(0, comma).trim();
                    int dot = name.lastIndexOf('.');
                    // The code after the first comma is the key and the drawable name loses its
                    // extension, so "smile_01.png,[smile]" maps "[smile]" to "smile_01"; a
                    // repeated code keeps its last line.
                    read.put(line.substring(comma + 1).trim(), dot > 0 ? name.substring(0, dot) : name);
                }
            }
        } catch (IOException e) {
            // No table: codes stay as text.
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The table is built aside and swapped in under the lock, so readers never see it half
        // filled; if reading fails partway, the lines read so far still replace the old table.
        synchronized (faces) {
            faces.clear();
            faces.putAll(read);
        }
    }

    /** The text with each known expression code shown as its image. */
    public SpannableString getExpressionString(Context context, String text) {
        // A null text gives an empty result.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = CODE.matcher(spannable);
        // Each image is 20 dp square; at density 3.0 that is 60 px.
        int size = Math.round(20 * context.getResources().getDisplayMetrics().density);
        while (matcher.find()) {
            String name;
            synchronized (faces) {
                name = faces.get(matcher.group());
            }
            if (name == null) {
                continue;
            }
            // 0 means the app has no drawable of that name; the code then stays as text.
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
