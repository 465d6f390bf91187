/*
 * Tests the receiver for finished downloads. A download is enqueued, marked successful and stored
 * through setPlato as the app's update. The completion broadcast is then sent and the looper run.
 * A matching id opens the package installer and resets the stored id, while any other id is
 * ignored.
 */
package com.galberio.app.reciver;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galberio.app.AppTestBase;
import com.galberio.app.common.cache.SysCache;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DownLoadBroadcastReceiverTest extends AppTestBase {

    /**
     * Enqueues a request, marks it successful, and records its id as the app's own download, which
     * is the state the receiver compares against.
     */
    private long download() {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1/kjm.apk"));
        long id = manager.enqueue(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        SysCache.init(app).setPlato(id);
        return id;
    }

    /**
     * Broadcasts completion for the given id, then idle(0) runs the receiver.
     */
    private void complete(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle(0);
    }

    @Test
    public void theFinishedUpdateOpensTheInstaller() {
        long id = download();
        complete(id);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's data URI ends with the download id, and the stored id is reset to 0
        // after use.
        assertEquals(id, ContentUris.parseId(install.getData()));
        assertEquals(0L, (long) SysCache.init(app).getPlato());
    }

    @Test
    public void anotherDownloadIsLeftAlone() {
        long id = download();
        // id + 1 is not the stored id, so no activity starts and the stored id remains.
        complete(id + 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(id, (long) SysCache.init(app).getPlato());
    }
}
