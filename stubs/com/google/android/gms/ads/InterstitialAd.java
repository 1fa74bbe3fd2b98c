// Stand-in for the ads SDK, whose ads come from a server that can't be reached here: only what
// MainActivity calls, under the SDK's own names. Every load succeeds at once, and the ad is a
// plain dialog with a line of text; closing it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored and the listener hears nothing. In the SDK, a load ends with
        // onAdLoaded or onAdFailedToLoad.
        loaded = true;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up; the listener hears when it closes. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView text = new TextView(context);
        text.setPadding(32, 32, 32, 32);
        text.setText("Interstitial ad (stand-in)\n" + adUnitId);
        Dialog ad = new Dialog(context);
        ad.setContentView(text);
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        ad.show();
    }
}
