// Stand-in for the OneSignal push SDK: there is no push service, so starting it does nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /**
     * Empty here, as is setAppId; the library starts its push service.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
