// Stand-in for the ads SDK, which no registry serves: only what MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void a() {
    }
}
