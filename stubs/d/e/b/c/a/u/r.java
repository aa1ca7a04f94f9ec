// Stands in for the ad SDK's internals (compile-level stand-ins).
package d.e.b.c.a.u;

import android.content.Context;
import android.webkit.CookieManager;

public class r {
    public static B B;
    public static class B { public E e; }
    public static class E { public CookieManager m(Context a) { return null; } }
}
