// Stand-in for the consent SDK, which no registry serves: only what MainActivity calls. The form is
// a plain dialog with a line of text; no privacy page is fetched.
package com.google.ads.consent;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.net.URL;

public class ConsentForm {

    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
    }

    /** Loads the form, then tells the listener that it has loaded. */
    public void load() {
        loaded = true;
        listener.onConsentFormLoaded();
    }

    /** Shows a loaded form, then tells the listener that it is showing. */
    public void show() {
        if (!loaded) {
            return;
        }
        TextView text = new TextView(context);
        text.setPadding(32, 32, 32, 32);
        text.setText("Ad consent form (stand-in)\nPrivacy policy: " + privacyUrl);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        // Closing this dialog never calls onConsentFormClosed, unlike the SDK's form, which
        // reports the user's choice.
        dialog.show();
        listener.onConsentFormOpened();
    }

    public static class Builder {

        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder withPersonalizedAdsOption() {
            // This returns the builder without recording the option, whereas the SDK's builder
            // adds that choice to the form.
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
