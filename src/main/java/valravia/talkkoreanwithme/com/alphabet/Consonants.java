/*
 * Shows fourteen consonant pictures in a portrait-locked grid and plays the matching sound when
 * one is tapped. A tap stops any earlier sound and asks the audio manager for transient focus.
 * Only if focus is granted does it create and start a MediaPlayer for that item. The player field
 * is shared state, cleared only by stopPlayback, which also gives focus back. That method is
 * reached from clip completion, permanent focus loss, each new tap and onStop.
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

public class Consonants extends AppCompatActivity {

    private MediaPlayer player;
    private AudioManager audioManager;


    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            // Short focus losses, including duckable ones, pause and rewind to the start, so the
            // clip replays from its beginning when AUDIOFOCUS_GAIN arrives.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {

                player.pause();
                player.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                player.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // A permanent loss releases the player just as completion does.
                stopPlayback();

            }
        }
    };

    /**
     * A finished clip is released at once, so it keeps neither a player nor audio focus.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopPlayback();

        }
    };




    /**
     * Releases the player and abandons focus together. The null check makes a repeat call do
     * nothing, such as onStop after a clip has already completed.
     */
    private void stopPlayback(){

        if(player != null){
            player.release();

            // A null field means nothing is playing, which the check above relies on.
            player = null;

            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consonantlist);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // List order sets grid position, and the click handler indexes this same list by
            // position, so the two stay aligned only while both use this one list.
            final ArrayList<AlphabetItem> items = new ArrayList<AlphabetItem>();
            items.add(new AlphabetItem(R.drawable.giyok, R.raw.k));
            items.add(new AlphabetItem(R.drawable.nieun, R.raw.n));
            items.add(new AlphabetItem(R.drawable.digeut, R.raw.d));
            items.add(new AlphabetItem(R.drawable.rieul, R.raw.r));
            items.add(new AlphabetItem(R.drawable.mieum, R.raw.m));
            items.add(new AlphabetItem(R.drawable.bieub, R.raw.b));
            items.add(new AlphabetItem(R.drawable.siot, R.raw.s));
            items.add(new AlphabetItem(R.drawable.ieung, R.raw.ng));
            items.add(new AlphabetItem(R.drawable.jieut, R.raw.j));
            items.add(new AlphabetItem(R.drawable.chieut, R.raw.tch));
            items.add(new AlphabetItem(R.drawable.kieuk, R.raw.q));
            items.add(new AlphabetItem(R.drawable.tieut, R.raw.t));
            items.add(new AlphabetItem(R.drawable.pieup, R.raw.p));
            items.add(new AlphabetItem(R.drawable.hieut, R.raw.h));


            ConsonantAdapter adapter = new ConsonantAdapter(this, items, R.color.category_words);
            GridView listView = findViewById(R.id.listconsonants);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Position comes from the grid, whose adapter wraps this same list, so it is
                    // always a valid index here.
                    AlphabetItem item = items.get(position);


                    // Frees any clip still playing before the new one starts, so two taps never
                    // overlap their sounds.
                    stopPlayback();


                    // Transient gain suits a short clip; the focus listener above reacts if
                    // another app later takes focus.
                    int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                        // When focus is refused the tap plays nothing and no player is created.
                        if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

                        player = MediaPlayer.create(Consonants.this, item.getSoundResId());

                            player.start();


                        // With this listener attached, a clip that ends runs stopPlayback and is
                        // released.
                        player.setOnCompletionListener(completionListener);


                    }

                }


            });

        }




    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen releases the player and focus, so no sound carries on in the
        // background.
        stopPlayback();

    }
}
