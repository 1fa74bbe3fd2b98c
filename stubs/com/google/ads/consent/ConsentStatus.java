// Stand-in for the consent SDK, which no registry serves: only what MainActivity calls.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
