/*
 * Shows a landscape grid of image tiles, each paired with a raw audio clip, and plays that clip
 * when a tile is tapped. onCreate builds the item list in a fixed order, hands it to
 * ImageListAdapter, and sets a click handler. The handler frees any earlier player, asks for
 * transient audio focus, and creates and starts a new MediaPlayer only once focus is granted. The
 * mediaPlayer field is shared by the click handler, the focus listener, the completion listener
 * and onStop, and releasePlayer is the one place that frees it and returns focus. Playback ends
 * when the clip finishes, when focus is lost for good, or when the activity stops.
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

public class Lettertwo extends AppCompatActivity {
    /**
     * Set once in onCreate. releasePlayer uses it only while a player exists, and a player can
     * only be created after onCreate has run, so it is already set by then.
     */
    private AudioManager audioManager;
    /**
     * Null whenever no clip is loaded. Only the click handler sets it, and only after focus is
     * granted. releasePlayer sets it back to null, so a non-null value also means this activity
     * currently holds audio focus.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Reacts to other audio taking or returning focus while a clip is loaded. It works on the
     * current mediaPlayer field rather than a captured player, so it always acts on whichever clip
     * was started last.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int state) {
            // Both kinds of short loss are handled the same way. Even when lowering the volume
            // would be allowed, the clip is paused, so it never plays underneath other audio.
            if (state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || state == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
            {
                mediaPlayer.pause();
                // Rewinds to the start so that, when focus comes back, the whole clip plays again
                // instead of resuming partway through.
                mediaPlayer.seekTo(0);
            } else if (state == AudioManager.AUDIOFOCUS_GAIN) {
                // Starts from position 0, because every transient loss above seeks there first.
                mediaPlayer.start();
            } else if (state == AudioManager.AUDIOFOCUS_LOSS) {
                // No gain follows a permanent loss, so the player is freed and focus is returned
                // instead of waiting.
                releasePlayer();
            }
        }
    };
    /**
     * Frees the player as soon as a clip ends, so focus is not kept after the sound has stopped.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releasePlayer();
        }
    };

    /**
     * Can be called more than once in any order, from the click handler, the completion listener,
     * the focus listener and onStop. The null check makes every call after the first do nothing,
     * so focus is never given up twice.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field lets the null check recognise the freed state and lets the next
            // tap create a fresh player.
            mediaPlayer = null;
            // Returning focus lets any app that paused or lowered its sound for the clip carry on.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        // Requested after setContentView, so the grid layout is shown in landscape from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Declared final so the click listener can read it. Its order must match the adapter's,
        // because the tapped grid position is used directly as an index into this list.
        final ArrayList<AlphabetItem> items = new ArrayList<>();

        // Each item pairs an image resource with the raw sound resource played for it. The
        // position in this list is the tile's position in the grid. For example, this first entry
        // is tile 0, and tapping it plays the clip for index 0.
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
        items.add(new AlphabetItem(R.drawable.ae, R.raw.ae));
        items.add(new AlphabetItem(R.drawable.kae, R.raw.kae));
        items.add(new AlphabetItem(R.drawable.nae, R.raw.nae));
        items.add(new AlphabetItem(R.drawable.dae, R.raw.dae));
        items.add(new AlphabetItem(R.drawable.rae, R.raw.rae));
        items.add(new AlphabetItem(R.drawable.mae, R.raw.mae));
        items.add(new AlphabetItem(R.drawable.bae, R.raw.bae));
        items.add(new AlphabetItem(R.drawable.sae, R.raw.sae));
        items.add(new AlphabetItem(R.drawable.ngae, R.raw.ngae));
        items.add(new AlphabetItem(R.drawable.jae, R.raw.jae));
        items.add(new AlphabetItem(R.drawable.tchae, R.raw.tchae));
        items.add(new AlphabetItem(R.drawable.qae, R.raw.qae));
        items.add(new AlphabetItem(R.drawable.tae, R.raw.tae));
        items.add(new AlphabetItem(R.drawable.pae, R.raw.pae));
        items.add(new AlphabetItem(R.drawable.hae, R.raw.hae));
        items.add(new AlphabetItem(R.drawable.yae, R.raw.yae));
        items.add(new AlphabetItem(R.drawable.kyae, R.raw.kyae));
        items.add(new AlphabetItem(R.drawable.nyae, R.raw.nyae));
        items.add(new AlphabetItem(R.drawable.dyae, R.raw.dyae));
        items.add(new AlphabetItem(R.drawable.ryae, R.raw.ryae));
        items.add(new AlphabetItem(R.drawable.myae, R.raw.myae));
        items.add(new AlphabetItem(R.drawable.byae, R.raw.byae));
        items.add(new AlphabetItem(R.drawable.syae, R.raw.syae));
        items.add(new AlphabetItem(R.drawable.ngyae, R.raw.ngyae));
        items.add(new AlphabetItem(R.drawable.jyae, R.raw.jyae));
        items.add(new AlphabetItem(R.drawable.tchyae, R.raw.tchyae));
        items.add(new AlphabetItem(R.drawable.qyae, R.raw.qyae));
        items.add(new AlphabetItem(R.drawable.tyae, R.raw.tyae));
        items.add(new AlphabetItem(R.drawable.pyae, R.raw.pyae));
        items.add(new AlphabetItem(R.drawable.hyae, R.raw.hyae));
        // Lines that add a tile can be reordered or added freely. The click handler looks up items
        // by position and does not depend on any fixed count.
        items.add(new AlphabetItem(R.drawable.e, R.raw.ei));
        items.add(new AlphabetItem(R.drawable.ke, R.raw.ke));
        items.add(new AlphabetItem(R.drawable.ne, R.raw.ne));
        items.add(new AlphabetItem(R.drawable.de, R.raw.de));
        items.add(new AlphabetItem(R.drawable.re, R.raw.re));
        items.add(new AlphabetItem(R.drawable.me, R.raw.me));
        items.add(new AlphabetItem(R.drawable.be, R.raw.be));
        items.add(new AlphabetItem(R.drawable.se, R.raw.se));
        items.add(new AlphabetItem(R.drawable.nge, R.raw.nge));
        items.add(new AlphabetItem(R.drawable.je, R.raw.je));
        items.add(new AlphabetItem(R.drawable.tche, R.raw.tche));
        items.add(new AlphabetItem(R.drawable.qe, R.raw.qe));
        items.add(new AlphabetItem(R.drawable.te, R.raw.te));
        items.add(new AlphabetItem(R.drawable.pe, R.raw.pe));
        items.add(new AlphabetItem(R.drawable.he, R.raw.he));
        items.add(new AlphabetItem(R.drawable.ye, R.raw.yei));
        items.add(new AlphabetItem(R.drawable.kye, R.raw.kye));
        items.add(new AlphabetItem(R.drawable.nye, R.raw.nye));
        items.add(new AlphabetItem(R.drawable.dye, R.raw.dye));
        items.add(new AlphabetItem(R.drawable.rye, R.raw.rye));
        items.add(new AlphabetItem(R.drawable.mye, R.raw.mye));
        items.add(new AlphabetItem(R.drawable.bye, R.raw.bye));
        items.add(new AlphabetItem(R.drawable.sye, R.raw.sye));
        items.add(new AlphabetItem(R.drawable.ngye, R.raw.ngye));
        items.add(new AlphabetItem(R.drawable.jye, R.raw.jye));
        items.add(new AlphabetItem(R.drawable.tchye, R.raw.tchye));
        items.add(new AlphabetItem(R.drawable.qye, R.raw.qye));
        items.add(new AlphabetItem(R.drawable.tye, R.raw.tye));
        items.add(new AlphabetItem(R.drawable.pye, R.raw.pye));
        items.add(new AlphabetItem(R.drawable.hye, R.raw.hye));
        items.add(new AlphabetItem(R.drawable.wa, R.raw.wa));
        items.add(new AlphabetItem(R.drawable.kwa, R.raw.kwa));
        items.add(new AlphabetItem(R.drawable.nwa, R.raw.nwa));
        items.add(new AlphabetItem(R.drawable.dwa, R.raw.dwa));
        items.add(new AlphabetItem(R.drawable.rwa, R.raw.rwa));
        items.add(new AlphabetItem(R.drawable.mwa, R.raw.mwa));
        items.add(new AlphabetItem(R.drawable.bwa, R.raw.bwa));
        items.add(new AlphabetItem(R.drawable.swa, R.raw.swa));
        items.add(new AlphabetItem(R.drawable.ngwa, R.raw.ngwa));
        items.add(new AlphabetItem(R.drawable.jwa, R.raw.jwa));
        items.add(new AlphabetItem(R.drawable.tchwa, R.raw.tchwa));
        items.add(new AlphabetItem(R.drawable.qwa, R.raw.qwa));
        items.add(new AlphabetItem(R.drawable.twa, R.raw.twa));
        items.add(new AlphabetItem(R.drawable.pwa, R.raw.pwa));
        items.add(new AlphabetItem(R.drawable.hwa, R.raw.hwa));
        items.add(new AlphabetItem(R.drawable.wae, R.raw.wae));
        items.add(new AlphabetItem(R.drawable.kwae, R.raw.kwae));
        items.add(new AlphabetItem(R.drawable.nwae, R.raw.nwae));
        items.add(new AlphabetItem(R.drawable.dwae, R.raw.dwae));
        items.add(new AlphabetItem(R.drawable.rwae, R.raw.rwae));
        items.add(new AlphabetItem(R.drawable.mwae, R.raw.mwae));
        items.add(new AlphabetItem(R.drawable.bwae, R.raw.bwae));
        items.add(new AlphabetItem(R.drawable.swae, R.raw.swae));
        items.add(new AlphabetItem(R.drawable.ngwae, R.raw.ngwae));
        items.add(new AlphabetItem(R.drawable.jwae, R.raw.jwae));
        items.add(new AlphabetItem(R.drawable.tchwae, R.raw.tchwae));
        items.add(new AlphabetItem(R.drawable.qwae, R.raw.qwae));
        items.add(new AlphabetItem(R.drawable.twae, R.raw.twae));
        items.add(new AlphabetItem(R.drawable.pwae, R.raw.pwae));
        items.add(new AlphabetItem(R.drawable.hwae, R.raw.hwae));
        items.add(new AlphabetItem(R.drawable.oe, R.raw.oe));
        items.add(new AlphabetItem(R.drawable.koe, R.raw.koe));
        items.add(new AlphabetItem(R.drawable.noe, R.raw.noe));
        items.add(new AlphabetItem(R.drawable.doe, R.raw.doe));
        items.add(new AlphabetItem(R.drawable.roe, R.raw.roe));
        items.add(new AlphabetItem(R.drawable.moe, R.raw.moe));
        items.add(new AlphabetItem(R.drawable.boe, R.raw.boe));
        items.add(new AlphabetItem(R.drawable.soe, R.raw.soe));
        items.add(new AlphabetItem(R.drawable.ngoe, R.raw.ngoe));
        items.add(new AlphabetItem(R.drawable.joe, R.raw.joe));
        items.add(new AlphabetItem(R.drawable.tchoe, R.raw.tchoe));
        items.add(new AlphabetItem(R.drawable.qoe, R.raw.qoe));
        items.add(new AlphabetItem(R.drawable.toe, R.raw.toe));
        items.add(new AlphabetItem(R.drawable.poe, R.raw.poe));
        items.add(new AlphabetItem(R.drawable.hoe, R.raw.hoe));
        items.add(new AlphabetItem(R.drawable.wo, R.raw.wo));
        items.add(new AlphabetItem(R.drawable.kwo, R.raw.kwo));
        items.add(new AlphabetItem(R.drawable.nwo, R.raw.nwo));
        items.add(new AlphabetItem(R.drawable.dwo, R.raw.dwo));
        items.add(new AlphabetItem(R.drawable.rwo, R.raw.rwo));
        items.add(new AlphabetItem(R.drawable.mwo, R.raw.mwo));
        items.add(new AlphabetItem(R.drawable.bwo, R.raw.bwo));
        items.add(new AlphabetItem(R.drawable.swo, R.raw.swo));
        items.add(new AlphabetItem(R.drawable.ngwo, R.raw.ngwo));
        items.add(new AlphabetItem(R.drawable.jwo, R.raw.jwo));
        items.add(new AlphabetItem(R.drawable.tchwo, R.raw.tchwo));
        items.add(new AlphabetItem(R.drawable.qwo, R.raw.qwo));
        items.add(new AlphabetItem(R.drawable.two, R.raw.two));
        items.add(new AlphabetItem(R.drawable.pwo, R.raw.pwo));
        items.add(new AlphabetItem(R.drawable.hwo, R.raw.hwo));
        items.add(new AlphabetItem(R.drawable.we, R.raw.we));
        items.add(new AlphabetItem(R.drawable.kwe, R.raw.kwe));
        items.add(new AlphabetItem(R.drawable.nwe, R.raw.nwe));
        items.add(new AlphabetItem(R.drawable.dwe, R.raw.dwe));
        items.add(new AlphabetItem(R.drawable.rwe, R.raw.rwe));
        items.add(new AlphabetItem(R.drawable.mwe, R.raw.mwe));
        items.add(new AlphabetItem(R.drawable.bwe, R.raw.bwe));
        items.add(new AlphabetItem(R.drawable.swe, R.raw.swe));
        items.add(new AlphabetItem(R.drawable.ngwe, R.raw.ngwe));
        items.add(new AlphabetItem(R.drawable.jwe, R.raw.jwe));
        items.add(new AlphabetItem(R.drawable.tchwe, R.raw.tchwe));
        items.add(new AlphabetItem(R.drawable.qwe, R.raw.qwe));
        items.add(new AlphabetItem(R.drawable.twe, R.raw.twe));
        items.add(new AlphabetItem(R.drawable.pwe, R.raw.pwe));
        items.add(new AlphabetItem(R.drawable.hwe, R.raw.hwe));
        items.add(new AlphabetItem(R.drawable.wi, R.raw.wi));
        items.add(new AlphabetItem(R.drawable.kwi, R.raw.kwi));
        items.add(new AlphabetItem(R.drawable.nwi, R.raw.nwi));
        items.add(new AlphabetItem(R.drawable.dwi, R.raw.dwi));
        items.add(new AlphabetItem(R.drawable.rwi, R.raw.rwi));
        items.add(new AlphabetItem(R.drawable.mwi, R.raw.mwi));
        items.add(new AlphabetItem(R.drawable.bwi, R.raw.bwi));
        items.add(new AlphabetItem(R.drawable.swi, R.raw.swi));
        items.add(new AlphabetItem(R.drawable.ngwi, R.raw.ngwi));
        items.add(new AlphabetItem(R.drawable.jwi, R.raw.jwi));
        items.add(new AlphabetItem(R.drawable.tchwi, R.raw.tchwi));
        items.add(new AlphabetItem(R.drawable.qwi, R.raw.qwi));
        items.add(new AlphabetItem(R.drawable.twi, R.raw.twi));
        items.add(new AlphabetItem(R.drawable.pwi, R.raw.pwi));
        items.add(new AlphabetItem(R.drawable.hwi, R.raw.hwi));
        items.add(new AlphabetItem(R.drawable.ui, R.raw.ui));
        items.add(new AlphabetItem(R.drawable.kui, R.raw.kui));
        items.add(new AlphabetItem(R.drawable.nui, R.raw.nui));
        items.add(new AlphabetItem(R.drawable.dui, R.raw.dui));
        items.add(new AlphabetItem(R.drawable.rui, R.raw.rui));
        items.add(new AlphabetItem(R.drawable.mui, R.raw.mui));
        items.add(new AlphabetItem(R.drawable.bui, R.raw.bui));
        items.add(new AlphabetItem(R.drawable.sui, R.raw.sui));
        items.add(new AlphabetItem(R.drawable.ngui, R.raw.ngui));
        items.add(new AlphabetItem(R.drawable.jui, R.raw.jui));
        items.add(new AlphabetItem(R.drawable.tchui, R.raw.tchui));
        items.add(new AlphabetItem(R.drawable.qui, R.raw.qui));
        items.add(new AlphabetItem(R.drawable.tui, R.raw.tui));
        items.add(new AlphabetItem(R.drawable.pui, R.raw.pui));
        items.add(new AlphabetItem(R.drawable.hui, R.raw.hui));

        // The adapter draws from the same list the click handler reads, which keeps grid positions
        // and list indexes in step. The colour resource is passed along for the adapter to use.
        ImageListAdapter adapter = new ImageListAdapter(this, items, R.color.category_words);
        GridView gridView = findViewById(R.id.list);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is the tapped tile's index in items, because the adapter was built from
                // this list. For example, tapping the third tile gives position 2 and the third
                // item added above.
                AlphabetItem item = items.get(position);
                // Stops and frees any clip that is still playing before a new one starts, so only
                // one player exists at a time. Without this, a quick second tap would drop the
                // reference to a player that was still running.
                releasePlayer();
                // Asks for short focus on the music stream, so other apps are told to stop or
                // pause for the length of the clip.
                int request = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // If focus is refused, nothing plays. mediaPlayer stays null because releasePlayer
                // has just cleared it, so onStop and the listeners find nothing to free.
                if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                {
                    // Loads the item's raw clip into a new player tied to this activity. This
                    // replaces the instance freed a moment earlier.
                    mediaPlayer = MediaPlayer.create(Lettertwo.this, item.getSoundResId());
                    mediaPlayer.start();
                    // Attached after start, and it fires when the clip ends. releasePlayer then
                    // frees the player and gives up focus, so the next tap starts from a clean
                    // state.
                    mediaPlayer.setOnCompletionListener(completionListener);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops any clip and returns focus. When the user comes back, nothing
        // resumes until they tap a tile again.
        releasePlayer();
    }
}
