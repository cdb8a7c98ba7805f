/*
 * Builds the menu screen in code: after the layout is inflated, onCreate gives its root frame a
 * background image and calls addEntry twice, once for each menu entry. addEntry creates a white
 * 20dp text entry, offsets it by a height-based amount and wires a tap to start the given
 * activity.
 */
package com.video.superpower;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The app's menu: one entry opens the saved videos, the other the more-apps screen.
 */
public class Intro extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView below, because Android throws if a window feature is
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_menu);
        FrameLayout root = findViewById(R.id.layout_root);
        root.setBackgroundResource(R.drawable.intro_background);
        // The two entries stand a tenth of the screen above and below its centre.
        int offset = getResources().getDisplayMetrics().heightPixels / 10;
        // On a 1920-pixel-high screen the offset is 192, so MY VIDEO gets top -192 and MORE APPS
        // gets +192.
        addEntry(root, "MY VIDEO", -offset, MyVideoActivity2.class);
        addEntry(root, "MORE APPS", offset, AllProductsActivity.class);
    }

    private void addEntry(FrameLayout root, String text, int top, Class<? extends Activity> screen) {
        TextView entry = MyVideoActivity2.createTextViewCenter(this, 0, top,
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        entry.setTextColor(Color.parseColor("#ffffff"));
        entry.setText(text);
        // Each tap builds a new Intent for the activity class captured for this entry, so repeated
        // taps start that screen again.
        entry.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        root.addView(entry);
    }
}
