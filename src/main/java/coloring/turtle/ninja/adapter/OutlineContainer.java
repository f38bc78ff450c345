package coloring.turtle.ninja.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that wraps one pager page; the pager adapters look through it to the page it holds.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor lets the frame be inflated from layout XML.
     */
    public OutlineContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
