/*
 * Base activity for app screens. On creation it registers itself with the shared ZApplication
 * instance (context, foreground flag, activity list, fragment manager) and then passes the saved
 * state to the subclass's initData; on destruction it unregisters. It wraps startActivity and
 * startActivityForResult with helpers that build an Intent from a class or an action string, add
 * an optional extras Bundle and, in some cases, finish the current screen. It also owns one lazily
 * created LoadingDialog, which is dismissed and dropped on every pause.
 */
package com.ObdeRex.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ObdeRex.base.application.ZApplication;
import com.ObdeRex.base.dialog.LoadingDialog;

public abstract class ZActivity extends FragmentActivity implements LoadingDialog.LoadingDialogListener {
    /**
     * Created on the first showLoadingDialog call. Reset to null in onPause, so the first call
     * after resuming builds a new dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until onCreate runs, then this activity itself.
     */
    public Context context = null;
    public ZApplication application = null;

    protected abstract void initData(Bundle bundle);

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.application = ZApplication.getInstance();
        this.application.setContext(this.context);
        this.application.setInBackground(false);
        this.application.addActivity(this);
        this.application.setFragmentManager(getSupportFragmentManager());
        // initData runs last, so subclasses already see context and application set and the
        // activity registered when they start loading data.
        initData(savedInstanceState);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        // Dismiss before dropping the reference, so a dialog still showing at pause time is closed
        // rather than left on screen.
        dismissLoadingDialog();
        this.loadingDialog = null;
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // The activity leaves the application's list before the framework tears it down.
        this.application.removeActivity(this);
        super.onDestroy();
    }

    protected void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    public void startAction(String action) {
        startActivity(new Intent(action));
    }

    protected void openActivityWithExtras(Class<?> pClass, Bundle extras) {
        Intent intent = new Intent(this, pClass);
        // With a null Bundle the intent is started without extras instead of passing null to
        // putExtras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActionWithExtras(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActionAndFinish(String action) {
        startActivity(new Intent(action));
        // finish follows the start request, so the new screen replaces this one in the back stack.
        finish();
    }

    protected void startActionWithExtrasAndFinish(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    public void startActionForResult(String action, int requestCode) {
        startActivityForResult(new Intent(action), requestCode);
    }

    protected void startActionForResultWithExtras(String action, int requestCode, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showLoadingDialog(String msg) {
        // An existing dialog is reused and only its message changes.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.setListener(this);
        }
        this.loadingDialog.show(msg);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override // com.ObdeRex.base.dialog.LoadingDialog.LoadingDialogListener
    public void onLoadingDialogClosed() {
    }
}
