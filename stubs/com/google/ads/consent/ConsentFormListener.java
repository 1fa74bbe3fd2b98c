// Stand-in for the consent SDK, which no registry serves: only what MainActivity calls.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    /** The form has loaded. */
    public void a() {
    }

    /** The form is showing. */
    public void b() {
    }

    /** The form was closed with this choice. */
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** The form failed. */
    public void a(String errorDescription) {
    }
}
