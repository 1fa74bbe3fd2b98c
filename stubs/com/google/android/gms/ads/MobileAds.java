// Stand-in for the ads SDK, which no registry serves: only what MainActivity calls. It reaches no
// ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initialises the ads service: the stand-in has nothing to set up. */
    public static void a(Context context, String applicationId) {
    }
}
