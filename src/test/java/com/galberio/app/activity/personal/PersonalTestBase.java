package com.galberio.app.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;
import com.soundcloud.android.crop.Crop;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens the personal screens from Tab5 as a user does, and answers their dialogs. */
public abstract class PersonalTestBase extends AppTestBase {
    /** The main screen that {@link #fromTab5} opened the screen from. */
    protected TabMainActivity main;

    /** Taps the Tab5 entry with the given id and starts the screen it opens. */
    protected <A extends Activity> A fromTab5(int entryId, Class<A> expected) throws InterruptedException {
        // A new main screen is built on each call, and main is replaced so tests can check it
        // afterwards.
        main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.tabmain_viewPager)).setCurrentItem(4, false);
        // Index 4 is the fifth page, Tab5. Its data must load before the entry is tapped.
        waitForServer();
        main.findViewById(entryId).performClick();
        A screen = follow(main, expected);
        waitForServer();
        return screen;
    }

    /**
     * Throws ClassCastException if the latest dialog is not a MaterialDialog, and returns null if
     * none was shown.
     */
    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the text into the open input dialog and confirms it. */
    protected static void answer(String text) throws InterruptedException {
        MaterialDialog d = dialog();
        d.getInputEditText().setText(text);
        // The positive button submits the input, and any request it starts is awaited.
        d.getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
    }

    /** Taps an item of the open list dialog. */
    protected static void pick(int position) {
        ListView list = dialog().getListView();
        // The position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps (or long-presses) a cell of a one-page picture grid. */
    protected static void tapCell(Activity screen, int position, boolean longPress) {
        // The pager's first child is taken as the grid, so only the first page is reachable.
        ViewGroup pager = (ViewGroup) screen.findViewById(R.id.my_viewpage);
        GridView grid = (GridView) pager.getChildAt(0);
        View cell = grid.getAdapter().getView(position, null, grid);
        if (longPress) {
            // Calls the listener directly, which throws NullPointerException if the grid has no
            // long-click listener.
            grid.getOnItemLongClickListener().onItemLongClick(grid, cell, position, position);
        } else {
            grid.performItemClick(cell, position, position);
        }
    }

    /** Answers the open picture dialog with a gallery pick and a crop, as the two screens would. */
    protected void pickPicture(Activity screen) throws Exception {
        // Item 1 of the picture dialog must be the gallery choice.
        pick(1);
        ShadowActivity.IntentForResult pickImage = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, pickImage.requestCode);
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Returns the file as the gallery result, which must lead the screen to ask for a crop.
        shadowOf(screen).receiveResult(pickImage.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // The cropped file is written to the output path the screen itself requested.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5});
        // The upload starts from the crop result, hence the wait.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        waitForServer();
    }

    /**
     * Taps the positive button of the latest dialog and waits for any request it started.
     */
    protected static void confirm() throws InterruptedException {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
    }

    /**
     * Only the latest toast is read; earlier toasts go unchecked.
     */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
