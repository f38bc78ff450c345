package coloring.turtle.ninja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import coloring.turtle.ninja.adapter.JazzyViewPager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Drives the app as a user does: from the launcher, one screen to the next. */
public class Flow {

    /** Starts the splash, lets it fade out and opens the home screen it hands over to. */
    public static MainActivity start() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Runs 3 s of main-looper time, so the splash's delayed hand-over to home has happened.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return (MainActivity) next(splash);
    }

    /** Opens the screen that this one started last. */
    public static Activity next(Activity from) {
        return started(from).setup().get();
    }

    /** The screen that this one started last, not yet created. */
    public static ActivityController<? extends Activity> started(Activity from) {
        // Robolectric removes the intent it returns. A second call gives the one started before
        // it, or null when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The intent must name a component, as an explicit intent does.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets its animations and delays run. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // One second covers AnimUtils' 300 ms animations and any short posted delays.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Home, then the menu, then page 0 of the menu: the picture menu. */
    public static MenuItemActivity pictureMenu() {
        return (MenuItemActivity) pictureMenuScreen().setup().get();
    }

    public static ActivityController<? extends Activity> pictureMenuScreen() {
        MainActivity home = start();
        tap(home, R.id.btn_play_main);
        MenuActivity menu = (MenuActivity) next(home);
        // Menu pages are opened by clicking their image, not a button.
        menuPage(menu, 0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Returned not yet created, so a test can drive the lifecycle itself: pause, stop,
        // restart.
        return started(menu);
    }

    /** The picture menu, then the thumbnail in this cell of its current page: the colouring page. */
    public static ColoringPageActivity coloringPage(int cell) {
        return coloringPage(pictureMenu(), cell);
    }

    public static ColoringPageActivity coloringPage(MenuItemActivity pictures, int cell) {
        tapThumbnail(pictures, cell);
        return (ColoringPageActivity) next(pictures);
    }

    /** Taps the thumbnail in this cell of the picture menu's current page. */
    public static void tapThumbnail(MenuItemActivity pictures, int cell) {
        JazzyViewPager pager = pictures.findViewById(R.id.menu_item_viewpager);
        // Null when the pager has no object registered for the current page.
        GridView grid = pager.findViewFromObject(pager.getCurrentItem()).findViewById(R.id.gridView);
        // The cell number is passed as both position and id.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The image of one menu page. */
    public static View menuPage(MenuActivity menu, int page) {
        JazzyViewPager pager = menu.findViewById(R.id.viewpager);
        // Each menu page is a ViewGroup whose first child is the page image.
        return ((ViewGroup) pager.findViewFromObject(page)).getChildAt(0);
    }
}
