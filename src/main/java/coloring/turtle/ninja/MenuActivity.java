/*
 * Shows six swipeable menu pages in a JazzyViewPager, each a single centred picture; tapping a
 * picture plays a scale animation and opens MenuItemActivity with the page index as "menuid".
 * Swipes and the back and next buttons both end in ButtonsHide through the page-change listener.
 * ButtonsHide toggles the arrow buttons, plays a sound on real page changes and records lastpage,
 * which onClickBtn uses to choose the neighbouring page. On each resume the background bitmap and
 * button sizes are rescaled when Constant.DIFF_SCREEN_SIZE is set.
 */
package coloring.turtle.ninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import coloring.turtle.ninja.adapter.JazzyViewPager;
import coloring.turtle.ninja.adapter.OutlineContainer;
import coloring.turtle.ninja.utils.Constant;
import coloring.turtle.ninja.utils.Prefs;
import coloring.turtle.ninja.utils.SoundDude;

import com.me.debug.LogMe;

public class MenuActivity extends Activity {
    Context mContext;
    private static final int NUM_PAGES = 6;
    private JazzyViewPager mPager;
    int lastpage = 0;
    /**
     * Static slot per page index holding the most recently created ImageView for that page,
     * overwritten each time the adapter rebuilds a page; MenuItemActivity.onPause reads entries 0
     * and 1 to stop their animations.
     */
    static ImageView[] lastview = new ImageView [NUM_PAGES];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_activity);
        mContext = this;
        setupJazziness(JazzyViewPager.TransitionEffect.Standard);
    }

    /**
     * Only acts when Constant.DIFF_SCREEN_SIZE is set: it decodes the background, stretches it to
     * the stored screen height and width, and gives all three navigation buttons the same square
     * BUTTON_BIG size.
     */
    private void setSize() {
        if (Constant.DIFF_SCREEN_SIZE) {
            Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.themebtns_bg);
            imgBitmap = Constant.getResizedBitmap(imgBitmap, Constant.SCREEN_H, Constant.SCREEN_W);
            ImageView imgbg = (ImageView) findViewById(R.id.menu_activity_bg);
            imgbg.setImageBitmap(imgBitmap);

            // set image btn size
            int h = Constant.SIZE.BUTTON_BIG, w= Constant.SIZE.BUTTON_BIG;
            Constant.setViewSize(this, R.id.btn_back_menu, h, w);
            Constant.setViewSize(this, R.id.btn_next_menu, h, w);
            Constant.setViewSize(this, R.id.btn_home_menu, h, w);
        }
    }

    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        mPager = (JazzyViewPager) findViewById(R.id.viewpager);
        mPager.setTransitionEffect(effect);
        mPager.setAdapter(new MainAdapter());
        mPager.setPageMargin(0);
        // Called once before the listener exists so the first page starts with the back button
        // hidden; lastpage is still 0 here, so no page-change sound plays.
        ButtonsHide(0);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogMe.d("", "onPageSelected: current position = " + position);
                ButtonsHide(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class MainAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page matches either when the view is the returned frame itself or, for an
            // OutlineContainer, when its first child is that frame.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page uses the same drawable; pages differ only in the position they pass on
            // when tapped.
            int imgbg = R.drawable.menu_freddy;
            FrameLayout frame = new FrameLayout(MenuActivity.this);

            ImageView img = new ImageView(MenuActivity.this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            img.setImageResource(imgbg);

            // On a different screen size the wrap-content params are replaced by the fixed item
            // width and height, and gravity must be set again on the new params.
            if (Constant.DIFF_SCREEN_SIZE) {
                int h = Constant.SIZE.MENU_ABC_ITEM_H, w = Constant.SIZE.MENU_ABC_ITEM_W;
                params = new FrameLayout.LayoutParams(w, h); //width,height
                params.gravity = Gravity.CENTER;
            }

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
                    v.startAnimation(anim);

                    final Intent i = new Intent(MenuActivity.this, MenuItemActivity.class);
                    i.putExtra("menuid", position);
                    // With sound on, the intent is handed to SoundDude.btnSound; otherwise the
                    // next activity starts only when the scale animation ends, so the tap feedback
                    // is seen before the screen changes.
                    if(Prefs.isSound) {
                        SoundDude.btnSound(mContext, R.raw.pop, i);
                    } else {
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                startActivity(i);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }
            });

            lastview[position]=img;
            frame.addView(img, params);
            container.addView(frame, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Registers the frame with the pager under this position so destroyItem can later find
            // and remove it by position alone.
            mPager.setObjectForPosition(frame, position);
            return frame;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Removes the view the pager mapped to this position rather than using obj directly.
            container.removeView(mPager.findViewFromObject(position));
        }
    }


    public void onClickBtn(View v) {
        switch (v.getId()) {
            case R.id.btn_back_menu:
                SoundDude.btnSound(getApplicationContext(), R.raw.left_arrow_snd);
                // Going back from page 0 stays on page 0.
                if((lastpage - 1) < 0) {
                    mPager.setCurrentItem(0);
                } else {
                    mPager.setCurrentItem(lastpage - 1);
                }
                break;
            case R.id.btn_next_menu:
                SoundDude.btnSound(getApplicationContext(), R.raw.right_arrow_snd);
                if((lastpage + 1) > NUM_PAGES) {
                    mPager.setCurrentItem(NUM_PAGES);
                } else {
                    mPager.setCurrentItem(lastpage + 1);
                }
                break;
            case R.id.btn_home_menu:
                SoundDude.btnSound(getApplicationContext(), R.raw.pop);
                finish();
                break;
        }
    }

    /**
     * Runs for every selected page, whether it was reached by swipe or by button. A sound plays
     * only when the position differs from lastpage. Page 0 hides back, page NUM_PAGES-1 hides
     * next, and any other page shows both. For example, moving from 2 to 5 plays the sound, hides
     * next and sets lastpage to 5.
     */
    public void ButtonsHide(int position) {
        LogMe.d("", "ButtonsHide: position = " + position);

        if(position != lastpage) {
            SoundDude.btnSound(mContext, R.raw.left_arrow_snd);
        }
        if (position == 0) {
            findViewById(R.id.btn_back_menu).setVisibility(View.GONE);
            findViewById(R.id.btn_next_menu).setVisibility(View.VISIBLE);
        } else if (position == (NUM_PAGES - 1)) {
            findViewById(R.id.btn_back_menu).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_next_menu).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_next_menu).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_back_menu).setVisibility(View.VISIBLE);
        }
        lastpage = position;
        LogMe.d("", "ButtonsHide: lastpage = " + lastpage);
    }

    @Override
    public void onResume() {
        // Prefs load before setSize on every resume, so the background and button sizes are
        // reapplied each time the screen returns.
        Prefs.LoadDiffSize(getApplicationContext());
        super.onResume();
        setSize();
    }

    @Override
    public void onPause() {
		super.onPause();
    }
}
