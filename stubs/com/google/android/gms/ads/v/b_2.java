// Stand-in for the ads SDK's reward item type, which no registry serves: d.java names it, and
// nothing calls a member of it.
package com.google.android.gms.ads.v;

public interface b_2 {
}
