/*
 * Checks the screen size that starting the app stores in Constant's static fields, and the view
 * sizes that follow from it. One test uses a 480x800dp portrait qualifier that matches the art.
 * The other runs on Robolectric's default screen, where the size differs, so views take their
 * layout sizes from Constant.SIZE. Because the fields are static, each check reads them after the
 * activity that sets them has been created.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import coloring.turtle.ninja.utils.Constant;

/** The splash records the screen; screens that differ from the art size their views from Constant.SIZE. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSizeTest {

    /**
     * Height is compared before width, which matches the h, w argument order.
     */
    private static void assertSize(Activity activity, int id, int h, int w) {
        View view = activity.findViewById(id);
        assertEquals(h, view.getLayoutParams().height);
        assertEquals(w, view.getLayoutParams().width);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-port")
    public void portraitScreenIsStoredLandscapeAndMatchesTheArt() {
        MainActivity home = Flow.start();
        // A portrait screen 480 wide and 800 tall is stored swapped, with H 480 and W 800, so the
        // menu's home button keeps its 64x64 layout size.
        assertEquals(480, Constant.SCREEN_H);
        assertEquals(800, Constant.SCREEN_W);
        assertFalse(Constant.DIFF_SCREEN_SIZE);

        Flow.tap(home, R.id.btn_play_main);
        assertSize(Flow.next(home), R.id.btn_home_menu, 64, 64);
    }

    @Test
    public void otherScreenSizesViewsFromConstantSize() {
        ColoringPageActivity page = Flow.coloringPage(0);
        assertTrue(Constant.DIFF_SCREEN_SIZE);
        int big = Constant.SIZE.BUTTON_BIG;
        // BUTTON_BIG scales 64 by SCREEN_H/480. The multiplication comes first so the integer
        // ratio does not drop to 0; for example, SCREEN_H 960 gives 128.
        assertEquals(64 * Constant.SCREEN_H / 480, big);
        assertSize(page, R.id.btn_brush, Constant.SIZE.SHARE_BRUSH_SIZE, Constant.SIZE.SHARE_BRUSH_SIZE);
        assertSize(page, R.id.image_share_bg, Constant.SIZE.SHARE_BG_H, Constant.SIZE.SHARE_BG_W);
        // The colouring image takes 80% of each screen dimension.
        assertSize(page, R.id.image_color, Constant.SCREEN_H * 8 / 10, Constant.SCREEN_W * 8 / 10);

        MainActivity home = Flow.start();
        Flow.tap(home, R.id.btn_play_main);
        MenuActivity menu = (MenuActivity) Flow.next(home);
        assertSize(menu, R.id.btn_next_menu, big, big);
        assertEquals(Constant.SIZE.MENU_ABC_ITEM_H, Flow.menuPage(menu, 0).getLayoutParams().height);

        // Home is still the same activity here, and its next started activity is the store screen.
        Flow.tap(home, R.id.btn_more_apps_main);
        assertSize(Flow.next(home), R.id.btn_home_store, big, big);
    }
}
