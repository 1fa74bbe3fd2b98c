/*
 * Runs the same rules against each of the five letter screens. Each parameter row gives the
 * activity class, its grid id, the expected tile count, the requested orientation, a tile position
 * to tap and the raw clip that tap must load. Before each test, ShadowMediaPlayer is set to record
 * every MediaPlayer the screen creates in players, in creation order, and the activity is set up.
 * Tests then tap through the grid's shadow and read each player's state by its creation index,
 * while the ShadowAudioManager answers and records audio-focus requests.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.GridView;

import com.korean.alphabet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each screen has its own copy of the grid and playback code, so every rule runs on all five. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LetterScreensTest {

    /**
     * "{0}" names each parameterized run after its screen class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each tap position lies inside its grid. For example, Consonants taps tile 13 of 14 and
        // must load R.raw.h, and letters taps tile 56 of 165 and must load R.raw.qeo.
        return Arrays.asList(new Object[][] {
                {Consonants.class, R.id.listconsonants, 14, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 13, R.raw.h},
                {DoubleConsonants.class, R.id.listconsonants, 5, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 4, R.raw.jj},
                {Vowels.class, R.id.listvowel, 21, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 20, R.raw.ui},
                {letters.class, R.id.list, 165, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 56, R.raw.qeo},
                {Lettertwo.class, R.id.list, 180, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 179, R.raw.hui},
        });
    }

    private final Class<? extends Activity> screen;
    private final int gridId;
    private final int tiles;
    private final int orientation;
    /**
     * The tile index tapped in every test. It must be below tiles, or performItemClick has no item
     * to click.
     */
    private final int position;
    private final int clip;

    /**
     * Filled only by the create listener, so index 0 is the first player the screen made, index 1
     * the second, and so on.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private ShadowAudioManager audio;

    public LetterScreensTest(Class<? extends Activity> screen, int gridId, int tiles, int orientation, int position, int clip) {
        this.screen = screen;
        this.gridId = gridId;
        this.tiles = tiles;
        this.orientation = orientation;
        this.position = position;
        this.clip = clip;
    }

    @Before
    public void startScreen() {
        // Every data source gets a 200 ms clip with no preparation delay. This way whichever clip
        // a screen picks is known to the shadow, and the 100 ms position check later has room to
        // run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200, 0));
        // The create listener is static on ShadowMediaPlayer, so it is set again before every test
        // to point at this instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(screen).setup();
        audio = shadowOf(controller.get().getSystemService(AudioManager.class));
    }

    private GridView grid() {
        return controller.get().findViewById(gridId);
    }

    private State state(int player) {
        return shadowOf(players.get(player)).getState();
    }

    @Test
    public void gridShowsItsTilesAndATapPlaysThatTilesClip() {
        // The adapter's count must match the row's tile count, for example 180 for Lettertwo.
        assertEquals(tiles, grid().getAdapter().getCount());
        assertEquals(orientation, controller.get().getRequestedOrientation());

        shadowOf(grid()).performItemClick(position);

        assertEquals(1, players.size());
        // Players built from a raw resource report an android.resource URI made of the package and
        // the raw id. This compares the tapped clip with the row's clip id.
        assertEquals(DataSource.toDataSource("android.resource://com.korean.alphabet/" + clip),
                shadowOf(players.get(0)).getDataSource());
        // STARTED shows that the tap both prepared and started the player.
        assertEquals(State.STARTED, state(0));
    }

    @Test
    public void refusedFocusPlaysNothing() {
        // Only the next focus request fails. The screen must then not create any player.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);

        shadowOf(grid()).performItemClick(position);

        assertTrue(players.isEmpty());
    }

    @Test
    public void playerIsReleasedWhenItEndsOnTheNextTapAndOnStop() {
        shadowOf(grid()).performItemClick(position);
        // The request must ask for the music stream and transient focus. Its listener is kept so
        // the abandon call can be matched to it later.
        ShadowAudioManager.AudioFocusRequest focus = audio.getLastAudioFocusRequest();
        assertEquals(AudioManager.STREAM_MUSIC, focus.streamType);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, focus.durationHint);

        // Ending the clip must release the player (state END) and abandon focus with the same
        // listener it requested with.
        shadowOf(players.get(0)).invokeCompletionListener();
        assertEquals(State.END, state(0));
        assertSame(focus.listener, audio.getLastAbandonedAudioFocusListener());

        // Trace: this tap makes player 1, which starts. The tap on tile 0 then releases player 1
        // before making player 2, so player 1 reads END and player 2 reads STARTED.
        shadowOf(grid()).performItemClick(position);
        shadowOf(grid()).performItemClick(0);
        assertEquals(State.END, state(1));
        assertEquals(State.STARTED, state(2));

        // Stopping the activity must release the player still playing. The activity is paused
        // first, because stop follows pause in the lifecycle.
        controller.pause().stop();
        assertEquals(State.END, state(2));
    }

    @Test
    public void focusLossPausesAndRewindsRegainReplaysPermanentLossReleases() {
        shadowOf(grid()).performItemClick(position);
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        // Advancing the clock by 100 ms moves the 200 ms clip to position 100, so the rewind below
        // is visible as a change to 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(100, players.get(0).getCurrentPosition());

        // A transient loss must pause and rewind to 0. The looper is idled so any work the loss
        // handler posted has run before the state and position are read.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        shadowOf(getMainLooper()).idle();
        assertEquals(State.PAUSED, state(0));
        assertEquals(0, players.get(0).getCurrentPosition());

        // Regaining focus restarts the same paused player rather than creating a new one.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(State.STARTED, state(0));

        // A permanent loss releases the player, leaving it in END.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(State.END, state(0));
    }
}
