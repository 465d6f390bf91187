package com.galberio.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.android.internal.util.Predicate;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.galberio.app.activity.login.LoginActivity;
import com.galberio.app.common.cache.AreaCache;
import com.galberio.app.common.cache.BaiduCache;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.http.VolleyUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh application: the process-wide singletons that the app caches (its own
 * instance, the caches, the request queue, the event bus) are reset, and the app's server setting points at a
 * new server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;
    protected StubServer server;

    @Before
    public void setUpApp() throws Exception {
        // Static singletons live on between tests that share a class loader. Clearing them makes
        // the app build new ones that hold this test's application.
        reset(KJMApplication.class, "instance");
        reset(VolleyUtil.class, "instance");
        reset(EventBus.class, "defaultInstance");
        // Each of these caches keeps its singleton in a static field named "cache".
        for (Class<?> cache : new Class<?>[]{SysCache.class, InfCache.class, DataCache.class, CartCache.class}) {
            reset(cache, "cache");
        }
        reset(AreaCache.class, "area");
        reset(BaiduCache.class, "instance");
        // a ButterKnife click turns its static debounce switch off until the looper runs; each test starts with it on
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Static field, so the target is null.
        debounce.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        // A new server on a new port for each test, so no answers or state carry over from an
        // earlier test.
        server = StubServer.start(0);
        // Runs after the resets, so the newly created SysCache is the one that holds this server's
        // address.
        SysCache.init(app).setFactoryUrl(server.getBaseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Only for static fields: set(null, ...) on an instance field throws NullPointerException.
     */
    private static void reset(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Logs in through the login screen and the server stand-in, as a user would. */
    protected void loginAs(String mobile, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone_edt)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_pwd_edt)).setText(password);
        login.findViewById(R.id.login_submit_tv).performClick();
        waitForServer();
        // The login is judged by the cached login state rather than by what the screen shows.
        if (!InfCache.init(app).isLogin()) {
            throw new AssertionError("login failed for " + mobile);
        }
    }

    /** The text of a TextView of the screen. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the server's answers have been delivered. */
    protected static void waitForServer() throws InterruptedException {
        // At least 50 rounds of 20 ms, about one second. After that it keeps going only while
        // requests are pending, and stops 15 s after the start.
        long end = System.currentTimeMillis() + 15000;
        for (int i = 0; i < 50 || (pendingRequests() > 0 && System.currentTimeMillis() < end); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Requests of the app's queue not yet answered (a slow machine may need more than a second). */
    private static int pendingRequests() {
        try {
            Field instance = VolleyUtil.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object util = instance.get(null);
            Field queue = VolleyUtil.class.getDeclaredField("mRequestQueue");
            queue.setAccessible(true);
            Object requestQueue = util == null ? null : queue.get(util);
            if (requestQueue == null) {
                return 0;
            }
            Field current = requestQueue.getClass().getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            java.util.Set<?> requests = (java.util.Set<?>) current.get(requestQueue);
            // Locked on the set itself, as RequestQueue does when it adds or finishes a request.
            synchronized (requests) {
                return requests.size();
            }
        } catch (ReflectiveOperationException e) {
            // A renamed Volley field surfaces here rather than as an endless wait.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until Fresco has fetched the image whose address ends so (at most 15 s); true if it has. */
    protected static boolean waitForImage(String addressEnd) throws InterruptedException {
        // The encoded memory cache holds fetched bytes, so a matching key means the download has
        // finished.
        MemoryCache<CacheKey, ?> fetched = ImagePipelineFactory.getInstance().getEncodedMemoryCache();
        Predicate<CacheKey> image = key -> key.toString().endsWith(addressEnd);
        long end = System.currentTimeMillis() + 15000;
        while (!fetched.contains(image) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Afterwards, any requests still pending get their answers delivered too.
        waitForServer();
        return fetched.contains(image);
    }

    protected static void idle(long seconds) {
        // Runs only tasks that fall due within the given time; idle(0) runs just what is already
        // due.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Starts what the activity started, resolved through the manifest as the system would. */
    protected <A extends Activity> A follow(Activity from, Class<A> expected) {
        // getNextStartedActivity consumes the intent, so a second call on the same activity sees
        // the next one started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        // Intents that carry only an action are resolved through the manifest, as the system
        // would.
        String name = next.getComponent() != null ? next.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        if (!name.equals(expected.getName())) {
            throw new AssertionError("started " + name + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
