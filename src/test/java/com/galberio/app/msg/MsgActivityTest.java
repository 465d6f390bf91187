/*
 * Tests the message center, which is opened through its implicit action. The center holds one
 * fragment per message type, found by the "msgType" argument each fragment was given. Switching to
 * the second page loads type 2. A long press followed by a dialog confirm deletes a message on the
 * server. Leaving with back clears the unread flag in InfCache.
 */
package com.galberio.app.msg;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.msg.MsgActivity;
import com.galberio.app.common.cache.InfCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MsgActivityTest extends AppTestBase {

    private MsgActivity open() throws InterruptedException {
        Intent intent = new Intent("activity.kjm.msgactivity");
        // Checks that the implicit action resolves to MsgActivity in the manifest before building
        // the activity with that same intent.
        assertEquals(MsgActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        waitForServer();
        return activity;
    }

    /** The page of the tab whose fragment asked for msgType. */
    private static View tab(MsgActivity activity, int msgType) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getArguments().getInt("msgType") == msgType) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab for msgType " + msgType);
    }

    private static ListView list(MsgActivity activity, int msgType) {
        return (ListView) tab(activity, msgType).findViewById(R.id.listview_lv);
    }

    private static String title(ListView list, int position) {
        TextView title = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.msg_item_title);
        return title.getText().toString();
    }

    @Test
    public void theMessageCenterListsBothTabsAndDeletesOnLongPress() throws Exception {
        loginAs("13800000001", "123456");
        // Sets the unread flag so the back press below can be seen to clear it.
        InfCache.init(app).setMsgFlag(1);
        MsgActivity activity = open();
        ListView system = list(activity, 1);
        assertEquals(1, system.getAdapter().getCount());
        assertEquals("欢迎使用", title(system, 0));
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.indictor_viewPager)).setCurrentItem(1);
        waitForServer();
        assertEquals("赵女士", title(list(activity, 2), 0));

        system.getOnItemLongClickListener().onItemLongClick(system, null, 0, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
        assertEquals(0, system.getAdapter().getCount());

        // Back clears the unread flag and finishes the screen.
        activity.onBackPressed();
        assertFalse(InfCache.init(app).getMsgFlag());
        assertTrue(activity.isFinishing());
        // the server keeps the deletion
        TextView empty = (TextView) tab(open(), 1).findViewById(R.id.list_empty_view);
        assertEquals("亲，暂无消息哦~", empty.getText().toString());
    }
}
