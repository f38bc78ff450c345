/*
 * Before each test, external storage is mounted and a colouring page is built with one stroke
 * dragged onto its drawer view. The test then opens the share panel and taps one target, judging
 * the result by its side effects: the latest toast, the files in the save folder, the clipboard,
 * the content resolver's inserts and the started intent. Native graphics mode makes Robolectric
 * draw real bitmaps, so saved files have bytes. The Facebook and Twitter buttons pass through a
 * share screen that forwards the intent and finishes.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Sharing the coloured picture from the colouring page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    private ColoringPageActivity page;

    @Before
    public void drawOnPage() {
        // Storage must be mounted before the page is built; a test that needs it unmounted changes
        // the state afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        page = Flow.coloringPage(0);
        ColoringTest.drag(page.findViewById(R.id.drawerView), 20, 120, 40);
    }

    /**
     * The share button opens the panel first, and only then can the target button be tapped.
     */
    private void openShare(int button) {
        Flow.tap(page, R.id.btn_share_coloring);
        Flow.tap(page, button);
    }

    /**
     * Returns null when the tap started no activity.
     */
    private Intent share(int button) {
        openShare(button);
        return shadowOf(page).getNextStartedActivity();
    }

    /** Shares through the Facebook or Twitter button: what its share screen sent on. */
    private Intent sendThrough(int button) {
        openShare(button);
        Activity shareScreen = Flow.next(page);
        // A finishing share screen shows that it forwarded the intent and closed itself.
        assertTrue(shareScreen.isFinishing());
        return shadowOf(shareScreen).getNextStartedActivity();
    }

    @Test
    public void albumCopyAndEmailWriteThePicture() {
        share(R.id.btn_share_photo_album);
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast carries the album file's path after the "Save : " prefix.
        assertTrue(toast, toast.startsWith("Save : "));
        File album = new File(toast.substring("Save : ".length()));
        // The save folder is the album file's parent, a folder of external storage.
        File folder = album.getParentFile();
        assertEquals(Environment.getExternalStorageDirectory(), folder.getParentFile());
        // Only names made of digits followed by ".jpg" are counted, and exactly one such file, the
        // album's, must be in the folder.
        String[] saved = folder.list((dir, name) -> name.matches("\\d+\\.jpg"));
        assertEquals(1, saved.length);
        assertEquals(album, new File(folder, saved[0]));

        // The copy is written as "copy.jpg" in the same folder and inserted into MediaStore. The
        // clipboard then holds a content URI with MediaStore's authority rather than a file path.
        share(R.id.btn_share_copy);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        Uri clip = clipboard.getPrimaryClip().getItemAt(0).getUri();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority(), clip.getAuthority());
        assertEquals(new File(folder, "copy.jpg").getAbsolutePath(), shadowOf(page.getContentResolver())
                .getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));

        // The email attachment is "email.jpg" in the save folder, and it must not be empty.
        Intent email = share(R.id.btn_share_email);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        Uri attached = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(folder, "email.jpg").getAbsolutePath(), attached.getPath());
        assertTrue(new File(attached.getPath()).length() > 0);
    }

    @Test
    public void withoutStorageNothingIsSavedOrSent() {
        // Unmounting after the page is built shows that storage is checked when a share button is
        // tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        share(R.id.btn_share_photo_album);
        assertEquals("Photo is not saved..try again", ShadowToast.getTextOfLatestToast());
        share(R.id.btn_share_copy);
        assertFalse(((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        // Email starts no activity without storage, so share returns null.
        assertNull(share(R.id.btn_share_email));
    }

    @Test
    public void facebookAndTwitterSendThePictureToTheirAppOrTheChooser() {
        Intent facebook = sendThrough(R.id.btn_share_facebook_c);
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals("com.facebook.katana", facebook.getPackage());
        // The stream extra must point at a non-empty file, that is, the picture was written before
        // sending.
        assertTrue(new File(((Uri) facebook.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        assertEquals("com.twitter.android", sendThrough(R.id.btn_share_twitter_c).getPackage());

        // Neither app installed: only the chooser answers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, starting an intent that nothing resolves fails. Only
        // ACTION_CHOOSER is registered here, so the Twitter-targeted send fails and the chooser is
        // started instead.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), new ResolveInfo());
        Intent chooser = sendThrough(R.id.btn_share_twitter_c);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the original ACTION_SEND in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
