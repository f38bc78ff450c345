package coloring.turtle.ninja.coloring;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import coloring.turtle.ninja.utils.Prefs;

/**
 * One stroke of the drawing: its path and the paint it is drawn with.
 */
public class ColoredPath {
    private final Paint paint;
    private final Path path;

    /**
     * The paint and path are kept as given.
     */
    public ColoredPath(Paint paint, Path path) {
        this.paint = paint;
        this.path = path;
    }

    /** An eraser stroke: white at the current eraser width. */
    public ColoredPath() {
        // The width is read once, here, so a later size change leaves earlier strokes as they
        // were.
        this(Color.WHITE, Prefs.eraser_stroke);
    }

    /** A colour stroke at the current colour width. */
    public ColoredPath(int color) {
        this(color, Prefs.color_stroke);
    }

    private ColoredPath(int color, int width) {
        // Every stroke owns its own Paint and Path. Changing the colour or width for new strokes
        // never touches old ones.
        this(new Paint(Paint.ANTI_ALIAS_FLAG), new Path());
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
    }

    public Path getPath() {
        return path;
    }

    public Paint getPaint() {
        return paint;
    }
}
