/*
 * Tests the push receiver by broadcasting the push library's message and receive intents to the
 * app itself. A pass-through message becomes a notification unless push is switched off. Other
 * types also depend on login and on the order-push switch. Tapping the notification opens the
 * message detail. A bind broadcast sends the channel to the server, and the channel is kept only
 * after that request succeeds.
 */
package com.galberio.app.reciver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.msg.MsgDetailActivity;
import com.galberio.app.common.cache.BaiduCache;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.common.cache.SysCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushReceiverTest extends AppTestBase {

    /** Delivers a pass-through message as the push service does. */
    private void push(String title, String content, int msgType) {
        // Setting the package limits delivery to the app's own receiver. The custom_content object
        // carries the title, content and msgType that the receiver reads.
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, "{\"title\":\"kjm\",\"custom_content\":{\"title\":\"" + title
                + "\",\"content\":\"" + content + "\",\"msgType\":" + msgType + "}}");
        app.sendBroadcast(intent);
        idle(0);
    }

    /**
     * Lists every notification posted so far through the shadow NotificationManager.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aPushMessageIsPostedAndItsTapOpensTheMessageDetail() throws Exception {
        // Type 2 is posted without a login and sets the unread flag.
        push("系统通知", "新版本已发布", 2);
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("系统通知", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(InfCache.init(app).getMsgFlag());

        // Sending the contentIntent starts the detail screen, and its "action" extra names the
        // message center.
        notification.contentIntent.send();
        idle(0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("activity.kjm.msgdetailactivity", detail.getAction());
        assertEquals("activity.kjm.msgactivity", detail.getStringExtra("action"));
        assertEquals(MsgDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);

        // The detail screen shows the pushed title and content, and back clears the unread flag.
        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals("系统通知", ((TextView) activity.findViewById(R.id.msg_item_title)).getText().toString());
        assertEquals("新版本已发布", ((TextView) activity.findViewById(R.id.msg_item_info)).getText().toString());
        activity.onBackPressed();
        assertFalse(InfCache.init(app).getMsgFlag());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchedOffPushShowsNothing() {
        // With receive-push off, nothing is posted and the unread flag stays clear.
        SysCache.init(app).setReceivePush(false);
        push("系统通知", "新版本已发布", 2);
        assertEquals(0, posted().size());
        assertFalse(InfCache.init(app).getMsgFlag());
    }

    @Test
    public void otherTypesNeedTheLoginAndOrderPushItsSwitch() throws Exception {
        // Logged out, neither type 10 nor type 1 posts anything, yet the unread flag is still set.
        push("订单", "您有新订单", 10);
        push("消息", "您有新消息", 1);
        assertEquals(0, posted().size());
        assertTrue(InfCache.init(app).getMsgFlag());

        loginAs("13800000001", "123456");
        // Logged in with order push off, type 10 is dropped and type 1 posts. Turning order push
        // back on lets type 10 post, which makes two notifications.
        SysCache.init(app).setPushOrder(false);
        push("订单", "您有新订单", 10);
        assertEquals(0, posted().size());
        push("消息", "您有新消息", 1);
        assertEquals(1, posted().size());
        SysCache.init(app).setPushOrder(true);
        push("订单", "您有新订单", 10);
        assertEquals(2, posted().size());
    }

    /**
     * Sends a bind result with a user id and channel id, then waits for the request the receiver
     * makes to the server.
     */
    private void bind(String channelId) throws InterruptedException {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, "8001");
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId);
        app.sendBroadcast(intent);
        waitForServer();
    }

    @Test
    public void aNewChannelIsSentToTheServerAndThenKept() throws Exception {
        loginAs("13800000001", "123456");
        bind("channel-1");
        // After the server accepted the bind, the channel is stored in BaiduCache.
        assertEquals("channel-1", BaiduCache.init(app).getChannleId());
    }

    @Test
    public void aChannelTheServerNeverGotIsNotKept() throws Exception {
        // With the server stopped, the bind request fails and no channel is stored.
        server.stop();
        bind("channel-1");
        assertEquals("", BaiduCache.init(app).getChannleId());
    }
}
