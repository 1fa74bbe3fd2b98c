/*
 * Shows a landscape grid of image cells, each paired with a raw sound clip, and plays a cell's
 * clip when it is tapped. onCreate builds the list of image/sound pairs, hands it to
 * ImageListAdapter for the GridView, and installs a click handler that looks up the tapped pair by
 * its position. All playback goes through the single player field: a tap releases any earlier
 * clip, asks for transient audio focus, then creates and starts a new MediaPlayer. releasePlayer
 * frees that player and gives up focus, and it runs when a clip completes, when focus is lost for
 * good, before each new clip and when the activity stops.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.korean.alphabet.R;

import java.util.ArrayList;

public class letters extends AppCompatActivity{


    /**
     * The one clip currently loaded, or null when nothing is playing; because each tap releases it
     * before creating a new one, at most one clip exists at a time.
     */
    private MediaPlayer player;
    /**
     * Assigned in onCreate and used by releasePlayer and the click handler, so both depend on
     * onCreate having run first.
     */
    private AudioManager audioManager;
    /**
     * The same listener instance is passed to requestAudioFocus and to abandonAudioFocus, which is
     * what lets the abandon call match the earlier request.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Both kinds of transient loss are treated alike; rewinding here means a later
            // AUDIOFOCUS_GAIN replays the clip from its beginning rather than from the point where
            // it was cut off.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
            {              // pause and rewind to the start
                player.pause();
                player.seekTo(0);
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
            {              // resume playback
                // Reached after a transient loss ends, when the player was paused and rewound
                // above.
                player.start();
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS)
            {              // stop playback and clean up resources
                // A permanent loss frees the player and abandons focus in one step, so no further
                // focus callbacks arrive for this clip.
                releasePlayer();
            }
        }
    };

    /**
     * Runs once a clip plays to its end and frees the player right away, so focus is handed back
     * as soon as the sound finishes.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            releasePlayer();

        }
    };

    /**
     * Shared teardown for completion, permanent focus loss, a new tap and onStop; when player is
     * already null it does nothing, so calling it twice in a row, for example on completion and
     * then in onStop, has no further effect.
     */
    private void releasePlayer() {

        if (player != null)
        {            // Regardless of the current state of the media player, release its resources
            // because we no longer need it.
            player.release();
            // Set the media player back to null.
            player = null;
            // Regardless of whether or not we were granted audio focus, abandon it. This also
            // unregisters the AudioFocusChangeListener so we don't get anymore callbacks.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }
/**
 * Sets up the screen and the data the click handler relies on; setContentView must run before
 * findViewById below or the grid would not be found.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        // Asks the system to show this activity in landscape orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Fetched once here and kept for the activity's lifetime, since every tap and every
        // release needs it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

// Declared final because the anonymous click listener reads it; the order of the add calls is the
// order of the grid cells, so a cell at position p plays the sound of the p-th entry added. For
// example, tapping position 0 plays R.raw.hangul and position 1 plays R.raw.k.
final ArrayList<AlphabetItem> items = new ArrayList<AlphabetItem>();
        // The entries come in runs of 15 that share a name ending (this first run, then a, ya, eo,
        // yeo, o, yo, u, yu, eu and i), 165 entries in all.
        items.add(new AlphabetItem(R.drawable.circle, R.raw.hangul));
        items.add(new AlphabetItem(R.drawable.k, R.raw.k));
        items.add(new AlphabetItem(R.drawable.n, R.raw.n));
        items.add(new AlphabetItem(R.drawable.g, R.raw.d));
        items.add(new AlphabetItem(R.drawable.r, R.raw.r));
        items.add(new AlphabetItem(R.drawable.m, R.raw.m));
        items.add(new AlphabetItem(R.drawable.b, R.raw.b));
        items.add(new AlphabetItem(R.drawable.s, R.raw.s));
        items.add(new AlphabetItem(R.drawable.ng, R.raw.ng));
        items.add(new AlphabetItem(R.drawable.j, R.raw.j));
        items.add(new AlphabetItem(R.drawable.tch, R.raw.tch));
        items.add(new AlphabetItem(R.drawable.q, R.raw.q));
        items.add(new AlphabetItem(R.drawable.t, R.raw.t));
        items.add(new AlphabetItem(R.drawable.p, R.raw.p));
        items.add(new AlphabetItem(R.drawable.h, R.raw.h));
        // Fifteen entries precede this one, so it sits at position 15, the first cell of the run
        // ending in a.
        items.add(new AlphabetItem(R.drawable.a,R.raw.a ));
        items.add(new AlphabetItem(R.drawable.ka,R.raw.ka));
        items.add(new AlphabetItem(R.drawable.na,R.raw.na));
        items.add(new AlphabetItem(R.drawable.da,R.raw.da));
        items.add(new AlphabetItem(R.drawable.ra,R.raw.ra));
        items.add(new AlphabetItem(R.drawable.ma,R.raw.ma));
        items.add(new AlphabetItem(R.drawable.ba,R.raw.ba));
        items.add(new AlphabetItem(R.drawable.sa,R.raw.sa));
        items.add(new AlphabetItem(R.drawable.nga,R.raw.nga));
        items.add(new AlphabetItem(R.drawable.ja,R.raw.ja));
        items.add(new AlphabetItem(R.drawable.tcha,R.raw.tcha));
        items.add(new AlphabetItem(R.drawable.qa,R.raw.qa));
        items.add(new AlphabetItem(R.drawable.ta,R.raw.ta));
        items.add(new AlphabetItem(R.drawable.pa,R.raw.pa));
        items.add(new AlphabetItem(R.drawable.ha,R.raw.ha));
        items.add(new AlphabetItem(R.drawable.ya,R.raw.ya));
        items.add(new AlphabetItem(R.drawable.kya,R.raw.kya));
        items.add(new AlphabetItem(R.drawable.nya,R.raw.nya));
        items.add(new AlphabetItem(R.drawable.dya,R.raw.dya));
        items.add(new AlphabetItem(R.drawable.rya,R.raw.rya));
        items.add(new AlphabetItem(R.drawable.mya,R.raw.mya));
        items.add(new AlphabetItem(R.drawable.bya,R.raw.bya));
        items.add(new AlphabetItem(R.drawable.sya,R.raw.sya));
        items.add(new AlphabetItem(R.drawable.ngya,R.raw.ngya));
        items.add(new AlphabetItem(R.drawable.jya,R.raw.jya));
        items.add(new AlphabetItem(R.drawable.tchya,R.raw.tchya));
        items.add(new AlphabetItem(R.drawable.qya, R.raw.qya));
        items.add(new AlphabetItem(R.drawable.tya,R.raw.tya));
        items.add(new AlphabetItem(R.drawable.pya,R.raw.pya));
        items.add(new AlphabetItem(R.drawable.hya,R.raw.hya));
        items.add(new AlphabetItem(R.drawable.eo,R.raw.eo));
        items.add(new AlphabetItem(R.drawable.keo,R.raw.keo));
        items.add(new AlphabetItem(R.drawable.neo,R.raw.neo));
        items.add(new AlphabetItem(R.drawable.deo,R.raw.deo));
        items.add(new AlphabetItem(R.drawable.reo,R.raw.reo));
        items.add(new AlphabetItem(R.drawable.meo,R.raw.meo));
        items.add(new AlphabetItem(R.drawable.beo,R.raw.beo));
        items.add(new AlphabetItem(R.drawable.seo,R.raw.seo));
        items.add(new AlphabetItem(R.drawable.ngeo,R.raw.ngeo));
        items.add(new AlphabetItem(R.drawable.jeo,R.raw.jeo));
        items.add(new AlphabetItem(R.drawable.tcheo,R.raw.tcheo));
        items.add(new AlphabetItem(R.drawable.qeo,R.raw.qeo));
        items.add(new AlphabetItem(R.drawable.teo, R.raw.teo));
        items.add(new AlphabetItem(R.drawable.peo,R.raw.peo));
        items.add(new AlphabetItem(R.drawable.heo,R.raw.heo));
        items.add(new AlphabetItem(R.drawable.yeo,R.raw.yeo));
        items.add(new AlphabetItem(R.drawable.kyeo,R.raw.kyeo));
        items.add(new AlphabetItem(R.drawable.nyeo,R.raw.nyeo));
        items.add(new AlphabetItem(R.drawable.dyeo,R.raw.dyeo));
        items.add(new AlphabetItem(R.drawable.ryeo,R.raw.ryeo));
        items.add(new AlphabetItem(R.drawable.myeo,R.raw.myeo));
        items.add(new AlphabetItem(R.drawable.byeo,R.raw.byeo));
        items.add(new AlphabetItem(R.drawable.syeo,R.raw.syeo));
        items.add(new AlphabetItem(R.drawable.ngyeo,R.raw.ngyeo));
        items.add(new AlphabetItem(R.drawable.jyeo,R.raw.jyeo));
        items.add(new AlphabetItem(R.drawable.tchyeo,R.raw.tchyeo));
        items.add(new AlphabetItem(R.drawable.qyeo, R.raw.qyeo));
        items.add(new AlphabetItem(R.drawable.tyeo, R.raw.tyeo));
        items.add(new AlphabetItem(R.drawable.pyeo,R.raw.pyeo));
        items.add(new AlphabetItem(R.drawable.hyeo,R.raw.hyeo));
        items.add(new AlphabetItem(R.drawable.o,R.raw.o));
        items.add(new AlphabetItem(R.drawable.ko,R.raw.ko));
        items.add(new AlphabetItem(R.drawable.no,R.raw.no));
        items.add(new AlphabetItem(R.drawable.doo,R.raw.doo));
        items.add(new AlphabetItem(R.drawable.ro,R.raw.ro));
        items.add(new AlphabetItem(R.drawable.mo,R.raw.mo));
        items.add(new AlphabetItem(R.drawable.bo, R.raw.bo));
        items.add(new AlphabetItem(R.drawable.so,R.raw.so));
        items.add(new AlphabetItem(R.drawable.ngo,R.raw.ngo));
        items.add(new AlphabetItem(R.drawable.jo,R.raw.jo));
        items.add(new AlphabetItem(R.drawable.tcho, R.raw.tcho));
        items.add(new AlphabetItem(R.drawable.qo,R.raw.qo));
        items.add(new AlphabetItem(R.drawable.to,R.raw.to));
        items.add(new AlphabetItem(R.drawable.po,R.raw.po));
        items.add(new AlphabetItem(R.drawable.ho,R.raw.ho));
        items.add(new AlphabetItem(R.drawable.yo,R.raw.yo));
        items.add(new AlphabetItem(R.drawable.kyo,R.raw.kyo));
        items.add(new AlphabetItem(R.drawable.nyo,R.raw.nyo));
        items.add(new AlphabetItem(R.drawable.dyo,R.raw.dyo));
        items.add(new AlphabetItem(R.drawable.ryo,R.raw.ryo));
        items.add(new AlphabetItem(R.drawable.myo,R.raw.myo));
        items.add(new AlphabetItem(R.drawable.byo,R.raw.byo));
        items.add(new AlphabetItem(R.drawable.syo,R.raw.syo));
        items.add(new AlphabetItem(R.drawable.ngyo,R.raw.ngyo));
        items.add(new AlphabetItem(R.drawable.jyo,R.raw.jyo));
        items.add(new AlphabetItem(R.drawable.tchyo,R.raw.tchyo));
        items.add(new AlphabetItem(R.drawable.qyo,R.raw.qyo));
        items.add(new AlphabetItem(R.drawable.tyo,R.raw.tyo));
        items.add(new AlphabetItem(R.drawable.pyo, R.raw.pyo));
        items.add(new AlphabetItem(R.drawable.hyo,R.raw.hyo));
        items.add(new AlphabetItem(R.drawable.u,R.raw.u));
        items.add(new AlphabetItem(R.drawable.ku, R.raw.ku));
        items.add(new AlphabetItem(R.drawable.nu, R.raw.nu));
        items.add(new AlphabetItem(R.drawable.du, R.raw.du));
        items.add(new AlphabetItem(R.drawable.ru, R.raw.ru));
        items.add(new AlphabetItem(R.drawable.mu,R.raw.mu));
        items.add(new AlphabetItem(R.drawable.bu,R.raw.bu));
        items.add(new AlphabetItem(R.drawable.su, R.raw.su));
        items.add(new AlphabetItem(R.drawable.ngu,R.raw.ngu));
        items.add(new AlphabetItem(R.drawable.ju,R.raw.ju));
        items.add(new AlphabetItem(R.drawable.tchu,R.raw.tchu));
        items.add(new AlphabetItem(R.drawable.qu,R.raw.qu));
        items.add(new AlphabetItem(R.drawable.tu,R.raw.tu));
        items.add(new AlphabetItem(R.drawable.pu,R.raw.pu));
        items.add(new AlphabetItem(R.drawable.hu,R.raw.hu));
        items.add(new AlphabetItem(R.drawable.yu,R.raw.yu));
        items.add(new AlphabetItem(R.drawable.kyu,R.raw.kyu));
        items.add(new AlphabetItem(R.drawable.nyu,R.raw.nyu));
        items.add(new AlphabetItem(R.drawable.dyu,R.raw.dyu));
        items.add(new AlphabetItem(R.drawable.ryu,R.raw.ryu));
        items.add(new AlphabetItem(R.drawable.myu,R.raw.myu));
        items.add(new AlphabetItem(R.drawable.byu,R.raw.byu));
        items.add(new AlphabetItem(R.drawable.syu,R.raw.syu));
        items.add(new AlphabetItem(R.drawable.ngyu,R.raw.ngyu));
        items.add(new AlphabetItem(R.drawable.jyu,R.raw.jyu));
        items.add(new AlphabetItem(R.drawable.tchyu,R.raw.tchyu));
        items.add(new AlphabetItem(R.drawable.qyu,R.raw.qyu));
        items.add(new AlphabetItem(R.drawable.tyu,R.raw.tyu));
        items.add(new AlphabetItem(R.drawable.pyu,R.raw.pyu));
        items.add(new AlphabetItem(R.drawable.hyu,R.raw.hyu));
        items.add(new AlphabetItem(R.drawable.eu, R.raw.eu));
        items.add(new AlphabetItem(R.drawable.keu, R.raw.keu));
        items.add(new AlphabetItem(R.drawable.neu,R.raw.neu));
        items.add(new AlphabetItem(R.drawable.deu,R.raw.deu));
        items.add(new AlphabetItem(R.drawable.reu,R.raw.reu));
        items.add(new AlphabetItem(R.drawable.meu,R.raw.meu));
        items.add(new AlphabetItem(R.drawable.beu, R.raw.beu));
        items.add(new AlphabetItem(R.drawable.seu, R.raw.seu));
        items.add(new AlphabetItem(R.drawable.ngeu,R.raw.ngeu));
        items.add(new AlphabetItem(R.drawable.jeu, R.raw.jeu));
        items.add(new AlphabetItem(R.drawable.tcheu,R.raw.tcheu));
        items.add(new AlphabetItem(R.drawable.qeu,R.raw.qeu));
        items.add(new AlphabetItem(R.drawable.teu,R.raw.teu));
        items.add(new AlphabetItem(R.drawable.peu,R.raw.peu));
        items.add(new AlphabetItem(R.drawable.heu,R.raw.heu));
        // Last run of 15; its final entry, hi, is at position 164.
        items.add(new AlphabetItem(R.drawable.i, R.raw.i));
        items.add(new AlphabetItem(R.drawable.ki, R.raw.ki));
        items.add(new AlphabetItem(R.drawable.ni, R.raw.ni));
        items.add(new AlphabetItem(R.drawable.di,R.raw.di));
        items.add(new AlphabetItem(R.drawable.ri, R.raw.ri));
        items.add(new AlphabetItem(R.drawable.mi, R.raw.mi));
        items.add(new AlphabetItem(R.drawable.bi, R.raw.bi));
        items.add(new AlphabetItem(R.drawable.si, R.raw.si));
        items.add(new AlphabetItem(R.drawable.ngi,R.raw.ngi));
        items.add(new AlphabetItem(R.drawable.ji,R.raw.ji));
        items.add(new AlphabetItem(R.drawable.tchi,R.raw.tchi));
        items.add(new AlphabetItem(R.drawable.qi,R.raw.qi));
        items.add(new AlphabetItem(R.drawable.ti,R.raw.ti));
        items.add(new AlphabetItem(R.drawable.pi,R.raw.pi));
        items.add(new AlphabetItem(R.drawable.hi,R.raw.hi));



            // The adapter is given the same list the click handler indexes, which keeps what a
            // cell shows and what it plays in step.
            ImageListAdapter adapter = new ImageListAdapter(this, items, R.color.category_words);

            // The grid is found in the word_list layout set above.
            GridView list = findViewById(R.id.list);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position comes straight from the grid and is used as a list index, relying
                    // on the adapter showing the entries in list order.
                    AlphabetItem item = items.get(position);
                    // Releasing first stops any clip still playing and abandons its focus before
                    // asking again, so quick taps never overlap and tapping the same cell twice
                    // restarts its clip.
                    releasePlayer();
                    // Asks for focus on the music stream for the length of the clip. If it is refused,
                    // nothing plays and player stays null.
                    int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    // Playback happens only when focus is granted; on any other result the tap
                    // produces no sound.
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                    {
                        // The clip resource comes from the tapped entry, with this activity as the
                        // context.
                        player = MediaPlayer.create(letters.this, item.getSoundResId());
                        player.start();
                        // Once the clip finishes, the completion listener frees the player and
                        // gives the focus back.
                        player.setOnCompletionListener(completionListener);
                    }


                }
            });

        }
        /**
         * Runs whenever the activity leaves the screen, so any clip that is still playing is cut
         * off instead of continuing in the background.
         */
        @Override
        protected void onStop() {
                super.onStop();// When the activity is stopped, release the media player resources because we won't
                // be playing any more sounds.
                releasePlayer();
        }
        }
