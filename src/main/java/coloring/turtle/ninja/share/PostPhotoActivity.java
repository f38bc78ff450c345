package coloring.turtle.ninja.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.me.debug.LogMe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import coloring.turtle.ninja.utils.Constant;

/**
 * Hands the coloured picture (Constant.SHARE_BITMAP) to the Facebook app, or to the share chooser
 * when that app isn't installed, then closes. The Facebook SDK and its sign-in are not part of
 * this program.
 */
public class PostPhotoActivity extends Activity {
    private static final String TAG = "PostPhotoActivity";

    /** The app that gets the picture. */
    protected String appPackage() {
        // Subclasses override this to target another app.
        return "com.facebook.katana";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always the same file at the root of external storage, so each share overwrites the last.
        File file = new File(Environment.getExternalStorageDirectory(), "share.jpg");
        try {
            FileOutputStream os = new FileOutputStream(file);
            // SHARE_BITMAP must be set before this screen starts. 100 is the highest JPEG quality.
            Constant.SHARE_BITMAP.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.close();

            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            // With a package set, only that app may take the intent. When it is absent,
            // startActivity throws ActivityNotFoundException.
            send.setPackage(appPackage());
            try {
                startActivity(send);
            } catch (ActivityNotFoundException anfe) {
                // The app is not installed, fall back to the share chooser
                send.setPackage(null);
                startActivity(Intent.createChooser(send, null));
            }
        } catch (IOException e) {
            // A failed write is only logged. The screen still closes, with nothing shared.
            LogMe.d(TAG, "share failed: " + e);
        }
        // This runs on every path, so this screen never stays open.
        finish();
    }
}
