/*
 * Exercises the picture menu under Robolectric by building it through Flow, tapping thumbnails and
 * arrows, and reading what the activity started from its shadow. Each test checks the pager's page
 * count first and then the extras of the ColoringPageActivity intent a thumbnail starts. Pictures
 * are named so that "lastchar" is the image name's final character.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coloring.turtle.ninja.adapter.JazzyViewPager;
import coloring.turtle.ninja.utils.Prefs;

/** The picture menu: pages of thumbnails that open the colouring page. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemTest {

    /**
     * Taps one cell and pops the intent it started from the shadow's queue, so each call sees only
     * its own tap; the result is null if the tap started nothing.
     */
    private static Intent tapThumbnail(MenuItemActivity pictures, int cell) {
        Flow.tapThumbnail(pictures, cell);
        return shadowOf(pictures).getNextStartedActivity();
    }

    @Test
    public void reviewListThumbnailOpensItsPage() {
        MenuItemActivity pictures = Flow.pictureMenu();
        JazzyViewPager pager = pictures.findViewById(R.id.menu_item_viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // Cell 2 is the third thumbnail of page 0, so the name ends in "_3" and lastchar is '3'.
        Intent page = tapThumbnail(pictures, 2);
        assertEquals(ColoringPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("rev_scene_hd_m1_3", page.getStringExtra("imageName"));
        assertEquals('3', page.getCharExtra("lastchar", ' '));
        assertEquals(0, page.getIntExtra("menuid", -1));

        // Cell 5 on the first page of the review list has no picture yet and sends "comingsoon" as
        // the image name.
        assertEquals("comingsoon", tapThumbnail(pictures, 5).getStringExtra("imageName"));

        // Two taps move from page 0 to page 2, the last of three. The arrow is then hidden, and a
        // third tap leaves the page where it is.
        Flow.tap(pictures, R.id.btn_next_menu_item);
        Flow.tap(pictures, R.id.btn_next_menu_item);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, pictures.findViewById(R.id.btn_next_menu_item).getVisibility());
        Flow.tap(pictures, R.id.btn_next_menu_item);
        assertEquals(2, pager.getCurrentItem());

        Flow.tap(pictures, R.id.btn_home_menu_item);
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void realPicturesGiveTwelvePagesAndOpenWithSoundOff() {
        // The preference is committed before the menu is built because the activity reads it when
        // it is created; with "y" the pager has 12 pages instead of 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("cfgPref", Context.MODE_PRIVATE)
                .edit().putString("IS_REAL_PIX", "y").commit();
        MenuItemActivity pictures = Flow.pictureMenu();
        JazzyViewPager pager = pictures.findViewById(R.id.menu_item_viewpager);
        assertEquals(12, pager.getAdapter().getCount());

        Prefs.setSound(false);
        Flow.tap(pictures, R.id.btn_next_menu_item);
        // After one next tap, cell 5 gives "scene_hd_m1_12". Its last character '2', not "12", is
        // what lastchar carries.
        Intent page = tapThumbnail(pictures, 5);
        assertEquals("scene_hd_m1_12", page.getStringExtra("imageName"));
        assertEquals('2', page.getCharExtra("lastchar", ' '));
    }
}
