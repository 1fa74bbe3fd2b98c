/*
 * Launches MainActivity through AppLauncher with the fake networks set online or offline. It
 * checks the buttons, the share item, the consent flow, the interstitial ads, the store intents
 * and which screen each button starts. start sets connectivity and then launches, so each call
 * gives a new activity over the same application; preferences written in a test are still there
 * for a later launch in that test. clickAndGetStarted takes the next started intent from the
 * activity's shadow, returning its class name or null when the click started nothing.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.korean.alphabet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(boolean online) throws Exception {
        AppLauncher.connectNetworks(online);
        return (MainActivity) AppLauncher.launch();
    }

    private static String clickAndGetStarted(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // Each read removes the intent from the shadow's queue, so successive clicks on one
        // activity are checked one at a time.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void launcherStartsMainActivityWithSixButtonsUnderAnActionBarWithShare() throws Exception {
        MainActivity activity = start(true);

        for (int id : new int[] {R.id.btnRate, R.id.consonants, R.id.doubleconsonants, R.id.vowels, R.id.letters, R.id.Level2}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.getSupportActionBar().isShowing());
        // The options menu is built into a RoboMenu, and a null title on the share item would fail
        // here.
        RoboMenu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.share).getTitle());
    }

    @Test
    public void consentFormIsShownOnFirstStartAndAStoredNonPersonalizedChoiceIsKept() throws Exception {
        // On a fresh application no status is stored, so the stored status is UNKNOWN. The
        // activity must then keep the built form in consentForm and show it as the newest dialog.
        MainActivity first = start(true);
        assertNotNull(first.consentForm);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // A second launch in the same test reads the stored NON_PERSONALIZED status and must build
        // no form.
        MainActivity next = start(true);
        assertNull(next.consentForm);
        final AtomicReference<ConsentStatus> stored = new AtomicReference<>();
        // The consent library answers from preferences inside this call, so stored is already set
        // when the assertion runs. This proves the second launch did not overwrite the choice.
        consent.requestConsentInfoUpdate(new String[0], new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                stored.set(consentStatus);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });
        assertEquals(ConsentStatus.NON_PERSONALIZED, stored.get());
    }

    @Test
    public void aReadyInterstitialIsShownBeforeTheScreenAndItsCloseLoadsAnother() throws Exception {
        MainActivity activity = start(true);
        // Taken before any click, this is the consent dialog, so the ad can be told apart from it.
        Dialog consentForm = ShadowDialog.getLatestDialog();

        // Because connectivity is on, an ad is loaded by now. The click must show it and still
        // start Consonants.
        assertEquals(Consonants.class.getName(), clickAndGetStarted(activity, R.id.consonants));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(consentForm, ad);
        assertTrue(ad.isShowing());

        // The shown ad is used up: until it closes, screens open with no ad.
        assertEquals(Vowels.class.getName(), clickAndGetStarted(activity, R.id.vowels));
        assertSame(ad, ShadowDialog.getLatestDialog());

        // Dialog delivers its dismiss callback through a message on the main looper. Idling runs
        // it, and with it the ad's close handler, which must load the next ad.
        ad.dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(DoubleConsonants.class.getName(), clickAndGetStarted(activity, R.id.doubleconsonants));
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        // A different, showing dialog proves that a new ad was loaded after the close and shown on
        // this click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        MainActivity activity = start(true);

        activity.findViewById(R.id.btnRate).performClick();

        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.korean.alphabet"), rate.getData());
        // The intent is addressed to the Play Store app package, so it opens the store rather than
        // a browser.
        assertEquals("com.android.vending", rate.getPackage());
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() throws Exception {
        MainActivity activity = start(true);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.korean.alphabet", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void consonantsDoubleConsonantsAndVowelsOpenOnlineAndOffline() throws Exception {
        // Each pass launches a new activity, so the offline pass does not see the online one's
        // started intents.
        for (boolean online : new boolean[] {true, false}) {
            MainActivity activity = start(online);
            assertEquals(Consonants.class.getName(), clickAndGetStarted(activity, R.id.consonants));
            assertEquals(DoubleConsonants.class.getName(), clickAndGetStarted(activity, R.id.doubleconsonants));
            assertEquals(Vowels.class.getName(), clickAndGetStarted(activity, R.id.vowels));
        }
    }

    @Test
    public void lettersAndLevel2OpenOnlyWhileConnected() throws Exception {
        MainActivity online = start(true);
        assertEquals(letters.class.getName(), clickAndGetStarted(online, R.id.letters));
        assertEquals(Lettertwo.class.getName(), clickAndGetStarted(online, R.id.Level2));

        MainActivity offline = start(false);
        for (int id : new int[] {R.id.letters, R.id.Level2}) {
            // Clearing the toasts makes the latest toast come from this click alone. A null start
            // with that toast shows the button refused to open its screen offline.
            ShadowToast.reset();
            assertNull(clickAndGetStarted(offline, id));
            assertEquals("no internet connection", ShadowToast.getTextOfLatestToast());
        }
    }
}
