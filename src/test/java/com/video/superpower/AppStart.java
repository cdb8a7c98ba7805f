package com.video.superpower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.ProductServer;

/**
 * Starts the app from its launcher under Robolectric, with the stub server on loopback, lets the
 * 2 s splash run and prints the screen then shown. A start, not a test: it asserts nothing, and
 * surefire does not pick it up (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppConst.URL_SEVER = ProductServer.start(0);
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        for (TextView text : Screens.textViews(shown.getWindow().getDecorView())) {
            System.out.println("  " + text.getText());
        }
    }
}
