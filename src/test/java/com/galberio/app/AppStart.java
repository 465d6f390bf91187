/*
 * Walks through the app's first screens under Robolectric, against a stub server. It points the
 * app's factory URL at the server and grants the permissions, then starts the launcher activity.
 * After that it repeatedly starts the activity that the previous one started, up to six screens in
 * all. Each screen is idled for four seconds, its visible view tree is printed with sizes and
 * texts, and its decor view is drawn into a PNG. The server is stopped in the finally block, even
 * when a screen throws.
 */
package com.galberio.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberio.app.common.cache.SysCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the application and its launcher activity under Robolectric
 * against the server stand-in, follows each activity that gets started, prints what each screen
 * shows and writes target/start-N.png. Not a test: surefire's default patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Set before any activity is built, so the app's first requests already go to the stub
            // server.
            SysCache.init(app).setFactoryUrl(server.getBaseUrl());
            // As a user who allows what the app asks for on first start.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            System.out.println("application: " + app.getClass().getName());
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The walk ends when the package has no launch intent, when a screen started nothing,
            // or after screen 6.
            for (int screen = 1; intent != null && screen <= 6; screen++) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                // The intent is resolved through the manifest because a started intent may only
                // carry an action string rather than a class name.
                Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // Four seconds of looper time lets delayed posts, such as a splash screen's timer
                // or delivered server answers, run before the screen is read.
                ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
                System.out.println("screen " + screen + ": " + cls.getName());
                View decor = activity.getWindow().getDecorView();
                print(decor, "  ");
                // The decor view's size follows from the qualifiers: 360x640 dp at xhdpi (2x) is
                // about 720x1280 px; a decor view that was never laid out has width 0, and then
                // createBitmap throws.
                Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bmp));
                // The relative path resolves against the working directory, so a target folder
                // must exist there.
                try (OutputStream os = new FileOutputStream("target/start-" + screen + ".png")) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                // getNextStartedActivity removes the intent it returns; null when the screen
                // started nothing, which ends the loop.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a Button or EditText, also prints its text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
