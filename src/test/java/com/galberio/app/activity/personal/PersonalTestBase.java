package com.galberio.app.activity.personal;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.tabmain.TabMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opens the personal screens from Tab5 as a user does, and answers their dialogs. */
abstract class PersonalTestBase extends AppTestBase {

    /** Taps the Tab5 entry with the given id and starts the screen it opens. */
    protected <A extends Activity> A fromTab5(int entryId, Class<A> expected) throws InterruptedException {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.tabmain_viewPager)).setCurrentItem(4, false);
        waitForServer();
        main.findViewById(entryId).performClick();
        A screen = follow(main, expected);
        waitForServer();
        return screen;
    }

    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the text into the open input dialog and confirms it. */
    protected static void answer(String text) throws InterruptedException {
        MaterialDialog d = dialog();
        d.getInputEditText().setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
    }

    /** Taps an item of the open list dialog. */
    protected static void pick(int position) {
        ListView list = dialog().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    protected static void confirm() throws InterruptedException {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
