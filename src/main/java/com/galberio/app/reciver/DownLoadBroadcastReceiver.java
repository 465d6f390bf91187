/*
 * Reacts to a finished system download. When the completed id matches the id kept by SysCache, it
 * clears that id and opens the downloaded file with the package installer.
 */
package com.galberio.app.reciver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galberio.app.common.cache.SysCache;

public class DownLoadBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		long completeDownLoadId = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		long kjmDownLoadID = SysCache.init(context).getPlato();

		if (intent.getAction().equals(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				&& kjmDownLoadID == completeDownLoadId) {

			// Resetting the stored id to 0 means a repeat broadcast for the same download no
			// longer matches, so the installer opens only once.
			SysCache.init(context).setPlato(0L);
			DownloadManager downManager = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);

			Uri apkUri = downManager.getUriForDownloadedFile(completeDownLoadId);
			// getUriForDownloadedFile returns null when the download failed or no longer exists;
			// nothing is launched in that case.
			if (apkUri == null) {
				return;
			}
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(
					apkUri,
					"application/vnd.android.package-archive");
			// A receiver's context is not an activity, so starting one needs a new task.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(install);

		}
	}

}
