/*
 * Keeps the sound and screen-size flags in the "prefs" SharedPreferences file, and holds in
 * statics the stroke widths that ColoredPath reads when it makes a stroke. LoadPrefs or
 * LoadDiffSize must run before setSound or setDiffSize, because only those two loaders set the
 * prefs field that the setters write through. LoadDiffSize also needs Constant.SCREEN_H and
 * SCREEN_W set first, since it scales every Constant.SIZE value by the ratio of this screen to the
 * 480 x 800 art.
 */
package coloring.turtle.ninja.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings (sound and the screen-size flag) and the stroke widths that new strokes take.
 */
public class Prefs {
    private static final String PREFS_NAME = "prefs";
    private static final String KEY_SOUND = "isSound";
    private static final String KEY_DIFF_SIZE = "diffSize";

    private static SharedPreferences prefs;

    public static boolean isSound = true;

    /** Widths of new colour and eraser strokes, level 1 at first. */
    public static int color_stroke = Constant.COLOR_STROKE[0];
    public static int eraser_stroke = Constant.ERASER_STROKE[0];

    public static void LoadPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        isSound = prefs.getBoolean(KEY_SOUND, true);
    }

    public static void setSound(boolean sound) {
        isSound = sound;
        // commit writes synchronously, so the setting is stored before this returns; if no loader
        // has run yet, prefs is null and this throws a NullPointerException.
        prefs.edit().putBoolean(KEY_SOUND, sound).commit();
    }

    public static void setDiffSize(boolean diff) {
        prefs.edit().putBoolean(KEY_DIFF_SIZE, diff).commit();
    }

    /**
     * Reads the saved flag into Constant.DIFF_SCREEN_SIZE and, when it is set, scales every
     * Constant.SIZE value from its size on the art's screen to this screen.
     */
    public static void LoadDiffSize(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Constant.DIFF_SCREEN_SIZE = prefs.getBoolean(KEY_DIFF_SIZE, false);
        // With the flag off, the SIZE fields keep their default of 0, so callers must check
        // DIFF_SCREEN_SIZE before using them.
        if (!Constant.DIFF_SCREEN_SIZE) return;

        // Heights scale by h and widths by w. For example, a 720 x 1280 landscape screen gives h =
        // 1.5 and w = 1.6, so BUTTON_BIG becomes (int)(64 * 1.5) = 96.
        float h = (float) Constant.SCREEN_H / Constant.ART_H;
        float w = (float) Constant.SCREEN_W / Constant.ART_W;
        Constant.SIZE.BUTTON_BIG = (int) (64 * h);
        Constant.SIZE.BUTTON_SMALL = (int) (48 * h);
        Constant.SIZE.MENU_ABC_ITEM_H = (int) (300 * h);
        Constant.SIZE.MENU_ABC_ITEM_W = (int) (360 * w);
        Constant.SIZE.GRIDVIEW_ITEM_SIZE = (int) (150 * h);
        Constant.SIZE.PENCIL_H = (int) (120 * h);
        Constant.SIZE.PENCIL_W = (int) (40 * w);
        // This is derived from the already scaled PENCIL_H, so it must stay after that line; with
        // h = 1.5, PENCIL_H is 180 and this gives (int)(180 / 2.1) = 85.
        Constant.SIZE.COLOR_LISTVIEW_LAYOUT_H = (int) (Constant.SIZE.PENCIL_H / 2.1);
        Constant.SIZE.SHARE_BG_ITEM_H = (int) (64 * h);
        // The width is scaled by h like the height, so the item stays square.
        Constant.SIZE.SHARE_BG_ITEM_W = (int) (64 * h);
        Constant.SIZE.SHARE_CLEAR_BTN_SIZE = (int) (64 * h);
        Constant.SIZE.SHARE_BRUSH_SIZE = (int) (80 * h);
        Constant.SIZE.SHARE_ERASER_SIZE = (int) (80 * h);
        Constant.SIZE.SHARE_ERASER_BRUSH_SIZE_H = (int) (60 * h);
        Constant.SIZE.SHARE_ERASER_BRUSH_SIZE_W = (int) (160 * w);
        Constant.SIZE.SHARE_YES_NO_H = (int) (50 * h);
        Constant.SIZE.SHARE_YES_NO_W = (int) (100 * w);
        Constant.SIZE.SHARE_BACK_H = (int) (48 * h);
        Constant.SIZE.SHARE_BACK_W = (int) (96 * w);
        Constant.SIZE.SHARE_BG_H = (int) (100 * h);
        Constant.SIZE.SHARE_BG_W = (int) (400 * w);
    }

    /**
     * Only the next ColoredPath made picks up this width; strokes already made keep the width set
     * on their own paint.
     */
    public static void setColor_stroke(int width) {
        color_stroke = width;
    }

    public static void setEraser_stroke(int width) {
        eraser_stroke = width;
    }
}
