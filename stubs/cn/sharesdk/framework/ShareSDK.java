// Stand-in for ShareSDK (Mob's own repository, not served): no share service is reached; platforms are
// created by name and report each share as completed.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    static int readTimeout;
    static int connTimeout;
    static boolean debug = true;

    public static void initSDK(Context context) {
    }

    /**
     * Both timeouts are only stored and nothing here reads them, while ShareSDK applies them to
     * its network calls.
     */
    public static void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }

    public static void setConnTimeout(int timeout) {
        connTimeout = timeout;
    }

    public static void closeDebug() {
        debug = false;
    }

    /** The platform with the given NAME, or null for an unknown name. */
    public static Platform getPlatform(Context context, String name) {
        if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(context);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(context);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(context);
        } else if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(context);
        }
        return null;
    }
}
