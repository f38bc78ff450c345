package coloring.turtle.ninja;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Shows and hides the colouring page's dialog and side panels with a short animation.
 */
public class AnimUtils {
    /**
     * Milliseconds, as Animation.setDuration takes them; every fade and slide lasts 300 ms.
     */
    private static final long DURATION = 300;

    /** Fades the dialog in. */
    public static void FadeOutAnimationOn(View view, Context context) {
        run(view, new AlphaAnimation(0f, 1f), View.VISIBLE);
    }

    /** Fades the dialog out. */
    public static void FadeOutAnimationOff(View view, Context context) {
        run(view, new AlphaAnimation(1f, 0f), View.INVISIBLE);
    }

    /** Slides a panel in from the right. */
    public static void slideToLeft_ColorView(View view, Context context) {
        // RELATIVE_TO_SELF 1f starts the panel one full width of its own to the right. It ends at
        // its laid-out place.
        run(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), View.VISIBLE);
    }

    /** Slides a panel out to the right. */
    public static void slideToRight_ColorView(View view, Context context) {
        run(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), View.INVISIBLE);
    }

    /**
     * Visibility is set before the animation starts, so the view ends in that state without an
     * animation listener.
     */
    private static void run(View view, Animation animation, int visibility) {
        // A view hidden at once is still drawn while its animation runs.
        view.setVisibility(visibility);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
