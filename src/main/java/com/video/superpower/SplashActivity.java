/*
 * Shows a full-screen splash with a fading logo, then after two seconds opens Intro and finishes.
 * On the way it constructs AppUtil with this activity, starts Mobile Ads initialization, and
 * stores the display size in static fields, swapped so the width holds the shorter side.
 */
package com.video.superpower;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashActivity extends Activity {
    /**
     * Display size in pixels; the logo is sized from heightScreen before the swap below, so on a
     * landscape display it uses the shorter side.
     */
    public static int witdhScreen;
    public static int heightScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        new AppUtil(this);
        // Initialization runs asynchronously; the empty listener means nothing waits for it to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        setContentView(R.layout.activity_menu);
        Display display = getWindowManager().getDefaultDisplay();
        witdhScreen = display.getWidth();
        heightScreen = display.getHeight();

        FrameLayout root = findViewById(R.id.layout_root);
        root.setBackgroundResource(R.drawable.intro_background);

        ImageView logoSplash = new ImageView(this);
        // The logo's width is 35% of the height and its height keeps a 661:296 ratio: for 1920 px
        // that is 672 by 300 (300.9 truncated).
        FrameLayout.LayoutParams paramsLogo = new FrameLayout.LayoutParams(
                (int) (heightScreen * 0.35),
                (int) (heightScreen * 0.35 * 296.0 / 661.0));
        paramsLogo.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        logoSplash.setLayoutParams(paramsLogo);
        root.addView(logoSplash);
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/menu_new/icon_splash.png"))
                .into(logoSplash);

        if (witdhScreen > heightScreen) {
            int temp = witdhScreen;
            witdhScreen = heightScreen;
            heightScreen = temp;
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        scaleView(logoSplash);

        // After two seconds Intro is opened and the splash closes; the isFinishing check skips
        // this if the user has already left the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    Intent mainIntent = new Intent(SplashActivity.this, Intro.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        }, 2000);
    }

    /**
     * Only fades the view from transparent to opaque over one second; the set holds no scale
     * animation.
     */
    public void scaleView(View v) {
        AnimationSet animSet = new AnimationSet(false);
        Animation a1 = new AlphaAnimation(0.0f, 1.0f);
        a1.setDuration(1000);
        animSet.addAnimation(a1);
        v.startAnimation(animSet);
    }
}
