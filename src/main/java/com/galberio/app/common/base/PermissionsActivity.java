/*
 * Requests a set of runtime permissions for a caller and reports back through the activity result.
 * launch passes the permission names in an intent extra, and onCreate rejects any start without
 * it. Each onResume checks for denied permissions and either asks the system or finishes with
 * result 0. A refusal shows a help dialog whose buttons either quit with result 1 or open the
 * app's settings page, and coming back from settings triggers a fresh check.
 */
package com.galberio.app.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.galberio.app.R;
import com.galberio.app.util.PermissionChecker;

/**
 * 申请android M的系统权限
 *
 * @see PermissionsActivity#launch(Activity, int, String...)
 */

public class PermissionsActivity extends AppCompatActivity {
    private PermissionChecker permissionChecker;
    private boolean shouldRequest;// true 需要弹出权限申请框 false 不需要弹出权限申请框

    public static void launch(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra("com.galberio.app.permission.extra_permission", permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || !getIntent().hasExtra("com.galberio.app.permission.extra_permission")) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_permissions);
        permissionChecker = new PermissionChecker(this);
        shouldRequest = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldRequest) {
            String permissions[] = getRequestedPermissions();// 获取申请的权限
            if (permissionChecker.hasDeniedPermission(permissions)) {// 存在权限没有授权
                askPermissions(permissions);// 请求授权
            } else {// 权限已经都授权了
                // Nothing is missing, so the activity closes at once with result 0, the same code
                // used when the user grants everything.
                finishCancelled();
            }
        } else {
            // Skips the resume that follows a refusal, so the system prompt is not shown again
            // right away. The flag is then restored, so the next resume, such as coming back from
            // settings, checks again.
            shouldRequest = true;
        }
    }

    private String[] getRequestedPermissions() {
        return getIntent().getStringArrayExtra("com.galberio.app.permission.extra_permission");
    }

    private void askPermissions(String... permissions) {
        // onRequestPermissionsResult checks for request code 0; with any other code the help
        // dialog would always appear.
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    private void finishCancelled() {
        setResult(0);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && allGranted(grantResults)) {
            shouldRequest = true;
            finishCancelled();
        } else {
            shouldRequest = false;
            showPermissionHelpDialog();
        }
    }

    /**
     * An empty grantResults array counts as all granted, because the loop finds no denial.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        builder.setNegativeButton(R.string.quit, new PermissionQuitListener(this));
        builder.setPositiveButton(R.string.settings, new PermissionSettingsListener(this));
        builder.show();
    }

    final void openAppSettings() {
        // Opens this app's own details page in the system settings, where the user can grant
        // permissions by hand. PermissionSettingsListener calls it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
