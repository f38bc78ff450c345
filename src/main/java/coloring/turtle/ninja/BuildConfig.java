package coloring.turtle.ninja;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
