/*
 * Sends each of the two home buttons through SoundDude.btnSound, which plays the pop sound when
 * sound is on and then starts the menu screen or the store screen.
 */
package coloring.turtle.ninja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import coloring.turtle.ninja.utils.SoundDude;

/**
 * Home screen: opens the menu or the other-apps screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }

    /**
     * Any view id other than the two buttons falls through the switch and does nothing.
     */
    public void onClickBtn(View v) {
        switch (v.getId()) {
            case R.id.btn_play_main:
                SoundDude.btnSound(this, R.raw.pop, new Intent(this, MenuActivity.class));
                break;
            case R.id.btn_more_apps_main:
                SoundDude.btnSound(this, R.raw.pop, new Intent(this, StoreActivity.class));
                break;
        }
    }
}
