package coloring.turtle.ninja.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * A ViewPager that remembers the object of each page, so that a page's view can be found again
 * by its position.
 */
public class JazzyViewPager extends ViewPager {

    /**
     * Standard is the only value.
     */
    public enum TransitionEffect {
        Standard
    }

    /**
     * Keyed by page position. A later object for the same position replaces the earlier one, and
     * nothing here ever removes an entry.
     */
    private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Standard, the only effect, slides the pages as a plain ViewPager does. */
    public void setTransitionEffect(TransitionEffect effect) {
    }

    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(position, obj);
    }

    /** The child view that holds the object of this position, or null. */
    public View findViewFromObject(int position) {
        // No object is registered for this position yet.
        Object obj = mObjs.get(position);
        if (obj == null) return null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Needs an adapter set. Only attached children are checked, so a page not currently
            // laid out gives null.
            if (getAdapter().isViewFromObject(v, obj)) return v;
        }
        return null;
    }
}
