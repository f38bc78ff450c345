/*
 * Drives the colouring page with native graphics, feeding touch drags to the DrawerView and
 * rendering it to read back pixels. The tests check that a crayon paints its colour, and that
 * clearing asks first and only a yes wipes the drawing. They check that each brush or eraser tap
 * opens its size panel and a tap on the panel steps the width and closes it. They also check that
 * the eraser draws white, and that quitting finishes the page and sets AdManager.adsTrigger.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.me.adnetwork.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import coloring.turtle.ninja.coloring.DrawerView;
import coloring.turtle.ninja.utils.Constant;

/** The colouring page: crayons, strokes, brush and eraser sizes, clear and quit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColoringTest {

    /**
     * Sends one down, two moves and one up along a horizontal line at y, 10 ms apart. A drag from
     * 20 to 120 therefore passes x = 70, the point the tests sample afterwards.
     */
    static void drag(View view, float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y, 0));
    }

    static int pixel(View view, int x, int y) {
        // Renders the whole view into a fresh ARGB bitmap and returns the colour at one point;
        // after a clear, the sampled point reads 0, fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * Clicks the crayon at this position among the children of color_listview's first child, so
     * the crayons must sit in that one inner container.
     */
    static void pickCrayon(ColoringPageActivity page, int position) {
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.color_listview)).getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void crayonDrawsItsColourAndClearPageAsksFirst() {
        ColoringPageActivity page = Flow.coloringPage(0);
        DrawerView drawer = page.findViewById(R.id.drawerView);
        // Crayon 7's colour is read from the color_list resource at index 7 rather than written
        // into the test.
        int blue = Color.parseColor(page.getResources().getStringArray(R.array.color_list)[7]);

        pickCrayon(page, 7);
        drag(drawer, 20, 120, 40);
        assertEquals(blue, pixel(drawer, 70, 40));

        Flow.tap(page, R.id.btn_clear_pages);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_dialog_clear_page).getVisibility());
        Flow.tap(page, R.id.btn_no);
        // No hides the dialog and keeps the stroke; only yes clears it, and the page still draws
        // after that.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.view_dialog_clear_page).getVisibility());
        assertEquals(blue, pixel(drawer, 70, 40));

        Flow.tap(page, R.id.btn_clear_pages);
        Flow.tap(page, R.id.btn_yes);
        assertEquals(0, pixel(drawer, 70, 40));
        drag(drawer, 20, 120, 60);
        assertEquals(blue, pixel(drawer, 70, 60));
    }

    @Test
    public void sizeViewsStepTheWidthsAndTheEraserStrokesWhite() {
        ColoringPageActivity page = Flow.coloringPage(0);
        DrawerView drawer = page.findViewById(R.id.drawerView);
        // Starting from level 1, three taps step through levels 2, 3 and back to 1, which are
        // widths 20, 35 and 10.
        int[] widths = {Constant.COLOR_STROKE[1], Constant.COLOR_STROKE[2], Constant.COLOR_STROKE[0]};
        for (int width : widths) {
            Flow.tap(page, R.id.btn_brush);
            assertEquals(View.VISIBLE, page.findViewById(R.id.view_brush_size).getVisibility());
            Flow.tap(page, R.id.view_brush_size);
            assertEquals(View.INVISIBLE, page.findViewById(R.id.view_brush_size).getVisibility());
            // currentPath is the stroke the next drag adds to, so its paint shows the width a new
            // stroke gets.
            assertEquals(width, drawer.currentPath.getPaint().getStrokeWidth(), 0);
        }

        // A crayon stroke goes down first so that the eraser stroke drawn over the same line shows
        // up as white at 70,40.
        drag(drawer, 20, 120, 40);
        Flow.tap(page, R.id.btn_eraser);
        Flow.tap(page, R.id.view_eraser_size);
        assertEquals(Color.WHITE, drawer.currentPath.getPaint().getColor());
        // One tap on the eraser panel steps from level 1 to level 2, a width of 40.
        assertEquals(Constant.ERASER_STROKE[1], drawer.currentPath.getPaint().getStrokeWidth(), 0);
        drag(drawer, 20, 120, 40);
        assertEquals(Color.WHITE, pixel(drawer, 70, 40));

        // A crayon picked while the eraser panel is open closes it and keeps the crayon's colour.
        int blue = Color.parseColor(page.getResources().getStringArray(R.array.color_list)[7]);
        Flow.tap(page, R.id.btn_eraser);
        pickCrayon(page, 7);
        assertEquals(blue, drawer.currentPath.getPaint().getColor());
    }

    @Test
    public void quitPageYesClosesItAndTriggersTheMenuAd() {
        ColoringPageActivity page = Flow.coloringPage(0);
        // adsTrigger is a static that earlier tests may have left set, so it is cleared before the
        // quit.
        AdManager.adsTrigger = false;
        Flow.tap(page, R.id.btn_pages);
        // The first tap only opens the quit dialog; the page finishes only after yes.
        assertFalse(page.isFinishing());
        Flow.tap(page, R.id.btn_yes);
        assertTrue(page.isFinishing());
        assertTrue(AdManager.adsTrigger);
    }
}
