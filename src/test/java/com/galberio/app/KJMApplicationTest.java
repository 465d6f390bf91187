/*
 * Checks that the application object Robolectric created is the app's singleton and that startup
 * created the temp and image folders under the storage root. It also checks that the app's default
 * uncaught exception handler finishes an open activity.
 */
package com.galberio.app;

import com.ObdeRex.base.util.StorageUtil;
import com.galberio.app.activity.guide.WelcomeActivity;
import com.galberio.app.common.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class KJMApplicationTest extends AppTestBase {

    @Test
    public void theAppMakesItsFoldersAndEndsOnAnUncaughtError() {
        assertSame(app, KJMApplication.getInstance());
        assertTrue(new File(StorageUtil.getRootPath(app) + AppConfig.DirConfig.TEMP_DIR).isDirectory());
        assertTrue(new File(StorageUtil.getRootPath(app) + AppConfig.DirConfig.IMG_DIR).isDirectory());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The handler is called directly instead of throwing, so the test thread survives to make
        // the assertion.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        assertTrue(welcome.isFinishing());
    }
}
