/*
 * Plays the five double consonants in a portrait grid. It reuses the consonant list layout and
 * ConsonantAdapter. A tap first stops any earlier clip, then asks for transient audio focus. Only
 * if focus is granted does it start a MediaPlayer for that item. stopPlayback owns the shared
 * player field and releases it along with focus. It runs on completion, on permanent focus loss,
 * on each tap and in onStop.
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

public class DoubleConsonants extends AppCompatActivity {

    private MediaPlayer player;
    private AudioManager audioManager;


    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

            // Brief or duckable losses pause and seek to zero; a later AUDIOFOCUS_GAIN restarts
            // the clip from the beginning.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                    focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {

                player.pause();
                player.seekTo(0);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                player.start();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // Permanent focus loss ends playback for good, the same way completion does.
                stopPlayback();

            }
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopPlayback();

        }
    };




    /**
     * Safe to call repeatedly: only the first call after a clip starts finds a player to release
     * and focus to abandon.
     */
    private void stopPlayback(){

        if(player != null){
            player.release();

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

        // Grid position equals list index, because the adapter and the click handler share this
        // list.
        final ArrayList<AlphabetItem> items = new ArrayList<AlphabetItem>();
        items.add(new AlphabetItem(R.drawable.sanggiyok,R.raw.kk));
        items.add(new AlphabetItem(R.drawable.sangdieut,R.raw.dd));
        items.add(new AlphabetItem(R.drawable.sangbieup,R.raw.bb));
        items.add(new AlphabetItem(R.drawable.sangsiot,R.raw.ss));
        items.add(new AlphabetItem(R.drawable.sangjeut,R.raw.jj));


        // The same adapter class as the single-consonant screen, so cells use the consonant row
        // layout.
        ConsonantAdapter adapter = new ConsonantAdapter(this, items, R.color.category_words);
        GridView listView = findViewById(R.id.listconsonants);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                AlphabetItem item = items.get(position);


                // Releasing first keeps at most one player alive per screen.
                stopPlayback();


                // The focus request is made on each tap, because stopPlayback gave up the previous
                // focus.
                int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

                // A refused request leaves player null, and the tap is silent.
                if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){

                    player = MediaPlayer.create(DoubleConsonants.this, item.getSoundResId());

                    player.start();


                    // Completion routes back into stopPlayback, freeing the player and focus as
                    // soon as the clip ends.
                    player.setOnCompletionListener(completionListener);


                }

            }


        });

    }




    @Override
    protected void onStop() {
        super.onStop();

        // Stopping here keeps a clip from playing after the screen is hidden.
        stopPlayback();

    }
}
