/*
 * Shows twenty-one vowel pictures in a portrait-locked grid and plays each vowel's sound when
 * tapped. A tap releases any earlier clip and requests transient audio focus. Only if focus is
 * granted does it create, start and watch a MediaPlayer for the tapped item. The player field is
 * the one piece of shared state. stopPlayback clears it and abandons focus, and it is called on
 * completion, on permanent focus loss, before each new clip and in onStop.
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

public class Vowels extends AppCompatActivity {

    private MediaPlayer player;
    private AudioManager audioManager;


    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            // Temporary losses, duckable or not, pause and rewind to zero. A later AUDIOFOCUS_GAIN
            // then restarts the vowel from its start, not from mid-clip.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {

                player.pause();
                player.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                // Regaining focus resumes the clip paused by the branch above.
                player.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Permanent loss frees the player and focus at once.
                stopPlayback();

            }
        }
    };

    /**
     * Runs when a clip ends, so the player and focus are held only while sound is playing.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopPlayback();

        }
    };




    /**
     * Does nothing when player is null, so calls from several paths in a row are harmless.
     * Releasing and abandoning focus are kept together so neither is left behind.
     */
    private void stopPlayback(){

        if(player != null){
            player.release();

            // Nulling marks the released player as gone and guards the next call.
            player = null;

            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.vowel_list);
        // Portrait is requested after the layout is set; the grid is always shown in that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // Declared final so the click listener can read it. The order of entries is the order of
        // grid cells, and a tap at position 5 plays the sound of the sixth entry added.
        final ArrayList<AlphabetItem> items = new ArrayList<AlphabetItem>();
        items.add(new AlphabetItem(R.drawable.vowela, R.raw.a));
        items.add(new AlphabetItem(R.drawable.voweleo, R.raw.eo));
        items.add(new AlphabetItem(R.drawable.vowlo, R.raw.o));
        items.add(new AlphabetItem(R.drawable.vowelu, R.raw.u));
        items.add(new AlphabetItem(R.drawable.voweleu, R.raw.eu));
        items.add(new AlphabetItem(R.drawable.voweli, R.raw.i));
        items.add(new AlphabetItem(R.drawable.vowelae, R.raw.ae));
        items.add(new AlphabetItem(R.drawable.vowele, R.raw.ei));
        items.add(new AlphabetItem(R.drawable.vowelya, R.raw.ya));
        items.add(new AlphabetItem(R.drawable.vowelyeo, R.raw.yeo));
        items.add(new AlphabetItem(R.drawable.vowelyo, R.raw.yo));
        items.add(new AlphabetItem(R.drawable.vowelyu, R.raw.yu));
        items.add(new AlphabetItem(R.drawable.vowelyae, R.raw.yae));
        items.add(new AlphabetItem(R.drawable.vowelye, R.raw.yei));
        items.add(new AlphabetItem(R.drawable.vowelwa, R.raw.wa));
        items.add(new AlphabetItem(R.drawable.vowelwae, R.raw.wae));
        items.add(new AlphabetItem(R.drawable.vowelwo, R.raw.wo));
        items.add(new AlphabetItem(R.drawable.vowelwe, R.raw.we));
        items.add(new AlphabetItem(R.drawable.voweloe, R.raw.oe));
        items.add(new AlphabetItem(R.drawable.vowelwi, R.raw.wi));
        items.add(new AlphabetItem(R.drawable.vowelui, R.raw.ui));

        // The color id is passed to the adapter along with the list, and the adapter draws the
        // images.
        VowelAdapter adapter = new VowelAdapter(this, items, R.color.category_words);
        GridView listView = findViewById(R.id.listvowel);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AlphabetItem item = items.get(position);

                // Stops and frees the previous vowel before anything new is requested.
                stopPlayback();



                // Focus is requested again on each tap, because stopPlayback gave it back.
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

             // Without granted focus nothing plays, and player stays null.
             if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

                 player = MediaPlayer.create(Vowels.this, item.getSoundResId());

                 player.start();

                 // The completion listener hands control back to stopPlayback once the vowel
                 // finishes.
                 player.setOnCompletionListener(completionListener);
                 }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Releases any clip still playing when the screen is hidden, along with its audio focus.
        stopPlayback();

    }
}
