/*
 * Copies the map's "cookie" entry into the WebView CookieManager under one fixed host name. A null
 * or empty value, or a null manager, leaves cookies unchanged.
 */
package d.e.b.c.g.a;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

public final class nv implements jv {
    public final Context a;

    @Override
    public final void a(Map<String, String> map) {
        String cookie = map.get("cookie");
        if (!TextUtils.isEmpty(cookie)) {
            CookieManager cookieManager = d.e.b.c.a.u.r.B.e.m(a);
            if (cookieManager != null) {
                cookieManager.setCookie("googleads.g.doubleclick.net", cookie);
            }
        }
    }

    public nv(Context a) {
        this.a = a;
    }
}
