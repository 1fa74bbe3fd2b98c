// Stand-in for the consent SDK, which no registry serves: only what MainActivity calls.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    /** The user's consent status is known. */
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** The status could not be updated. */
    void onFailedToUpdateConsentInfo(String errorDescription);
}
