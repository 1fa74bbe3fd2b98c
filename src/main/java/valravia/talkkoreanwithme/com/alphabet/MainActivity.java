/*
 * Serves as the app's home screen. It gathers ad consent, keeps an interstitial ad loaded, and
 * opens the lesson screens. On creation it requests consent status. For an unknown status it
 * builds, loads and shows a consent form when the user may be in the EEA; otherwise it stores a
 * status. It then initializes the ads SDK and starts loading the interstitial. Each lesson button
 * shows the interstitial if one is ready and then starts its activity. The two letter screens are
 * opened only when hasNetworkConnection reports a connection. The options menu adds a share
 * action.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.korean.alphabet.R;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate and reloaded each time an ad closes. The lesson buttons read it to decide
     * whether to show an ad first.
     */
    private InterstitialAd interstitialAd;

    /**
     * Set only for an UNKNOWN status in the EEA case; null otherwise, which showConsentForm checks
     * before showing.
     */
    ConsentForm consentForm;

    ImageView lettersButton;


    ImageView level2Button;


    /**
     * Scans every network the system reports and returns true if any Wi-Fi or mobile network is
     * connected. Other network types never count.
     */
    private boolean hasNetworkConnection() {
        boolean hasConnectedWifi = false;
        boolean hasConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            // Type names are compared without regard to case, so "wifi" and "WIFI" both match.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    hasConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    hasConnectedMobile = true;
        }
        // A connected network of either kind is enough.
        return hasConnectedWifi || hasConnectedMobile;
    }

    /**
     * Called from the form's loaded callback; the null check covers a call made before a form
     * exists.
     */
    private void showConsentForm() {
        if (consentForm != null) {
            consentForm.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both branches set the same layout, so the screen looks the same whatever the network
        // check returns.
        if(hasNetworkConnection()) {
            setContentView(R.layout.activity_main);

        }else if(!hasNetworkConnection()){

            setContentView(R.layout.activity_main);
        }

        // Consent info update
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The result arrives in a callback. Consent handling therefore runs after onCreate goes on
        // to set up ads and buttons.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Any status without its own case reaches default and is left unchanged.
                switch (consentStatus) {
                    case UNKNOWN:
                        // A form is built and shown only when the user may be in the EEA; otherwise
                        // control falls through to the cases below.
                        if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                            // If the URL cannot be built, the exception is printed and privacyUrl
                            // stays null when passed to the builder.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://developer.example/privacypolicy/README.md");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // Both personalized and non-personalized options are offered. The
                            // built form goes into the field so showConsentForm can reach it.
                            consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            // This callback hands the form to showConsentForm.
                                            showConsentForm();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();
                            // Loading starts here; the form is displayed only from the loaded
                            // callback, not at this point.
                            consentForm.load();
                            // This break is reached only inside the EEA branch, so a status is
                            // stored only when no form is built.
                            break;
                        }
                        // Otherwise falls through and stores a personalized status.
                    case PERSONALIZED:
                    case NON_PERSONALIZED:
                        // A NON_PERSONALIZED choice is kept; every other status reaching this line
                        // is stored as PERSONALIZED.
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(consentStatus == ConsentStatus.NON_PERSONALIZED ? consentStatus : ConsentStatus.PERSONALIZED);
                        break;
                    default:
                        break;
                }
            }

            // On failure nothing is stored and no form is shown.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
            }
        });

        // Initializes the ads SDK with the app id before the interstitial is created below.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");


        //LoadInterstitial Ad
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first load starts in onCreate; the listener below requests a fresh one whenever an
        // ad closes, so an ad can be ready for the next tap.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //load another AdRequest
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        ImageView rate = findViewById(R.id.btnRate);
        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.korean.alphabet"));
                // Restricting the package makes the store app handle the link rather than a
                // browser.
                marketIntent.setPackage("com.android.vending");
                MainActivity.this.startActivity(marketIntent);
            }
        });

        ImageView consonants = findViewById(R.id.consonants);
        consonants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad check runs before startActivity, so a loaded ad is shown and the
                // consonant screen opens in the same tap.
                Intent intent = new Intent(MainActivity.this, Consonants.class);

                    // The ad is shown only when one is loaded; the next screen opens either
                    // way.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                startActivity(intent);
                }
        });

        ImageView doubleConsonants = findViewById(R.id.doubleconsonants);
        doubleConsonants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, DoubleConsonants.class);

                // Same rule as the consonant button: the ad is optional and navigation always
                // happens.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                startActivity(intent);
            }
        });

        ImageView vowels = findViewById(R.id.vowels);
        vowels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Vowels.class);

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                startActivity(intent);
            }
        });

        lettersButton = findViewById(R.id.letters);
        lettersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, letters.class);
                // Offline, the tap only shows a toast; no ad is shown and the letters screen is
                // not opened.
                if (!hasNetworkConnection()) {
                    Toast.makeText(MainActivity.this, "no internet connection", Toast.LENGTH_LONG).show();
                }else {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                startActivity(intent);
            }
            }
        });

        level2Button = findViewById(R.id.Level2);
        level2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this, Lettertwo.class);
                // Network is checked on each tap, not once, so the result follows the current
                // connection.
                if (!hasNetworkConnection()) {
                    Toast.makeText(MainActivity.this, "no internet connection", Toast.LENGTH_LONG).show();
                }else {

                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                    startActivity(intent);
                }
            }
        });



    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; any other id falls through to the base class.
        switch (item.getItemId()){
            case R.id.share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.korean.alphabet");
                // A chooser is used, so the user picks the sharing app each time instead of a
                // saved default.
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
