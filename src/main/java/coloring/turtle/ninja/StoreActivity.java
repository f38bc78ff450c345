/*
 * Shows the store and more-apps screen. When the splash has set DIFF_SCREEN_SIZE, it scales the
 * background, the icons and the row margins from Constant.SCREEN_W, so the layout follows the
 * screen width instead of fixed sizes. The home button closes the screen after a short delay.
 * OnIconClick takes a View, so it suits a click handler. It reads a URL or a package name from the
 * view's tag and opens it in the browser or the app market.
 */
package coloring.turtle.ninja;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import coloring.turtle.ninja.utils.Constant;

public class StoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_moreapp_activity);

        if (Constant.DIFF_SCREEN_SIZE) {
            Constant.setViewSize(this, R.id.btn_home_store, Constant.SIZE.BUTTON_BIG, Constant.SIZE.BUTTON_BIG);

            ImageView bg = (ImageView) findViewById(R.id.image_store_bg);
            Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.album_btn_press);
            // The background keeps a fixed aspect ratio to the screen width; for example, SCREEN_W
            // 1920 gives a height of 2198 px.
            int h = (int) (Constant.SCREEN_W * 1.145);
            int w = Constant.SCREEN_W;
            imgBitmap = Constant.getResizedBitmap(imgBitmap, h, w);
            bg.setImageBitmap(imgBitmap);

            imgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.coming_soon1);
            // Each icon is a square whose side is 19.5% of the screen width; for example, 1920
            // gives 374 px.
            h = (int) (Constant.SCREEN_W * 0.195);
            w = h;
            // One scaled bitmap is shared by all nine coming-soon icons, and the three app icons
            // are given the same side h through their layout params.
            imgBitmap = Constant.getResizedBitmap(imgBitmap, h, w);

            ((ImageView) findViewById(R.id.store_coming1_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming2_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming3_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming4_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming5_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming6_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming7_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming8_icon)).setImageBitmap(imgBitmap);
            ((ImageView) findViewById(R.id.store_coming9_icon)).setImageBitmap(imgBitmap);

            ((ImageView) findViewById(R.id.store_pirate_icon)).getLayoutParams().height = h;
            ((ImageView) findViewById(R.id.store_skully_icon)).getLayoutParams().height = h;
            ((ImageView) findViewById(R.id.store_sliding_icon)).getLayoutParams().height = h;
            ((ImageView) findViewById(R.id.store_pirate_icon)).getLayoutParams().width = h;
            ((ImageView) findViewById(R.id.store_skully_icon)).getLayoutParams().width = h;
            ((ImageView) findViewById(R.id.store_sliding_icon)).getLayoutParams().width = h;

            // With SCREEN_W 1920 and h 374, the side margin is 80 px and row 1 sits 437 px from
            // the top; rows 2 and 3 each get 170 px (437 x 0.39).
            int left_right_margin = (int) (Constant.SCREEN_W * 0.042);
            int top_margin = (int) (h * 1.17);
            LinearLayout row1 = (LinearLayout) findViewById(R.id.store_row_1);
            // The casts require each row to be a direct child of a RelativeLayout; any other
            // parent makes them throw ClassCastException.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) row1.getLayoutParams();
            // The params object is changed in place without calling setLayoutParams again, and
            // this takes effect because it happens in onCreate, before the first layout pass.
            param.setMargins(left_right_margin, top_margin, left_right_margin, 0);
            LinearLayout row2 = (LinearLayout) findViewById(R.id.store_row_2);
            RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) row2.getLayoutParams();
            param2.setMargins(0, (int) (top_margin * 0.39), 0, 0);
            LinearLayout row3 = (LinearLayout) findViewById(R.id.store_row_3);
            RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) row3.getLayoutParams();
            param3.setMargins(0, (int) (top_margin * 0.39), 0, 0);

        }

        findViewById(R.id.btn_home_store).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Handler hld = new Handler();
                // The Handler is created on the UI thread inside onClick, so finish also runs
                // there, 300 ms after the tap.
                hld.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            }
        });
    }

    public void OnIconClick(View view) {
        // Each icon view must carry a String tag, and an empty tag makes the click do nothing.
        String packageName = (String) view.getTag();

        if (!packageName.equalsIgnoreCase("")) {
            // Any tag that starts with "http" is opened as a web link; every other tag is treated
            // as a package name.
            if (packageName.startsWith("http")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageName)));
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    // No market app installed, fall back to the web store
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
