/*
 * Shows a full-screen splash image for two seconds, then hands control to the subclass through
 * onSplashFinish. If the splash resources are absent, it hands over at once.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cs.master.api.CSMasterActivity;

public abstract class CSMasterSplashActivity extends CSMasterActivity {
    private ImageView imageView;

    protected abstract void onSplashBefore(Activity activity, Bundle savedInstanceState);

    protected abstract void onSplashFinish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes before the layout
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        onSplashBefore(this, savedInstanceState);

        int layoutId = getResources().getIdentifier("csmaster_splash_9377", "layout",
                getPackageName());
        int imageId = getResources().getIdentifier("bg_master_splash_land", "drawable",
                getPackageName());

        // getIdentifier returns 0 for a missing resource. If either the layout or the image is
        // absent, the splash is skipped and onSplashFinish runs immediately.
        if (layoutId == 0 || imageId == 0) {
            onSplashFinish();
        } else {
            setContentView(layoutId);
            imageView = findViewById(getResources().getIdentifier("iv_splash", "id",
                    getPackageName()));
            // Orientation follows the landscape flag in the shared CSMasterSDK config.
            setRequestedOrientation(CSMasterSDK.getInstance().masterConfig.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), imageId));

            // Each branch calls onSplashFinish once. Here it is delayed by 2000 ms on the current
            // thread's looper.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    onSplashFinish();
                }
            }, 2000);
        }

    }

}
