/*
 * Collects finger strokes as coloured paths and draws each one with its own paint. Touches extend
 * currentPath, and onDraw draws only the entries in paths. newLine must run before any stroke can
 * become visible, because the path made in the constructor is never added to paths. The static
 * isTouchable flag turns touch input on or off for every instance at once.
 */
package coloring.turtle.ninja.coloring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple View providing a render surface
 *
 */
public class DrawerView extends View {
    public Path circlePath;
    public ColoredPath currentPath;
    public List<ColoredPath> paths;

    public static int LINE_COLOR = 0;

    public static boolean isTouchable = true;

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        circlePath = new Path();
        paths = new ArrayList<ColoredPath>();
        currentPath = new ColoredPath(new Paint(), new Path());
    }

    public void newLine(int color) {
        System.out.println("in newLine method");
        // White, the eraser's colour, selects the ColoredPath default constructor instead of a
        // given color.
        if (color == Color.WHITE) {
            currentPath = new ColoredPath();
        } else {
            currentPath = new ColoredPath(color);
        }
        // Adding the path to the list is what lets onDraw draw it.
        paths.add(currentPath);
    }

    public void onButtonPress() {
        // All strokes are dropped. Because currentPath is no longer in the list, anything drawn
        // before the next newLine call stays invisible.
        currentPath.getPath().reset();
        paths.clear();
        postInvalidate();
    }

    public void EraseColor() {
        // Only the current stroke is cleared; earlier paths in the list stay on screen.
        currentPath.getPath().reset();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        System.out.println("size of paths: " + paths.size());
        for (ColoredPath p : paths) {
            canvas.drawPath(p.getPath(), p.getPaint());
        }

    }

    public Path getLastPath() {
        // A new Path is built on each call from every stored path, in order.
        Path path = new Path();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath());
        }

        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;

        if (isTouchable) {

            float mPosX = event.getX();
            float mPosY = event.getY();
            switch (event.getAction()) {
                // Events for a second finger carry pointer bits in getAction, so they reach the
                // default case and are ignored.
                case MotionEvent.ACTION_DOWN:
                    currentPath.getPath().moveTo(mPosX, mPosY);
                    getLastPath().moveTo(mPosX, mPosY);
                    // Returning true on ACTION_DOWN lets the view receive the MOVE and UP events
                    // that follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    currentPath.getPath().lineTo(mPosX, mPosY);
                    getLastPath().lineTo(mPosX, mPosY);
                    circlePath.reset();
                    // circlePath follows the finger with a 30 px radius, but onDraw here does not
                    // draw it.
                    circlePath.addCircle(mPosX, mPosY, 30, Path.Direction.CW);
                    break;
                case MotionEvent.ACTION_UP:
                    circlePath.reset();
                    break;
                default:
                    // Any other action returns false and does not trigger a redraw.
                    return ret;
            }
            postInvalidate();
            ret = true;
        }
        return ret;
    }
}
