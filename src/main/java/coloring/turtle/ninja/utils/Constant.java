package coloring.turtle.ninja.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes and the values every screen shares. The art was made for a landscape screen of
 * ART_H x ART_W pixels (the size of default_screen); SIZE holds the view sizes scaled to this
 * screen, filled by Prefs.LoadDiffSize when the screen differs.
 */
public class Constant {
    /**
     * Landscape height and width the art was made for; checkDeviceSize and the scaling in
     * Prefs.LoadDiffSize divide by them.
     */
    static final int ART_H = 480;
    static final int ART_W = 800;

    /** Landscape screen size in pixels, set by the splash. */
    public static int SCREEN_H;
    /**
     * Zero until the splash sets them, and then the scaled sizes would be zero too.
     */
    public static int SCREEN_W;
    /**
     * Prefs.LoadDiffSize replaces this with the saved flag.
     */
    public static boolean DIFF_SCREEN_SIZE = false;

    /** The picture handed to the share screens. */
    public static Bitmap SHARE_BITMAP;

    /** Stroke widths of the size levels 1-3. */
    public static final int[] COLOR_STROKE = {10, 20, 35};
    /**
     * Index is level minus 1. At levels 1 and 2 the eraser is twice as wide as the colour.
     */
    public static final int[] ERASER_STROKE = {20, 40, 60};

    /**
     * Zero until Prefs.LoadDiffSize fills them. It fills them only when DIFF_SCREEN_SIZE is set,
     * so read them only under that flag.
     */
    public static class SIZE {
        public static int BUTTON_BIG, BUTTON_SMALL;
        public static int MENU_ABC_ITEM_H, MENU_ABC_ITEM_W;
        public static int GRIDVIEW_ITEM_SIZE;
        public static int PENCIL_H, PENCIL_W, COLOR_LISTVIEW_LAYOUT_H;
        public static int SHARE_BG_ITEM_H, SHARE_BG_ITEM_W;
        public static int SHARE_CLEAR_BTN_SIZE, SHARE_BRUSH_SIZE, SHARE_ERASER_SIZE;
        public static int SHARE_ERASER_BRUSH_SIZE_H, SHARE_ERASER_BRUSH_SIZE_W;
        public static int SHARE_YES_NO_H, SHARE_YES_NO_W;
        public static int SHARE_BACK_H, SHARE_BACK_W;
        public static int SHARE_BG_H, SHARE_BG_W;
    }

    /** A copy of bitmap scaled to newHeight x newWidth. */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        // This method takes height first, while createScaledBitmap takes width first; keep the
        // order when editing. True means filtered scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** Sets the layout height and width of the view with this id. */
    public static void setViewSize(Activity activity, int id, int h, int w) {
        // The id must be in the activity's current layout, and the view must have layout params.
        View view = activity.findViewById(id);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = h;
        params.width = w;
        view.setLayoutParams(params);
    }

    /** Whether the landscape screen differs from the size the art was made for. */
    public static boolean checkDeviceSize(int h, int w) {
        // For example, 480 x 800 gives false; 720 x 1280 gives true.
        return h != ART_H || w != ART_W;
    }

    /** Whether the decoded default_screen differs from SCREEN_H x SCREEN_W. */
    public static boolean checkImageSize(int h, int w) {
        return h != SCREEN_H || w != SCREEN_W;
    }
}
