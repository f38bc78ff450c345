/*
 * Shows the coloring-page thumbnails of one menu entry as pages of a JazzyViewPager, each page a
 * 3-column grid of six cells. onCreate first starts the ad networks enabled in the "cfgPref"
 * preferences. It then builds the thumbnail id list, which is the full list or a shorter review
 * list depending on IS_REAL_PIX, and cuts it into MenuItems of six ids; their count becomes
 * NUM_PAGES before the pager adapter is attached. Tapping a cell derives a scene resource name
 * from the thumbnail name and opens ColoringPageActivity. The Chartboost lifecycle and back-press
 * calls are forwarded under the same CB_AppID condition, and onResume shows an interstitial once
 * whenever AdManager.adsTrigger is set.
 */
package coloring.turtle.ninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import coloring.turtle.ninja.adapter.JazzyViewPager;
import coloring.turtle.ninja.adapter.MenuGridAdapter;
import coloring.turtle.ninja.adapter.OutlineContainer;
import coloring.turtle.ninja.utils.Constant;
import coloring.turtle.ninja.utils.Prefs;
import coloring.turtle.ninja.utils.SoundDude;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.me.adnetwork.AdManager;
import com.me.adnetwork.UnityAdListener;
import com.me.debug.LogMe;

import java.util.ArrayList;

public class MenuItemActivity extends Activity {
    private static final String TAG = "MenuItemActivity";
    /**
     * Static and overwritten in onCreate with the number of six-item pages, so the adapter count,
     * btnPressScrolling and ButtonsHide all follow the list that was actually built.
     */
    private static int NUM_PAGES = 2;
    private JazzyViewPager mPager;
    Context mContext;
    int lastpage = 0;
    int menuId;
    private Animation zoom = null;
    /**
     * The grid cell tapped most recently; its zoom is cleared before the next tap animates and
     * again on resume, so no cell stays mid-animation.
     */
    private View lastView = null;

    /**
     * One entry per pager page; each holds exactly six drawable ids, zero-padded at the end.
     */
    ArrayList<MenuItems> arr_grid_list = new ArrayList<MenuItems>();
	private String prefix = "m1";
    SharedPreferences cfgPref;

    UnityAdListener unityAdListener = new UnityAdListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_item_activity);
        cfgPref = getSharedPreferences("cfgPref", MODE_PRIVATE);


        // The context is set before any network starts, and each network starts only if its flag
        // in the remote config preferences enables it.
        AdManager.setContext(getApplicationContext());
        if (AdManager.isUseAdmob_byRemoteCfg(cfgPref))
            AdManager.initialAdmob();

        if (AdManager.isUseApplovin_byRemoteCfg(cfgPref))
            AdManager.initApplovin(this);

        if (AdManager.CB_AppID != ""){
            AdManager.initCB(this);
            Chartboost.onCreate(this);
            Chartboost.setDelegate(chartboostDelegate);
        }

        if (AdManager.isUseUnityads_byRemoteCfg(cfgPref))
            AdManager.initUnityAd(this, unityAdListener);

		mContext = this;
        // The menu page index from MenuActivity defaults to 0 and is passed unchanged to
        // ColoringPageActivity on tap.
        menuId = getIntent().getIntExtra("menuid", 0);

        LogMe.d("cfg", "VERSION = " + cfgPref.getInt("VERSION", 1));
        LogMe.d("cfg", "IS_REAL_PIX = " + cfgPref.getString("IS_REAL_PIX", "n"));

        int[] item_list;
        // Only the exact value "y" selects the full thumbnail list; a missing key reads as "n" and
        // any other value gives the review list.
        if(cfgPref.getString("IS_REAL_PIX", "n").equals("y")){
            item_list = Get_itemList(menuId);
        } else {
            item_list = Get_itemList_forReview(menuId);
        }
        // Copies ids six at a time, with i advancing inside the inner loop. If the length is not a
        // multiple of six, the last chunk keeps zeros in its unused slots. The full list of 72
        // gives 12 pages and the review list of 18 gives 3.
        for (int i = 0; i < item_list.length;) {
            int[] it = new int[6];
            for (int f = 0; f < 6; f++, i++) {
                if(i< item_list.length) it[f] = item_list[i];
            }

            if(it != null)
                arr_grid_list.add(new MenuItems(0, it));
        }

        // Must be set before setupJazziness, because attaching the adapter reads getCount and
        // ButtonsHide compares positions with NUM_PAGES - 1.
        NUM_PAGES = arr_grid_list.size();

		ImageView imgbg = (ImageView) findViewById(R.id.menu_item_bg);
        imgbg.setImageResource(R.drawable.menu_bg);

        setupJazziness(JazzyViewPager.TransitionEffect.Standard);
    }

    public void setSize() {
        if (Constant.DIFF_SCREEN_SIZE) {
            Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu_bg);
            imgBitmap = Constant.getResizedBitmap(imgBitmap, Constant.SCREEN_H, Constant.SCREEN_W);
            ImageView imgbg = (ImageView) findViewById(R.id.menu_item_bg);
            imgbg.setImageBitmap(imgBitmap);

            // set image btn size
            int h = Constant.SIZE.BUTTON_BIG, w= Constant.SIZE.BUTTON_BIG;
            Constant.setViewSize(this, R.id.btn_back_menu_item, h, w);
            Constant.setViewSize(this, R.id.btn_next_menu_item, h, w);
            Constant.setViewSize(this, R.id.btn_home_menu_item, h, w);
        }
    }

    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        mPager = (JazzyViewPager) findViewById(R.id.menu_item_viewpager);
        mPager.setTransitionEffect(effect);
        mPager.setAdapter(new GridItemAdapter());
        mPager.setPageMargin(0);
        ButtonsHide(0);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ButtonsHide(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills slots 0 to 69 with drawables "thumbs_m1_1" to "thumbs_m1_70" looked up by name. a is
     * then 70, so slots 70 and 71 get the "comingsoon" drawable. A name with no matching drawable
     * is stored as id 0.
     */
    public int[] Get_itemList(int menuId) {
        int a = 0;
        int start_loop = 1;
        int end_loop = 70;
        int allslot = 72;

        int[] arr_items = new int[allslot];
        LogMe.d("", "menuId = " + menuId);

        for (int i = start_loop; i <= end_loop; i++, a++) {
            arr_items[a] = mContext.getResources().getIdentifier("thumbs_" + prefix + "_" + i, "drawable", mContext.getPackageName());
        }
        if (a < allslot) {
            for (int i = end_loop + 1; i <= allslot; i++, a++) {
                arr_items[a] = mContext.getResources().getIdentifier("comingsoon", "drawable", mContext.getPackageName());
            }
            return arr_items;
        }
        return arr_items;
    }

    /**
     * Same scheme at a smaller size: "rev_thumbs_m1_1" to "rev_thumbs_m1_4" fill slots 0 to 3, and
     * "comingsoon" fills the remaining 14 of 18 slots.
     */
    public int[] Get_itemList_forReview(int menuId) {
        int a = 0;
        int start_loop = 1;
        int end_loop = 4;
        int allslot = 18;

        int[] arr_items = new int[allslot];
        LogMe.d("", "menuId = " + menuId);

        for (int i = start_loop; i <= end_loop; i++, a++) {
            arr_items[a] = mContext.getResources().getIdentifier("rev_thumbs_" + prefix + "_" + i, "drawable", mContext.getPackageName());
        }
        if (a < allslot) {
            for (int i = end_loop + 1; i <= allslot; i++, a++) {
                arr_items[a] = mContext.getResources().getIdentifier("comingsoon", "drawable", mContext.getPackageName());
            }
            return arr_items;
        }
        return arr_items;
    }

    public void onClickBtn(View v) {
        switch (v.getId()) {
            case R.id.btn_back_menu_item:
                SoundDude.btnSound(getApplicationContext(), R.raw.left_arrow_snd);
                btnPressScrolling(-1);
                break;
            case R.id.btn_next_menu_item:
                SoundDude.btnSound(getApplicationContext(), R.raw.right_arrow_snd);
                btnPressScrolling(1);
                break;
            case R.id.btn_home_menu_item:
                SoundDude.btnSound(getApplicationContext(), R.raw.pop);
                finish();
                break;
        }
    }

    /**
     * Moves one page from the pager's current item and ignores moves past either end; with 3
     * pages, +1 from page 2 gives 3, which is out of range, so nothing happens.
     */
    public void btnPressScrolling(int plusMinus){
        int changePage = mPager.getCurrentItem() + plusMinus;
        if(changePage >=0 && changePage <= NUM_PAGES -1) {
            mPager.setCurrentItem(changePage);
        }
    }

    /**
     * Also runs for swipes through onPageSelected. The sound plays only on a real change, the
     * first page hides back and the last page hides next.
     */
    public void ButtonsHide(int position) {
        if (position != lastpage) {
            SoundDude.btnSound(mContext, R.raw.left_arrow_snd);
        }
        if (position == 0) {
            findViewById(R.id.btn_back_menu_item).setVisibility(View.GONE);
            findViewById(R.id.btn_next_menu_item).setVisibility(View.VISIBLE);
        } else if (position == (NUM_PAGES - 1)) {
            findViewById(R.id.btn_next_menu_item).setVisibility(View.GONE);
            findViewById(R.id.btn_back_menu_item).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_next_menu_item).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_back_menu_item).setVisibility(View.VISIBLE);
        }
        lastpage = position;
    }

    @Override
    public void onResume() {
        LogMe.d(MenuItemActivity.class.getSimpleName(),"onResume is running");
        Prefs.LoadDiffSize(getApplicationContext());
        setSize();

        // Stops the zoom left on the tapped cell when the user returns from the coloring page.
        if(lastView != null) lastView.clearAnimation();
        super.onResume();

        // Every Chartboost lifecycle call is guarded by the same CB_AppID test as initCB in
        // onCreate.
        if (AdManager.CB_AppID != "")
            Chartboost.onResume(this);

        // adsTrigger is reset right after the interstitial call, so one trigger shows ads once
        // however often the screen resumes.
        if (AdManager.adsTrigger) {
            AdManager.splitShowInterads_1_byRemoteCfg(MenuItemActivity.this, cfgPref);
            AdManager.adsTrigger = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (AdManager.CB_AppID != "")
            Chartboost.onPause(this);

        // Stops the tap animation on the first two MenuActivity page images so they are not left
        // scaled when that screen shows again.
        if(MenuActivity.lastview[0] != null) MenuActivity.lastview[0].clearAnimation();
        if(MenuActivity.lastview[1] != null) MenuActivity.lastview[1].clearAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AdManager.CB_AppID != "")
            Chartboost.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AdManager.CB_AppID != "")
            Chartboost.onDestroy(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AdManager.CB_AppID != "")
            Chartboost.onStart(this);
    }

    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {
        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            LogMe.d("AdManager", "CB rewarded video is completed, location = " + location + ", reward = " + reward);
        }
    };

    @Override
    public void onBackPressed() {
        LogMe.d("", "onBackPressed is running");
        // Without Chartboost the normal back behaviour always runs.
        if (AdManager.CB_AppID != "") {
            // If an interstitial is on screen, close it.
            if (Chartboost.onBackPressed())
                return;
            else
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    
    private class GridItemAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            FrameLayout frame = new FrameLayout(MenuItemActivity.this);

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.menu_item_grid_layout, null);

            // Column width comes from the height of the first thumbnail, or from the fixed
            // GRIDVIEW_ITEM_SIZE on a different screen size; all the spacing below derives from
            // it.
            Drawable d = getResources().getDrawable(getResources().getIdentifier("thumbs_m1_1", "drawable", mContext.getPackageName()));
            int col_width = d.getIntrinsicHeight(); // get thumbnail height
            if(Constant.DIFF_SCREEN_SIZE) col_width = Constant.SIZE.GRIDVIEW_ITEM_SIZE;

            // All spacing scales from the column width. For col_width 200: spacing 17, grid width
            // 630 + 34 = 664, top and bottom padding 17, horizontal spacing 8.
            int spacing = (int) (col_width * 0.089);
            int gw = (int) (col_width * 3.15 + spacing * 2);
            final int pd_top = spacing;

            LinearLayout layout_gridview = (LinearLayout) view.findViewById(R.id.layout_gridview);
            GridView mGridView = (GridView) view.findViewById(R.id.gridView);
            mGridView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mGridView.setHorizontalSpacing((int) (spacing * 0.5));
            layout_gridview.setPadding(0, pd_top, 0, pd_top);
            mGridView.setPadding(spacing, 0, 0, 0);
            mGridView.getLayoutParams().width = gw;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            mGridView.setNumColumns(3);
            mGridView.setStretchMode(GridView.NO_STRETCH);
            mGridView.setColumnWidth(col_width);
            mGridView.setGravity(Gravity.CENTER);

            // Each page's grid gets only its own six ids from arr_grid_list, plus pd_top.
            MenuGridAdapter adapter = new MenuGridAdapter(mContext, arr_grid_list.get(position).getRes_id(), pd_top);
            mGridView.setAdapter(adapter);
            mGridView.setSelector(android.R.color.transparent);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // The position parameter here is the cell index within the grid and shadows
                    // the page position, so the page is taken from mPager.getCurrentItem().
                    String imageName = getResources().getResourceName(arr_grid_list.get(mPager.getCurrentItem()).getRes_id()[position]);
                    LogMe.d("MenuItemActivity","nameName = "+imageName);
                    // Passes the final character of the resource name to the coloring page.
                    char lstChar = imageName.charAt(imageName.length()-1);

                    zoom = AnimationUtils.loadAnimation(mContext, R.anim.scale);
                    final Intent coloringIntent = new Intent(MenuItemActivity.this, ColoringPageActivity.class);
                    coloringIntent.putExtra("lastchar", lstChar);
                    coloringIntent.putExtra("menuid", menuId);

                    // getResourceName returns "package:drawable/entry". For
                    // "…:drawable/thumbs_m1_7", "thumbs" becomes "scene_hd" and the part after "/"
                    // leaves "scene_hd_m1_7". A review thumbnail gives "rev_scene_hd_m1_3", and
                    // "comingsoon" passes through unchanged.
                    if(imageName.contains("thumbs"))
                        imageName = imageName.replaceAll("thumbs", "scene_hd");
                    imageName = imageName.split("/")[1];
                    LogMe.d("", "AfterSplit: imageName = " + imageName);
                    coloringIntent.putExtra("imageName", imageName);

                    // With sound on, the intent goes to SoundDude.btnSound; otherwise a fresh zoom
                    // listener starts the coloring page when the animation ends.
                    if(Prefs.isSound) {
                        SoundDude.btnSound(mContext, R.raw.pop, coloringIntent);
                    } else {
                        zoom.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                startActivity(coloringIntent);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }

                    // Clears the previous cell's animation before the new one starts; exceptions
                    // from either call are swallowed so a tap never crashes the screen.
                    try {
                        if (lastView != null)
                            lastView.clearAnimation();
                    } catch (Exception e) {
                    }

                    try {
                        view.startAnimation(zoom);
                    } catch (Exception e) {
                    }
                    lastView = view;
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            frame.addView(view, params);

            container.addView(frame, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            mPager.setObjectForPosition(frame, position);
            return frame;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Removal goes by the frame registered for this position in instantiateItem.
            container.removeView(mPager.findViewFromObject(position));
        }


    }

    /**
     * Pairs an id, always 0 as built in onCreate, with the six drawable ids shown on one grid
     * page.
     */
    public class MenuItems {
        public int id;
        public int[] res_id;

        public MenuItems(int id, int[] res_id) {
            this.id = id;
            this.res_id = res_id;
        }

        public int getId() {
            return id;
        }

        public int[] getRes_id() {
            return res_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRes_id(int[] res_id) {
            this.res_id = res_id;
        }


    }

}
