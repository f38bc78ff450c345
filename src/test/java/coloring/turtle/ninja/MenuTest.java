/*
 * Walks from home through the play button to the page menu. It pages with the arrows and checks
 * that back is hidden on the first page and next on the last. A click on a page view must then
 * start MenuItemActivity with that page's index as "menuid", and home must finish the menu.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coloring.turtle.ninja.adapter.JazzyViewPager;

/** Home and the menu of pages. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void homeOpensMenuWhoseArrowsPageAndHideAtTheEnds() {
        MainActivity home = Flow.start();
        Flow.tap(home, R.id.btn_play_main);
        MenuActivity menu = (MenuActivity) Flow.next(home);
        JazzyViewPager pager = menu.findViewById(R.id.viewpager);
        View back = menu.findViewById(R.id.btn_back_menu);
        View next = menu.findViewById(R.id.btn_next_menu);

        assertEquals(View.GONE, back.getVisibility());
        // Each tap advances exactly one page, so five taps run from 0 to 5, the last index here.
        for (int page = 1; page <= 5; page++) {
            Flow.tap(menu, R.id.btn_next_menu);
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        Flow.tap(menu, R.id.btn_back_menu);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());

        // The pager stands on page 4 when its view is clicked, and the started intent carries that
        // same index, 4.
        Flow.menuPage(menu, 4).performClick();
        Intent pictures = shadowOf(menu).getNextStartedActivity();
        assertEquals(MenuItemActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(4, pictures.getIntExtra("menuid", -1));

        Flow.tap(menu, R.id.btn_home_menu);
        assertTrue(menu.isFinishing());
    }
}
