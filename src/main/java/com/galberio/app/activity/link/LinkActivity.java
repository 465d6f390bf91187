/*
 * Handles links that use the "kjmscheme" scheme and shows no screen of its own. It reads the host
 * and the "openValue" query parameter, and the host chooses an action-named Intent and the extra
 * it carries. The activity then starts that Intent and finishes on every path. If openValue is set
 * but the host matches none of the known names, it falls back to the tab main action with no
 * extras.
 */
package com.galberio.app.activity.link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ObdeRex.base.util.StringUtil;

/**
 * 功能：解析跳转链接的uri参数并传递
 */
public class LinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent carries no URI, nothing is started; the activity just finishes.
        Uri data = getIntent().getData();
        if (data != null) {
            handleUri(data);
        }
        finish();
    }

    /**
     * 解析uri参数并传递
     */
    private void handleUri(Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(scheme)) {
                // The scheme is compared ignoring case, so "KJMSCHEME" is accepted too.
                if (scheme.equalsIgnoreCase("kjmscheme")) {
                    // 这里要注意校验传递过来的scheme或者数据，有效的scheme和数据才可启动相应的Activity，可根据实际情况自己设计
                    String host = uri.getHost();
                    String openValue = uri.getQueryParameter("openValue");
                    Intent intent = new Intent("activity.kjm.tabmainactivity");
                    Bundle bundle = new Bundle();
                    // Both host and openValue must be non-empty; otherwise nothing is started.
                    if (!StringUtil.isEmpty(host) && !StringUtil.isEmpty(openValue)) {
                        try {
                        if ("webview".equalsIgnoreCase(host)) {// webView跳转，根据自己需求设计优先级
                            String url = uri.toString().substring("kjmscheme://webview?openValue=".length());// 去掉scheme前缀和链接
                            String urlScheme = Uri.parse(url).getScheme();
                            // Any other scheme, or none, ends the handling without starting
                            // anything; onCreate still finishes the activity.
                            if (!"http".equalsIgnoreCase(urlScheme) && !"https".equalsIgnoreCase(urlScheme)) {
                                return;// 只打开网页链接
                            }
                            bundle.putString("url", url);
                            intent = new Intent("activity.kjm.kjmwebviewactivity");
                        } else if ("train".equalsIgnoreCase(host)) {// 课程id
                            // A non-numeric openValue throws here, and the catch below abandons
                            // the launch.
                            int trainId = Integer.parseInt(openValue);
                            bundle.putInt("trainId", trainId);
                            intent = new Intent("activity.kjm.beautyschoolactivity");
                        } else if ("active".equalsIgnoreCase(host)) {// 活动id
                            int activeId = Integer.parseInt(openValue);
                            bundle.putInt("activeId", activeId);
                            intent = new Intent("activity.kjm.activitydetailactivity");
                        } else if ("goods".equalsIgnoreCase(host)) {// 商品id
                            int goodsId = Integer.parseInt(openValue);
                            bundle.putInt("goodsId", goodsId);
                            intent = new Intent("activity.kjm.goodsdetailactivity");
                        }
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The extras are attached to whichever intent the host selected, including
                        // the default one.
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
