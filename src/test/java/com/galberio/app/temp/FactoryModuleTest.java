/*
 * Tests the server settings screen reached from the home title bar through the sample launcher.
 * open() builds the main screen, taps the title bar, follows into SampleIndexActivity, taps its
 * first sample button and follows into FactoryModuleActivity. The tests check that submitting
 * stores the trimmed URL and the debug flag, and that leaving with back keeps the stored values.
 */
package com.galberio.app.temp;

import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.galberio.app.common.cache.SysCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FactoryModuleTest extends AppTestBase {

    private FactoryModuleActivity open() {
        // This main screen is built without an intent and without waiting for the server, unlike
        // startMain.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.findViewById(R.id.index_titlebar).performClick();
        SampleIndexActivity index = follow(main, SampleIndexActivity.class);
        index.findViewById(R.id.sample_0_btn).performClick();
        FactoryModuleActivity factory = follow(index, FactoryModuleActivity.class);
        // Lets tasks posted by the new screen run before its views are read.
        idle(0);
        return factory;
    }

    @Test
    public void theFactoryScreenPointsTheAppAtAnotherServer() throws Exception {
        // A second stub server, stopped in finally even when an assertion fails.
        StubServer other = StubServer.start(0);
        try {
            FactoryModuleActivity factory = open();
            ((CheckBox) factory.findViewById(R.id.factory_debug)).setChecked(true);
            ((TextView) factory.findViewById(R.id.factory_url)).setText(" " + other.getBaseUrl() + " ");
            factory.findViewById(R.id.factory_submit).performClick();
            assertTrue(factory.isFinishing());
            assertEquals(other.getBaseUrl(), SysCache.init(app).getFactoryUrl());
            assertTrue(SysCache.init(app).getFactoryModel());

            // With the default server stopped, this login can only be served by the other server
            // the app now points at.
            server.stop();
            loginAs("13800000001", "123456");
        } finally {
            other.stop();
        }
    }

    @Test
    public void itShowsTheStoredSettingsAPickedServerFillsTheUrlAndBackKeepsTheOldOnes() {
        String url = server.getBaseUrl();
        // Stored before opening so the screen can be checked to show the stored encrypt flag.
        SysCache.init(app).setFactoryEncrypt(true);
        FactoryModuleActivity factory = open();
        CheckBox encrypt = (CheckBox) factory.findViewById(R.id.factory_encrypt);
        assertTrue(encrypt.isChecked());
        assertFalse(((CheckBox) factory.findViewById(R.id.factory_debug)).isChecked());

        ((Spinner) factory.findViewById(R.id.factory_urls)).setSelection(2);
        idle(0);
        assertEquals("http://192.168.2.77:8080/kjm-beautician/interface/%s",
                ((TextView) factory.findViewById(R.id.factory_url)).getText().toString());
        encrypt.setChecked(false);
        // Leaving with back drops the unchecked encrypt box and the picked URL, so both stored
        // values stay as they were.
        factory.onBackPressed();
        assertTrue(factory.isFinishing());
        assertEquals(url, SysCache.init(app).getFactoryUrl());
        assertTrue(SysCache.init(app).getFactoryEncrypt());
    }
}
