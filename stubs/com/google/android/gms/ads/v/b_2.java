// Stand-in for the ads SDK's reward item type, which no served version holds under this name:
// d.java names it, and nothing calls a member of it.
package com.google.android.gms.ads.v;

public interface b_2 {
}
