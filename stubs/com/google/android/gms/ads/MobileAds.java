// Stand-in for the ads SDK, whose ads come from a server that can't be reached here: only what
// MainActivity calls, under the SDK's own names.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initialises the ads service: the stand-in has nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }
}
