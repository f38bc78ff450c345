package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The other-apps screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Each call builds a new home screen and returns the store activity it started.
     */
    private static StoreActivity openStore() {
        MainActivity home = Flow.start();
        Flow.tap(home, R.id.btn_more_apps_main);
        return (StoreActivity) Flow.next(home);
    }

    /**
     * Returns null when the tap started nothing, so coming-soon icons can be checked with
     * assertNull.
     */
    private static Uri tapIcon(StoreActivity store, int id) {
        Flow.tap(store, id);
        Intent opened = shadowOf(store).getNextStartedActivity();
        return opened == null ? null : opened.getData();
    }

    @Test
    public void iconsOpenTheirStorePageOrLinkAndHomeCloses() {
        StoreActivity store = openStore();
        assertEquals(Uri.parse("market://details?id=coloring.pirate.kids"), tapIcon(store, R.id.store_pirate_icon));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=puzzle.sliding.kids"),
                tapIcon(store, R.id.store_sliding_icon));
        assertNull(tapIcon(store, R.id.store_coming5_icon));

        store.findViewById(R.id.btn_home_store).performClick();
        // Home does not finish at once; the close runs from delayed main-looper work within 300
        // ms.
        assertFalse(store.isFinishing());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(store.isFinishing());
    }

    @Test
    public void withoutMarketAppTheWebStorePageOpens() {
        StoreActivity store = openStore();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=coloring.skully.kids");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(store.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        assertEquals(web, tapIcon(store, R.id.store_skully_icon));
    }
}
