/*
 * Shows a splash image, records the screen size and a size-mismatch flag in the static fields of
 * Constant and in Prefs, then starts or stops music according to the sound preference.
 * StoreActivity and ColorListAdapter read Constant.SCREEN_W, SCREEN_H and DIFF_SCREEN_SIZE, so
 * this activity has to run before them. A fade-out animation on the image ends by calling finish.
 * The overridden finish opens MainActivity and then closes the splash.
 */
package coloring.turtle.ninja;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import coloring.turtle.ninja.utils.Constant;
import coloring.turtle.ninja.utils.Prefs;
import coloring.turtle.ninja.utils.SoundDude;

public class SplashScreenActivity extends Activity {

	private static final String TAG = "SplashScreen";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, TAG + " onCreate");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		// Prefs must be loaded before Prefs.isSound is read further down.
		Prefs.LoadPrefs(getApplicationContext());

		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		int screen_width = metrics.widthPixels;
		int screen_height = metrics.heightPixels;

		// Always treat the screen as landscape
		if (screen_height > screen_width) {
			// The longer side always becomes the width; for example, a 1080x1920 portrait screen
			// is stored as width 1920 and height 1080.
			int temp = screen_height;
			screen_height = screen_width;
			screen_width = temp;
		}
		Constant.SCREEN_H = screen_height;
		Constant.SCREEN_W = screen_width;

		Constant.DIFF_SCREEN_SIZE = Constant.checkDeviceSize(screen_height, screen_width);

		Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_screen);
		// This result replaces the device check from the line above, so only the comparison
		// against the image decides DIFF_SCREEN_SIZE.
		Constant.DIFF_SCREEN_SIZE = Constant.checkImageSize(imgBitmap.getHeight(), imgBitmap.getWidth());

		final ImageView graphic = (ImageView) findViewById(R.id.splash);
		// When the flag is false, the ImageView keeps the drawable given in the layout.
		if (Constant.DIFF_SCREEN_SIZE) {
			imgBitmap = Constant.getResizedBitmap(imgBitmap, Constant.SCREEN_H, Constant.SCREEN_W);
			graphic.setImageBitmap(imgBitmap);
		}

		Prefs.setDiffSize(Constant.DIFF_SCREEN_SIZE);

		if (Prefs.isSound) {
			// The loaded flag keeps the sounds from being loaded again when the splash is
			// recreated.
			if (!SoundDude.loaded) SoundDude.load(getApplicationContext());
			SoundDude.musicStart();
		} else {
			SoundDude.musicStop();
		}

		Animation fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				Log.d(TAG, TAG + ".Animcation onAnimationStart");

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.d(TAG, TAG + ".Animation onAnimationEnd");
				graphic.setVisibility(View.INVISIBLE);
				// This calls the overridden finish below, so the end of the animation is what
				// moves the app on to MainActivity.
				finish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		graphic.startAnimation(fadeAnimation);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void finish() {
		Log.d(TAG, TAG + " finish called");

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);

		super.finish();
	}

}
