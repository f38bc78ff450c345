package coloring.turtle.ninja.share;

/**
 * Hands the coloured picture to the Twitter app, or to the share chooser when that app isn't
 * installed. The Twitter SDK and its sign-in are not part of this program.
 */
public class TweetPhotoActivity extends PostPhotoActivity {

    @Override
    protected String appPackage() {
        // Only the target app differs; saving the file and the chooser fallback are inherited.
        return "com.twitter.android";
    }
}
