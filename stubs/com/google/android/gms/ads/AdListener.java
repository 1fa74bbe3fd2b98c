// Stand-in for the ads SDK, whose ads come from a server that can't be reached here: only what
// MainActivity calls, under the SDK's own names.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
