/*
 * Runs one coloring page: it shows an outline picture named by the "imageName" extra over a
 * DrawerView canvas, a horizontal list of 35 colour images, and toggle buttons that slide
 * brush-size, eraser-size and share panels in and out or open a yes/no dialog for clearing the
 * page or leaving it. The stroke colour lives in mDrawView and is switched with newLine. It is
 * transparent while any panel or dialog is open, and on close it becomes the colour at
 * lastSelectedCol, or white for the eraser. Share actions take the current picture from the
 * drawing cache of colored_image and save, copy or email it, or pass it to a posting activity.
 * onCreate sizes views from drawable dimensions, and onResume reapplies fixed sizes from Constant
 * when the screen-size flag is set. Ad and music state is kept in AdManager, Prefs and SoundDude
 * and forwarded from the lifecycle callbacks.
 */
package coloring.turtle.ninja;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import coloring.turtle.ninja.adapter.ColorListAdapter;
import coloring.turtle.ninja.coloring.DrawerView;
import coloring.turtle.ninja.share.PostPhotoActivity;
import coloring.turtle.ninja.share.TweetPhotoActivity;
import coloring.turtle.ninja.utils.Constant;
import coloring.turtle.ninja.utils.Prefs;
import coloring.turtle.ninja.utils.SoundDude;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.me.adnetwork.AdManager;
import com.me.debug.LogMe;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("NewApi")
public class ColoringPageActivity extends Activity {
	private static final String TAG = "ColoringPageActivity";
	
	/**
	 * Size in pixels of the outline and the canvas, 80% of the screen; set in onCreate and again
	 * in setSize.
	 */
	int imgHeight = 0;
	int imgWidth = 0;
	RelativeLayout colored_image;
	HListView mListView;
	/**
	 * Index of the chosen colour, used both into allColors and as the list position; 0 picks the
	 * first colour.
	 */
	int lastSelectedCol = 0;
	String[] allColors;
	View view_brush_size, view_eraser_size;
	View view_share, view_dialog;
	View frame_dialog;
	ToggleButton btn_brush, btn_eraser, btn_clear_page, btn_pages, btn_share_coloring, btn_sound_coloring;
	Context mContext;
	ImageView img, btn_yes, btn_no, dialog_bg;
	DrawerView mDrawView;
	/**
	 * True when the yes/no dialog was opened by the pages button (leave the page), false when
	 * opened by the clear button; btn_yes and btn_no branch on it.
	 */
	boolean isClosePage;
	SharedPreferences cfgPref;
	// For the brush and eraser size buttons
	int BRUSH_SIZE = 1;
	/**
	 * BRUSH_SIZE and ERASER_SIZE each hold a step from 1 to 3, cycled by setSizeStroke; step 1
	 * means the first entry in Constant's stroke tables.
	 */
	int ERASER_SIZE = 1;
	/**
	 * Folder under external storage, named by PATH, where save_colored_image writes; it is
	 * reassigned on each save.
	 */
	File image_folder;
	private static final String PATH = "NinjaTurtlesColoring";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These preferences are handed to AdManager below to decide which interstitials and
		// banners to show.
		cfgPref = getSharedPreferences("cfgPref", MODE_PRIVATE);
		
		if(AdManager.CB_AppID != ""){
			AdManager.initCB(this);
			Chartboost.onCreate(this);
			if(!Chartboost.hasInterstitial("Default")){
				AdManager.cacheCB("Default");
			}
		}
				
		setContentView(R.layout.coloring_activity);
		
		AdManager.splitShowInterads_2_byRemoteCfg(this, cfgPref);
		
		if(AdManager.isUseAdmob_Banner_byRemoteCfg(cfgPref)){
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			LogMe.d("onCreate","Admob Banner is load Done.");
		}		
		mContext = this;
		Prefs.LoadPrefs(getApplicationContext());		
		allColors = mContext.getResources().getStringArray(R.array.color_list);
		
		// The "lastchar" extra, '1' when absent, picks the title drawable title_<char>, while
		// "imageName" names the drawable used as the outline.
		char lstChar = getIntent().getCharExtra("lastchar", '1');
		String screenName = getIntent().getStringExtra("imageName");
		img = (ImageView) findViewById(R.id.image_color);	
		img.setImageResource(getResources().getIdentifier(screenName, "drawable", getPackageName()));
		img.bringToFront();
		
		mDrawView = (DrawerView) findViewById(R.id.drawerView);
		// Starts with the first colour so drawing works before any list tap, matching
		// lastSelectedCol 0.
		mDrawView.newLine(Color.parseColor(allColors[0]));
		//OUTLINE IMAGE		
		int resourceId = getResources().getIdentifier(screenName, "drawable", getPackageName());
		Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
		// Outline and canvas both take 80% of the screen, e.g. SCREEN_H 1000 and SCREEN_W 600 give
		// 800 by 480, so strokes line up with the outline.
		imgHeight = (int) (Constant.SCREEN_H * 0.8);
		imgWidth = (int) (Constant.SCREEN_W * 0.8);
		
		imgBitmap = Constant.getResizedBitmap(imgBitmap, imgHeight, imgWidth);
		
		img.setImageBitmap(imgBitmap);			
		mDrawView.getLayoutParams().height = imgHeight;
		mDrawView.getLayoutParams().width = imgWidth;
		colored_image = (RelativeLayout) findViewById(R.id.drawing_image);				
		
		view_brush_size = findViewById(R.id.view_brush_size);
		view_eraser_size = findViewById(R.id.view_eraser_size);
		view_share = findViewById(R.id.view_share_coloring);
		view_dialog = findViewById(R.id.view_dialog_clear_page);
		dialog_bg = (ImageView) findViewById(R.id.image_clear_page_bg);
		btn_yes = (ImageView) findViewById(R.id.btn_yes);
		btn_no = (ImageView) findViewById(R.id.btn_no);
		
		frame_dialog =  findViewById(R.id.frame_dialog);
		// setAlpha takes 0 to 255, so 75 leaves the dimming backdrop about 29% opaque.
		frame_dialog.getBackground().setAlpha(75);
		// Panels and the dialog start hidden; the toggle handlers animate them in.
		view_brush_size.setVisibility(View.INVISIBLE);
		view_eraser_size.setVisibility(View.INVISIBLE);
		view_share.setVisibility(View.INVISIBLE);
		view_dialog.setVisibility(View.INVISIBLE);		
		
		view_share.setFocusable(false);
		
		mListView = (HListView) findViewById(R.id.color_listview);
		int[] color_images = Get_color_images();
		mListView.setAdapter(new ColorListAdapter(mContext,color_images));
		mListView.setChoiceMode(HListView.CHOICE_MODE_SINGLE);
		mListView.setOnItemClickListener(new SelectListener(getApplicationContext()));
		mListView.bringToFront();
		mListView.setSelector(android.R.color.transparent);
		mListView.setSelection(lastSelectedCol);

		Drawable pencil = getResources().getDrawable(getResources().getIdentifier("c_1_01", "drawable", getPackageName()));
		// The first pencil image sets the row heights: a 210 px pencil gives a 100 px container
		// and a 210 px list, so the pencils stick out above their container.
		findViewById(R.id.layout_color_list).getLayoutParams().height = ((int)(pencil.getIntrinsicHeight()/2.1));
		mListView.getLayoutParams().height = pencil.getIntrinsicHeight();		

		// SET THE SIZES OF THE DIFFERENT CONTROLS IN THE EDIT AREA
		Drawable brush_image = getResources().getDrawable(getResources().getIdentifier("brush", "drawable", getPackageName()));
		Drawable eraser_image = getResources().getDrawable(getResources().getIdentifier("eraser", "drawable", getPackageName()));
		
		btn_brush = (ToggleButton) findViewById(R.id.btn_brush);
		// Each button takes its drawable's full width while its container takes 70%, e.g. a 100 px
		// brush in a 70 px holder.
		btn_brush.getLayoutParams().width = brush_image.getIntrinsicWidth();
		
		findViewById(R.id.layout_btn_brush).getLayoutParams().width = ((int) (brush_image.getIntrinsicWidth() * 0.7));

		btn_eraser = (ToggleButton) findViewById(R.id.btn_eraser);	
		btn_eraser.getLayoutParams().width = eraser_image.getIntrinsicWidth();
		findViewById(R.id.layout_btn_eraser).getLayoutParams().width = ((int) (eraser_image.getIntrinsicWidth() * 0.7));
				
		findViewById(R.id.layout_btn_share).getLayoutParams().height = ((int) (brush_image.getIntrinsicHeight() * 1.1));
		
		findViewById(R.id.layout_btn_clear_pages).getLayoutParams().height = ((int) (eraser_image.getIntrinsicHeight() * 0.9));
		btn_share_coloring = (ToggleButton) findViewById(R.id.btn_share_coloring);
		btn_sound_coloring = (ToggleButton) findViewById(R.id.btn_sound_coloring);
		
		btn_clear_page = (ToggleButton) findViewById(R.id.btn_clear_pages);
		btn_pages = (ToggleButton) findViewById(R.id.btn_pages);
		
		// The sound toggle shows the setting loaded by Prefs.LoadPrefs above.
		btn_sound_coloring.setChecked(Prefs.isSound);
		
		
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view_share.getLayoutParams();
		// Lifts the share panel a sixth of the screen height off the bottom.
		param.setMargins(0,0,0,Constant.SCREEN_H/6);
		
		ImageView title = (ImageView) findViewById(R.id.image_title);
		//Main menu
		if(getIntent().getIntExtra("menuid", 0) != 1){
		title.setImageResource(getResources().getIdentifier("title_"+ lstChar, "drawable", getPackageName()));
		}else{
			findViewById(R.id.image_title).setVisibility(View.GONE);
		}
		
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// performClick toggles btn_pages or btn_clear_page back off; the toggle handler
				// does nothing for these two when unchecked, so this only resets the button.
				if(isClosePage){
				btn_pages.performClick();
				AdManager.adsTrigger = true;
				finish();
				} else {
				btn_clear_page.performClick();
				mDrawView.onButtonPress();
				}
				// Re-enables the controls that clickable(false) locked when the dialog opened.
				clickable(true);
				AnimUtils.FadeOutAnimationOff(view_dialog,mContext);
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				// Replaces the transparent stroke set while the dialog was open with the chosen
				// colour.
				mDrawView.newLine(Color.parseColor(allColors[lastSelectedCol]));
			}
		});
		
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No keeps the page as it was and only resets the toggle that opened the dialog.
				if(isClosePage){
				btn_pages.performClick();
				}else btn_clear_page.performClick();
				
				clickable(true);
				AnimUtils.FadeOutAnimationOff(view_dialog,mContext);
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				mDrawView.newLine(Color.parseColor(allColors[lastSelectedCol]));
			}
		});

		
	}
	
/**
 * Applies fixed pixel sizes from Constant.SIZE, only when Constant.DIFF_SCREEN_SIZE is set;
 * otherwise the drawable-based sizes from onCreate stay. onResume calls it after
 * Prefs.LoadDiffSize, so on every resume it overrides onCreate's values.
 */
public void setSize(){
	if(Constant.DIFF_SCREEN_SIZE){
	int h;
	int w;
	//SHARE PLATFORMS
	h = Constant.SIZE.SHARE_BG_ITEM_H;
	w = Constant.SIZE.SHARE_BG_ITEM_W;
	Constant.setViewSize(this, R.id.btn_share_email, h, w);
	Constant.setViewSize(this, R.id.btn_share_facebook_c, h, w);
	Constant.setViewSize(this, R.id.btn_share_twitter_c, h, w);
	Constant.setViewSize(this, R.id.btn_share_copy, h, w);
	Constant.setViewSize(this, R.id.btn_share_photo_album, h, w);
	//CLEAR PAGE SHARE PAGE
	h =Constant.SIZE.SHARE_CLEAR_BTN_SIZE;
	w = Constant.SIZE.SHARE_CLEAR_BTN_SIZE;			
	Constant.setViewSize(this, R.id.btn_clear_pages, h, w);
	Constant.setViewSize(this, R.id.btn_share_coloring, h, w);
	//BRUSH&ERASER
	h =Constant.SIZE.SHARE_BRUSH_SIZE;
	w = Constant.SIZE.SHARE_ERASER_SIZE;
	// The brush uses SHARE_BRUSH_SIZE and the eraser SHARE_ERASER_SIZE, each as a square.
	Constant.setViewSize(this, R.id.btn_brush, h, h);
	Constant.setViewSize(this, R.id.btn_eraser, w, w);
	h = Constant.SIZE.SHARE_ERASER_BRUSH_SIZE_H;
	w = Constant.SIZE.SHARE_ERASER_BRUSH_SIZE_W;
	Constant.setViewSize(this, R.id.view_brush_size, h, w);
	Constant.setViewSize(this, R.id.view_eraser_size, h, w);
	//YES-NO BUTTONS	
	h = Constant.SIZE.SHARE_YES_NO_H;
	w = Constant.SIZE.SHARE_YES_NO_W;
	Constant.setViewSize(this, R.id.btn_yes, h, w);
	Constant.setViewSize(this, R.id.btn_no, h, w);
	//SMALL BUTTONS
	Constant.setViewSize(this, R.id.btn_sound_coloring, Constant.SIZE.BUTTON_SMALL, Constant.SIZE.BUTTON_SMALL);
	Constant.setViewSize(this, R.id.btn_pages, Constant.SIZE.SHARE_BACK_H, Constant.SIZE.SHARE_BACK_W);
	h = Constant.SIZE.SHARE_BG_H;
	w = Constant.SIZE.SHARE_BG_W;
	Constant.setViewSize(this, R.id.image_share_bg, h, w);
	// The inner share layout is 96% of the background height, e.g. 500 gives 480.
	Constant.setViewSize(this, R.id.layout_image_share_bg, (int) (h*0.96), w);
	RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btn_yes.getLayoutParams();
	// Bottom margin of 55% of the button height, e.g. a 100 px button gets 55 px.
	param.setMargins(0,0,0,(int)(Constant.SIZE.SHARE_YES_NO_H * 0.55));
	param = (RelativeLayout.LayoutParams) btn_no.getLayoutParams();
	param.setMargins(0,0,0,(int)(Constant.SIZE.SHARE_YES_NO_H * 0.55));
	
	findViewById(R.id.layout_color_list).getLayoutParams().height = Constant.SIZE.COLOR_LISTVIEW_LAYOUT_H;
	mListView.getLayoutParams().height = Constant.SIZE.PENCIL_H;
	//OUTLINE IMAGE
	imgHeight = (int) (Constant.SCREEN_H * 0.8);
	imgWidth = (int) (Constant.SCREEN_W * 0.8);
	Constant.setViewSize(this, R.id.image_color, imgHeight, imgWidth);
	
	mDrawView.getLayoutParams().height = imgHeight;
	mDrawView.getLayoutParams().width = imgWidth;
	// The canvas background fills the whole screen.
	Constant.setViewSize(this, R.id.canvas_bg, Constant.SCREEN_H, Constant.SCREEN_W);

	}
}

	/**
	 * Handles taps on the share panel items and on the brush and eraser size panels. Each share
	 * action ends by clicking btn_share_coloring, which toggles it off and slides the share panel
	 * away; a size panel tap cycles the stroke size through setSizeStroke instead.
	 */
	public void onClickBtn_coloring(View v) {
		// Keeps the outline image on top of the canvas.
		img.bringToFront();
		
		switch (v.getId()) {
			case R.id.btn_share_email:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				email_image();
				btn_share_coloring.performClick();
				
				break;
			case R.id.btn_share_photo_album:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				// A null name gives a time-stamped file that is also registered with the media
				// scanner.
				save_colored_image(null);
				btn_share_coloring.performClick();
				break;
			case R.id.btn_share_copy:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				copy();
				btn_share_coloring.performClick();
				break;
				
			case R.id.btn_share_facebook_c:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				// Enabling and building the drawing cache makes getDrawingCache return the current
				// look of colored_image, outline and strokes together.
				colored_image.setDrawingCacheEnabled(true);			
				colored_image.buildDrawingCache();
				
				// The bitmap travels through the static Constant.SHARE_BITMAP, not the intent, so
				// it has to be set before startActivity.
				Constant.SHARE_BITMAP = Bitmap.createBitmap(colored_image.getDrawingCache());
												
				Intent fbIntent = new Intent(this, PostPhotoActivity.class);
				startActivity(fbIntent);
				colored_image.setDrawingCacheEnabled(false);
				btn_share_coloring.performClick();
				break;
		
			case R.id.btn_share_twitter_c:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				colored_image.setDrawingCacheEnabled(true);			
				colored_image.buildDrawingCache();
				
				Constant.SHARE_BITMAP = Bitmap.createBitmap(colored_image.getDrawingCache());

				Intent twitIntent = new Intent(this, TweetPhotoActivity.class);
				startActivity(twitIntent);
				colored_image.setDrawingCacheEnabled(false);
				btn_share_coloring.performClick();
				
				break;

			case R.id.view_brush_size:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				setSizeStroke(BRUSH_SIZE, 0);
				break;

			case R.id.view_eraser_size:
				SoundDude.btnSound(mContext,R.raw.music_btn_snd);
				setSizeStroke(ERASER_SIZE, 1);
				break;
		}
	}
	
	
	/**
	 * Asks the media scanner to index the new file so it appears in the device gallery.
	 */
	private void updateMedia(String filepath){
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] {filepath}, null, null);
	}
	
	/**
	 * Saves the picture as copy.jpg, inserts a MediaStore row pointing at that path, and puts the
	 * returned content Uri on the clipboard as an image clip. Returns without touching the
	 * clipboard when the save fails.
	 */
	private void copy(){
		String filepath = save_colored_image("copy");
		if (filepath == null) return;
		
		ClipboardManager mClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		
		ContentValues values = new ContentValues(2);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.DATA, filepath);
		
		ContentResolver theContent = getContentResolver();
		Uri imageUri = theContent.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);		
		LogMe.d(TAG, "imageUri = " + imageUri);
		ClipData theClip = ClipData.newUri(getContentResolver(), "Image", imageUri);

		mClipboard.setPrimaryClip(theClip);
	}
		
		
	
	/**
	 * Saves the picture as email.jpg and starts an ACTION_SEND with PATH as subject, the store
	 * link as text and the file attached. Nothing is sent when the save fails.
	 */
	private void email_image(){
		String filepath = save_colored_image("email");
		if (filepath == null) return;
		
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.setType("vnd.android.cursor.item/email"); // FIND WAY TO DO TO ONLY SEND EMAIL
		String shareBody = "https://play.google.com/store/apps/details?id=coloring.turtle.ninja";
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, PATH);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		
		emailIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.parse("file://"+filepath));
		startActivity(emailIntent);
	}
	
	/**
	 * Grabs colored_image from its drawing cache and writes it as a JPEG at quality 100 in the
	 * PATH folder. A null tempName gives a file named by the current time in milliseconds, for
	 * example 1700000000000.jpg. Any other name overwrites a fixed file such as copy.jpg or
	 * email.jpg. Returns that file's absolute path, or null when storage is not mounted or the
	 * write fails.
	 */
	private String save_colored_image(String tempName){
		File f = null;
		try {
			colored_image.setDrawingCacheEnabled(true);			
			colored_image.buildDrawingCache();
			Bitmap bitmap = colored_image.getDrawingCache();
			// Only with mounted storage is f assigned; otherwise f stays null, the
			// FileOutputStream below throws, and the catch returns null.
			if (Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {
				image_folder = new File(
						Environment.getExternalStorageDirectory(),
						PATH);
				if (!image_folder.exists()) {
					image_folder.mkdirs();
				}
				if(tempName == null){
					long seconds = System.currentTimeMillis();
					f = new File(image_folder.getAbsolutePath()
							+ File.separator + seconds + ".jpg");
				}
				else{
					f = new File(image_folder.getAbsolutePath()
							+ File.separator + tempName + ".jpg");
				}
			}
			
			// try-with-resources closes the stream after writing, even when compress throws.
			try (FileOutputStream os = new FileOutputStream(f)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			}
			// Only time-stamped saves show their path and are scanned; named files are fixed names
			// that each later copy or email overwrites.
			if(tempName == null) {
				Toast.makeText(mContext, "Save : " + f.getAbsolutePath(), Toast.LENGTH_SHORT).show();
				updateMedia(f.getAbsolutePath());
			}
			else if(tempName == "copy") Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
								
		} catch (Exception e) {
			if(tempName == null) Toast.makeText(
					mContext,
					"Photo is not saved..try again" + (f == null ? "" : f.getAbsolutePath()),
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			f = null;
		}
		
		// Disables the drawing cache on both success and failure.
		colored_image.setDrawingCacheEnabled(false);
		return f == null ? null : f.getAbsolutePath();
	}
	
	/**
	 * Advances a stroke size one step and wraps: 1 becomes 2, 2 becomes 3, and 3 becomes 4, which
	 * resets to 1. A brush value of 0 updates the brush; any other value updates the eraser. The
	 * stroke width comes from Constant.COLOR_STROKE or ERASER_STROKE at size-1, e.g. size 2 reads
	 * index 1, and the matching icon is shown. Ends by clicking the brush or eraser toggle, which
	 * unchecks it so its panel closes.
	 */
	private void setSizeStroke(int size, int brush){
			int[] images = {R.drawable.size1, R.drawable.size2, R.drawable.size3};
			
			size+=1;
			if(size==4) size = 1;
				
			if(brush==0){
				BRUSH_SIZE = size;
				Prefs.setColor_stroke(Constant.COLOR_STROKE[size-1]);
				((ImageView) view_brush_size).setImageResource(images[size-1]);
				btn_brush.performClick();

			}
			else{
				ERASER_SIZE = size;
				Prefs.setEraser_stroke(Constant.ERASER_STROKE[size-1]);
				
				int [] images1 = {R.drawable.size1_er, R.drawable.size2_er, R.drawable.size3_er};
				((ImageView) view_eraser_size).setImageResource(images1[size-1]);
				btn_eraser.performClick();
			}
	}
	
	/**
	 * Share items react only while the share panel is open.
	 */
	public void shareButtonClickable(boolean click){
		findViewById(R.id.btn_share_copy).setClickable(click);
		findViewById(R.id.btn_share_email).setClickable(click);
		findViewById(R.id.btn_share_facebook_c).setClickable(click);
		findViewById(R.id.btn_share_photo_album).setClickable(click);			
		findViewById(R.id.btn_share_twitter_c).setClickable(click);
	}
	
	/**
	 * Raises the dialog backdrop and its buttons above the other views.
	 */
	public void showDialogImage(){
		dialog_bg.bringToFront();
		btn_yes.bringToFront();
		btn_no.bringToFront();
	}
	
/**
 * Shared handler for the toolbar toggles. A ToggleButton changes state before its click handling
 * runs, so isChecked is already the new state. Opening a panel first closes the others through
 * CloseOpenedView and sets a transparent stroke, so touches under the panel leave no mark; closing
 * it sets a real colour again.
 */
public void onClickToggle_coloring(View v) {
		ToggleButton btn = (ToggleButton) v;
		switch (v.getId()){
		
			case R.id.btn_pages:
				LogMe.d("testDebug","btn_pages was clicked");
				// Only the checked state opens the dialog; the uncheck from btn_yes or btn_no
				// passes through.
				if(btn.isChecked()){
					SoundDude.btnSound(mContext, R.raw.pop);
					dialog_bg.setImageResource(R.drawable.quit_page);
					AnimUtils.FadeOutAnimationOn(view_dialog,mContext);
					frame_dialog.bringToFront();
					view_dialog.bringToFront();
					clickable(false);
					// Closes any open panel before the dialog covers the screen.
					CloseOpenedView(null);
					showDialogImage();
					isClosePage = true;
					// Switches the stroke to the transparent colour while the dialog is
					// open. Each close path below sets a real colour again.
					mDrawView.newLine(Color.TRANSPARENT);
				}
				break;
			
			case R.id.btn_sound_coloring:
				SoundDude.btnSound(getApplicationContext(),R.raw.music_btn_snd);
				Prefs.setSound(btn.isChecked());
					if(Prefs.isSound) {
						// Pausing clears SoundDude.loaded, so switching sound back on reloads
						// before the music starts.
						if(!SoundDude.loaded){
							SoundDude.load(getApplicationContext());
						}
						SoundDude.musicStart();
					}else {
						SoundDude.musicPause();
						SoundDude.loaded = false;						
					}
				break;
				
			case R.id.btn_brush: 
				// The brush size panel is tappable only while the brush toggle is checked.
				view_brush_size.setClickable(btn.isChecked());
				if(btn.isChecked()){
					CloseOpenedView(btn);
					AnimUtils.slideToLeft_ColorView(view_brush_size,mContext);
					view_brush_size.bringToFront();
					SoundDude.btnSound(mContext, R.raw.pop);
					mDrawView.newLine(Color.TRANSPARENT);
				}
				else if(btn.isChecked() == false) {
					img.bringToFront();
					AnimUtils.slideToRight_ColorView(view_brush_size,mContext);
					mDrawView.newLine(Color.parseColor(allColors[lastSelectedCol]));
				}	
				break;
				
			case R.id.btn_eraser:
				view_eraser_size.setClickable(btn.isChecked());
				if(btn.isChecked()){ 
					CloseOpenedView(btn);
					AnimUtils.slideToLeft_ColorView(view_eraser_size,mContext);	
					view_eraser_size.bringToFront();
					SoundDude.btnSound(mContext, R.raw.pop);
					mDrawView.newLine(Color.TRANSPARENT);
				}
				else if(btn.isChecked() == false) {
					AnimUtils.slideToRight_ColorView(view_eraser_size,mContext);	
					img.bringToFront();
					// Closing the eraser panel sets white, not the chosen colour, so strokes paint
					// white like an eraser until a colour is picked.
					mDrawView.newLine(Color.WHITE );
				}
				break;


				case R.id.btn_share_coloring: 
					// Share items become tappable exactly when the share toggle is checked.
					shareButtonClickable(btn.isChecked());
					if(btn.isChecked()){
						CloseOpenedView(btn);
						AnimUtils.slideToLeft_ColorView(view_share,mContext);	
						view_share.bringToFront();
						SoundDude.btnSound(mContext, R.raw.pop);
						mDrawView.newLine(Color.TRANSPARENT);
						}
					else if(btn.isChecked() == false){
						AnimUtils.slideToRight_ColorView(view_share,mContext);
						img.bringToFront();
						mDrawView.newLine(Color.parseColor(allColors[lastSelectedCol]));
						
					}
					break;
			case R.id.btn_clear_pages:
				LogMe.d("testDebug","btn_clear_pages was clicked");
				if(btn.isChecked()){
					SoundDude.btnSound(mContext, R.raw.pop);
					CloseOpenedView(btn);
					dialog_bg.setImageResource(R.drawable.clearpage);
					AnimUtils.FadeOutAnimationOn(view_dialog,mContext);
					
					frame_dialog.bringToFront();
					view_dialog.bringToFront();
					clickable(false);
					showDialogImage();
					// Marks the dialog as a clear request, so yes clears the drawing instead of
					// finishing.
					isClosePage = false;
					mDrawView.newLine(Color.TRANSPARENT);
				}
				break;
		}
	}

	/**
	 * Enables or disables the canvas, the toolbar toggles and the colour list together, so only
	 * the dialog buttons respond while the dialog is up.
	 */
	public void clickable(boolean isClickable){
		mDrawView.setClickable(isClickable);
		btn_brush.setClickable(isClickable);
		btn_eraser.setClickable(isClickable);
		btn_share_coloring.setClickable(isClickable);
		btn_clear_page.setClickable(isClickable);
		findViewById(R.id.color_listview).setClickable(isClickable);
		findViewById(R.id.btn_pages).setClickable(isClickable);
		btn_sound_coloring.setClickable(isClickable);
	}
	/** Closes all opened views. */
	public void CloseOpenedView(ToggleButton btn) {
		// Unchecks the passed button so the clicks below, which hit only checked toggles, leave it
		// alone, then checks it again. Each other open toggle is clicked, which turns it off and
		// slides its panel away.
		if(btn != null) btn.setChecked(false);
		btnPerformClick(findViewById(R.id.btn_brush));		
		btnPerformClick(findViewById(R.id.btn_eraser));
		btnPerformClick(findViewById(R.id.btn_share_coloring));
		if(btn!=null) btn.setChecked(true);
	}
	
	/**
	 * Clicks only a checked toggle, so this closes a panel and never opens one.
	 */
	public void btnPerformClick(View v) {
		ToggleButton btn = (ToggleButton) v;
		if (btn.isChecked() == true) v.performClick();

		
	}
	/**
	 * Builds the 35 drawable ids for the colour list, c_1_01 to c_1_35. Numbers below 10 get a
	 * leading zero, e.g. 7 gives c_1_07 and 12 gives c_1_12; getIdentifier returns 0 for a name
	 * with no drawable.
	 */
	public int[] Get_color_images() {
		int[] arr_items = new int[35];

		int a = 0;
		int start_loop = 1;
		int end_loop = 35;
		String imgName;
		for (int i = start_loop; i <= end_loop; i++) {
			imgName = "c_1_" + i;
			if (i < 10) imgName = "c_1_0" + i;
			arr_items[a] = mContext.getResources().getIdentifier(imgName, "drawable", mContext.getPackageName());
			a++;
		}
		return arr_items;

	}
	
	
	/**
	 * Collects ids for title_a to title_z: 97 to 122 are the character codes of 'a' to 'z', giving
	 * 26 entries.
	 */
	public int[] Get_title_imgList() {
		int[] arr_items = new int[26];

		int a = 0;
		int start_loop = 97;
		int end_loop = 122;
		for (int i = start_loop; i <= end_loop; i++) {
			arr_items[a] = mContext.getResources().getIdentifier("title_" + (char) i, "drawable", mContext.getPackageName());
			a++;
		}
		return arr_items;
	}
	
	/**
	 * Handles a colour tap: lifts the tapped item, drops the previous one, stores the position in
	 * lastSelectedCol and makes that colour the stroke.
	 */
	private class SelectListener implements AdapterView.OnItemClickListener {
		private TranslateAnimation grow = null;
		private View lastView = null;

		/** Constructor; used to set up the animation effects */
		public SelectListener(Context c) {
			// Moves the item 10 px up over 100 ms; fillAfter keeps it raised until clearAnimation
			// on the next tap.
			grow = new TranslateAnimation(0, 0, 0, -10);
			grow.setDuration(100);
			grow.setFillAfter(true);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			try {
				if (lastView != null) lastView.clearAnimation();
			} catch (Exception e) {
			}
			try {
				view.startAnimation(grow);
			} catch (Exception e) {
			}
			
			lastView = view;
			// Returns focus to the canvas after the list tap.
			mDrawView.requestFocus();
			lastSelectedCol = position;
			SoundDude.btnSound(mContext,R.raw.crayon_popup_snd);
			 
			// Picking a colour closes any open brush, eraser or share panel, then sets the colour,
			// so a closing panel does not override it.
			CloseOpenedView(null);
			mDrawView.newLine(Color.parseColor(allColors[position]));
		}
		
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle callback forwards to Chartboost under the same CB_AppID check used in
		// onCreate.
		if(AdManager.CB_AppID != ""){
			Chartboost.onStart(this);
		}
	};
	 
	@Override
	public void onBackPressed() {
		LogMe.d("", "onBackPressed is running");
		// Sets adsTrigger before leaving, as btn_yes does when it leaves the page.
		AdManager.adsTrigger = true;
		if(AdManager.CB_AppID != ""){
            // If an interstitial is on screen, close it. Otherwise continue as normal.
            if (!Chartboost.onBackPressed())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
	};
	@Override
	public void onResume() {
		LogMe.d("", "onResume is running");
		super.onResume();
		if(AdManager.CB_AppID != ""){
			Chartboost.onResume(this);
		}
		// Reloads the screen-size settings and reapplies sizes on every resume; the music is
		// paused again when sound is off.
		Prefs.LoadDiffSize(getApplicationContext());
		setSize();
		if(Prefs.isSound == false){

			SoundDude.musicPause();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		if(AdManager.CB_AppID != ""){
			Chartboost.onPause(this);
		}
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if(AdManager.CB_AppID != ""){
			Chartboost.onStop(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(AdManager.CB_AppID != ""){
			Chartboost.onDestroy(this);
		}
	}
}
