/*
 * Shows toasts through the application context rather than an activity's. Every public method ends
 * in the private show(text, duration), which builds and shows the toast at once. Only the duration
 * differs, so the many short-toast names all behave the same.
 */
package com.ObdeRex.base.widget;

import android.widget.Toast;

import com.ObdeRex.base.application.ZApplication;

/**
 * Toasts on the application context, so they outlive the screen that shows them. Every name shows
 * a short toast except showLong.
 */
public class ToastUtil {

    private static void show(CharSequence text, int duration) {
        // Makes and shows the toast in one step and keeps no reference to it, so a call cannot
        // cancel or replace an earlier toast.
        Toast.makeText(ZApplication.getAppContext(), text, duration).show();
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // getText keeps any styling the string resource carries.
        show(ZApplication.getAppContext().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showError(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showHint(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showTip(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showTips(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showText(String text) {
        show(text, Toast.LENGTH_SHORT);
    }
}
