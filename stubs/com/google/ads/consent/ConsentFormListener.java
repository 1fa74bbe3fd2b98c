// Stand-in for the consent SDK, which no registry serves: only what MainActivity calls.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** The form has loaded. */
    public void onConsentFormLoaded() {
    }

    /** The form is showing. */
    public void onConsentFormOpened() {
    }

    /** The form was closed with this choice. */
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** The form failed. */
    public void onConsentFormError(String errorDescription) {
    }
}
