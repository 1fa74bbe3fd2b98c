// Stand-in for the ads SDK, which no registry serves: only what MainActivity calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
