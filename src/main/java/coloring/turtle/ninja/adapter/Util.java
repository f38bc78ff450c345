/*
 * Converts density-independent pixels to whole pixels using the display metrics of the given
 * resources, cutting off any fraction; for example, 10 dp at density 2.0 gives 20 px.
 */
package coloring.turtle.ninja.adapter;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
    public static int dpToPx(Resources r, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
