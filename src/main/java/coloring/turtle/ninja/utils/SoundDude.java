package coloring.turtle.ninja.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import coloring.turtle.ninja.R;

/**
 * Looping background music and the short button sounds, both heard only while Prefs.isSound is
 * on.
 */
public class SoundDude {
    /**
     * btnSound can only play ids listed here. Any other id maps to 0, which no loaded sound has.
     */
    private static final int[] BUTTON_SOUNDS = {R.raw.music_btn_snd, R.raw.pop, R.raw.crayon_popup_snd,
            R.raw.left_arrow_snd, R.raw.right_arrow_snd};

    public static boolean loaded = false;
    static MediaPlayer music;
    static SoundPool pool;
    /** Raw resource id to its SoundPool sound id. */
    private static final SparseIntArray sounds = new SparseIntArray();

    /** Prepares the music and the button sounds; loading again replaces what was loaded. */
    public static void load(Context context) {
        // Releasing first keeps a second load from leaving the old player and pool alive.
        release();
        music = MediaPlayer.create(context, R.raw.background_music);
        // create returns null when it fails. The music methods then do nothing.
        if (music != null) music.setLooping(true);
        // One stream per sound, so all of them can overlap.
        pool = new SoundPool(BUTTON_SOUNDS.length, AudioManager.STREAM_MUSIC, 0);
        for (int rawId : BUTTON_SOUNDS) {
            // SoundPool loads in the background. A sound played right after the first load may be
            // silent until its load finishes.
            sounds.put(rawId, pool.load(context, rawId, 1));
        }
        loaded = true;
    }

    public static void musicStart() {
        if (music != null && !music.isPlaying()) music.start();
    }

    public static void musicPause() {
        if (music != null && music.isPlaying()) music.pause();
    }

    public static void musicStop() {
        // This also drops the button sounds. The next btnSound loads everything again.
        release();
        loaded = false;
    }

    private static void release() {
        if (music != null) music.release();
        if (pool != null) pool.release();
        music = null;
        pool = null;
        sounds.clear();
    }

    /** Plays a button sound when sound is on. */
    public static void btnSound(Context context, int rawId) {
        if (!Prefs.isSound) return;
        // The application context keeps these static players from holding on to an activity.
        if (!loaded) load(context.getApplicationContext());
        pool.play(sounds.get(rawId), 1f, 1f, 1, 0, 1f);
    }

    /** Plays a button sound, then starts the intent from that context. */
    public static void btnSound(Context context, int rawId, Intent intent) {
        btnSound(context, rawId);
        // The intent starts even when sound is off.
        context.startActivity(intent);
    }
}
