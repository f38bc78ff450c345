/*
 * SoundDude keeps its music player and sound pool in static fields that outlive activities, so
 * each test first stops music to begin without a player. Sound on must start music and play the
 * pop sound on a button tap; sound off must leave both null. The colouring page's sound button
 * must stop and restart music and save the choice to preferences.
 */
package coloring.turtle.ninja.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import coloring.turtle.ninja.ColoringPageActivity;
import coloring.turtle.ninja.Flow;
import coloring.turtle.ninja.MainActivity;
import coloring.turtle.ninja.R;

/** Music and button sounds follow the saved sound setting. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Before
    public void freshProcess() {
        // Gives every media source a duration of 1000 ms and no preparation delay, so
        // Robolectric's player can prepare the app's sound files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Static state survives between tests in the same process, so music from an earlier test
        // is stopped here.
        SoundDude.musicStop();
    }

    @Test
    public void soundOnPlaysMusicAndButtonsSoundOffNeither() {
        MainActivity home = Flow.start();
        assertTrue(SoundDude.music.isPlaying());
        Flow.tap(home, R.id.btn_play_main);
        assertTrue(shadowOf(SoundDude.pool).wasResourcePlayed(R.raw.pop));

        Prefs.setSound(false);
        home = Flow.start();
        // With sound off, a new home screen starts no music, and a tap creates no pool.
        assertNull(SoundDude.music);
        Flow.tap(home, R.id.btn_play_main);
        assertNull(SoundDude.pool);
    }

    @Test
    public void colouringPageToggleStopsAndRestartsMusicAndIsSaved() {
        ColoringPageActivity page = Flow.coloringPage(0);
        MediaPlayer music = SoundDude.music;
        assertTrue(music.isPlaying());

        Flow.tap(page, R.id.btn_sound_coloring);
        assertFalse(music.isPlaying());
        // Setting the in-memory flag to true before reloading proves that the false value comes
        // from saved preferences, not from memory.
        Prefs.isSound = true;
        Prefs.LoadPrefs(page);
        assertFalse(Prefs.isSound);

        Flow.tap(page, R.id.btn_sound_coloring);
        // The field is read again rather than the saved local, since restarting may create a new
        // player.
        assertTrue(SoundDude.music.isPlaying());
    }
}
