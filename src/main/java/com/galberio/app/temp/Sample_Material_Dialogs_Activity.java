/*
 * Hosts a screen of sample buttons whose clicks reach the show methods. Each show method builds
 * one MaterialDialog through its Builder and displays it. Callback objects are built with the
 * activity, and inputEditText, progressThread, showToast and startThread are package-private, so
 * classes of this package can reach them. showToast keeps at most one toast on screen, and
 * startThread keeps a reference only to the newest thread it started. The request hooks inherited
 * from BaseActivity have empty bodies.
 */
package com.galberio.app.temp;

import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;

/**
 * Sample screen for material-dialogs: each button (bound in the $$ViewBinder) shows the dialog its
 * listener names, and the dialogs' callbacks report back through showToast.
 */
public class Sample_Material_Dialogs_Activity extends BaseActivity {

    /** The password field of the custom-view dialog, read by its callbacks. */
    EditText inputEditText;
    /** The progress loop of the determinate dialog; null when none runs. */
    Thread progressThread;
    private Toast toast;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // The layout must be set before binding, because the $$ViewBinder's findRequiredView calls
        // need the buttons of this layout and throw when one is missing.
        setContentView(R.layout.activity_sample_material_dialogs);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onRequestSuccess(Object data, int requestId) {
    }

    @Override
    protected void onRequestError(VolleyError error) {
    }

    /**
     * Cancels the previous toast first, so quick callbacks do not queue up.
     */
    void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        // The new toast is kept in the field so that the next call can cancel it.
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Resolves the string resource and then goes through the String version, so the previous toast
     * is cancelled here too.
     */
    void showToast(int messageId) {
        showToast(getString(messageId));
    }

    void startThread(Runnable run) {
        // interrupt only sets the old thread's flag; the old loop ends only if its Runnable checks
        // that flag, so two loops can run side by side for a while.
        if (progressThread != null) {
            progressThread.interrupt();
        }
        // The field always points at the newest thread, so the next call interrupts that one.
        progressThread = new Thread(run);
        progressThread.start();
    }

    void showBasic() {
        new MaterialDialog.Builder(this).title("Use location services?")
                .content("Let apps determine your location, even when none are running.")
                .positiveText("Agree").negativeText("Disagree").show();
    }

    void showBasicNoTitle() {
        new MaterialDialog.Builder(this).content("Let apps determine your location, even when none are running.")
                .positiveText("Agree").negativeText("Disagree").show();
    }

    void showBasicLongContent() {
        StringBuilder content = new StringBuilder();
        // Thirty paragraphs make the content taller than the screen; trim removes the final pair
        // of line breaks, so the text ends with paragraph 30.
        for (int i = 1; i <= 30; i++) {
            content.append("Paragraph ").append(i).append(": a long content scrolls inside the dialog while the buttons stay in view.\n\n");
        }
        new MaterialDialog.Builder(this).title("Long content").content(content.toString().trim())
                .positiveText("Agree").negativeText("Disagree").show();
    }

    void showBasicIcon() {
        // limitIconToDefaultSize scales the drawable down to the library's standard icon size
        // beside the title.
        new MaterialDialog.Builder(this).iconRes(R.drawable.beauty_artist_icon).limitIconToDefaultSize()
                .title("Dialog with icon").content("The icon sits beside the title.")
                .positiveText("Allow").negativeText("Deny").show();
    }

    void showStacked() {
        // StackingBehavior.ALWAYS stacks the buttons vertically whatever their width.
        new MaterialDialog.Builder(this).title("Stacked buttons").content("Buttons stack when their text is long.")
                .positiveText("Turn on speed boost").negativeText("No thanks")
                .stackingBehavior(StackingBehavior.ALWAYS).show();
    }

    void showNeutral() {
        new MaterialDialog.Builder(this).title("Neutral button").content("A third button sits apart from the other two.")
                .positiveText("Agree").negativeText("Disagree").neutralText("More info").show();
    }

    void showCallbacks() {
        // onAny sends positive, negative and neutral presses to one callback instead of one
        // callback per button.
        new MaterialDialog.Builder(this).title("Button callbacks").content("Each button reports its name.")
                .positiveText("Agree").negativeText("Disagree").neutralText("More info")
                .onAny(new ButtonActionCallback(this)).show();
    }

    void showList() {
        // The dialog has no buttons; a tap on an entry of the string array goes to the callback.
        new MaterialDialog.Builder(this).title("List").items(R.array.sample_dialog_items)
                .itemsCallback(new IndexedItemCallback(this)).show();
    }

    void showListNoTitle() {
        new MaterialDialog.Builder(this).items(R.array.sample_dialog_items)
                .itemsCallback(new IndexedItemCallbackTwo(this)).show();
    }

    void showLongList() {
        // Fifty labels: i runs from 0 to 49 and the label adds 1, giving "Item 1" to "Item 50".
        // The cancel button gives a way out without choosing.
        String[] items = new String[50];
        for (int i = 0; i < items.length; i++) {
            items[i] = "Item " + (i + 1);
        }
        new MaterialDialog.Builder(this).title("Long list").items((CharSequence[]) items)
                .itemsCallback(new IndexedItemCallbackThree(this)).positiveText(android.R.string.cancel).show();
    }

    void showListLongItems() {
        new MaterialDialog.Builder(this).title("Long items").items(R.array.sample_dialog_long_items)
                .itemsCallback(new IndexedItemCallbackFour(this)).positiveText(android.R.string.cancel).show();
    }

    void showSingleChoice() {
        // The 2 preselects the third entry of the array; because positiveText is set, the callback
        // runs when Choose is pressed.
        new MaterialDialog.Builder(this).title("Single choice").items(R.array.sample_dialog_items)
                .itemsCallbackSingleChoice(2, new SingleChoiceCallback(this)).positiveText("Choose").show();
    }

    void showSingleChoiceLongItems() {
        new MaterialDialog.Builder(this).title("Single choice, long items").items(R.array.sample_dialog_long_items)
                .itemsCallbackSingleChoice(2, new SingleChoiceCallbackAlt(this)).positiveText("Choose").show();
    }

    /**
     * The neutral button clears the checks, so buttons do not close the dialog; back or a tap
     * outside does.
     */
    void showMultiChoice() {
        // The array {1, 3} starts the dialog with the second and fourth entries checked.
        new MaterialDialog.Builder(this).title("Multi choice").items(R.array.sample_dialog_items)
                .itemsCallbackMultiChoice(new Integer[]{1, 3}, new MultiChoiceSummaryCallback(this))
                .positiveText("Choose").neutralText("Clear").onNeutral(new ClearSelectionCallback(this))
                .autoDismiss(false).show();
    }

    void showMultiChoiceLimited() {
        // Starts with only the second entry checked.
        new MaterialDialog.Builder(this).title("Choose at most two").items(R.array.sample_dialog_items)
                .itemsCallbackMultiChoice(new Integer[]{1}, new SelectionLimitCallback(this))
                .positiveText("Choose").show();
    }

    void showMultiChoiceLongItems() {
        new MaterialDialog.Builder(this).title("Multi choice, long items").items(R.array.sample_dialog_long_items)
                .itemsCallbackMultiChoice(new Integer[]{0}, new MultiChoiceSummaryCallback2(this))
                .positiveText("Choose").show();
    }

    void showCustomList() {
        // A custom adapter built from the same string array takes the place of the plain items,
        // and its taps go to ItemClickCallback.
        new MaterialDialog.Builder(this).title("Custom list")
                .adapter(new ButtonListAdapter(this, R.array.sample_dialog_items), new ItemClickCallback(this)).show();
    }

    void showCustomView() {
        // build() instead of show() returns the dialog before it appears, so the password field
        // and checkbox inside the custom view can be looked up and wired first; the true wraps
        // that view in a scroll container.
        MaterialDialog dialog = new MaterialDialog.Builder(this).title("Connect to network")
                .customView(R.layout.dialog_sample_password, true)
                .positiveText("Connect").negativeText(android.R.string.cancel)
                .onPositive(new PasswordSubmitCallback(this)).build();
        // Each showing replaces the field with the new dialog's password field, so its callbacks
        // read the dialog that is open now.
        inputEditText = (EditText) dialog.getCustomView().findViewById(R.id.sample_password);
        CheckBox showPassword = (CheckBox) dialog.getCustomView().findViewById(R.id.sample_show_password);
        showPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        dialog.show();
    }

    void showThemed() {
        new MaterialDialog.Builder(this).title("Dark theme").content("The same dialog on a dark background.")
                .positiveText("Agree").negativeText("Disagree").theme(Theme.DARK).show();
    }

    void showShowCancelDismissCallbacks() {
        // Android also dismisses a dialog that is cancelled, so back or a tap outside fires the
        // cancel listener and then the dismiss listener, while Close fires only the dismiss
        // listener.
        new MaterialDialog.Builder(this).title("Show, cancel, dismiss").content("Each event shows a toast.")
                .positiveText("Close").showListener(new ShowListener(this))
                .cancelListener(new CancelListener(this)).dismissListener(new DismissListener(this)).show();
    }

    void showInputDialog() {
        // The person-name variation adjusts the keyboard for names; "Name" is the hint and the
        // field starts empty.
        new MaterialDialog.Builder(this).title("Input").content("What is your name?")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                .input("Name", "", new GreetingInputCallback(this)).show();
    }

    /**
     * The callback runs on every change and turns the submit button off while the text is "hello".
     */
    void showInputDialogCustomInvalidation() {
        // The false disallows empty input, so Submit is also off while the field is empty, on top
        // of the "hello" rule.
        new MaterialDialog.Builder(this).title("Input").content("Anything but \"hello\".")
                .inputType(InputType.TYPE_CLASS_TEXT).positiveText("Submit").alwaysCallInputCallback()
                .input("Text", "", false, new CustomInvalidationInputCallback()).show();
    }

    void showProgressDeterminateDialog() {
        // A determinate bar with a maximum of 150 that shows its minimum and maximum numbers; the
        // show and cancel listeners are built with the activity.
        new MaterialDialog.Builder(this).title("Progress").content("Please wait...")
                .progress(false, 150, true).cancelListener(new ThreadCancelListener(this))
                .showListener(new ProgressShowListener(this)).show();
    }

    void showProgressIndeterminateDialog() {
        // true makes the progress indeterminate, so the maximum of 0 is never used and a spinner
        // is shown.
        new MaterialDialog.Builder(this).title("Progress").content("Please wait...").progress(true, 0).show();
    }

    void showProgressHorizontalIndeterminateDialog() {
        // progressIndeterminateStyle(true) draws the indeterminate progress as a horizontal bar
        // instead of a circle.
        new MaterialDialog.Builder(this).title("Progress").content("Please wait...").progress(true, 0)
                .progressIndeterminateStyle(true).show();
    }
}
