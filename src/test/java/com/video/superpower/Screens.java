/*
 * Test helpers. textViews walks a view tree depth first and collects every TextView, withText
 * picks the first one whose text matches, and waitFor polls a condition while running the main
 * looper.
 */
package com.video.superpower;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a screen shows, and waiting for work that ends on the main thread (AsyncTask, Glide).
 */
final class Screens {

    static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<>();
        // A TextView subclass such as a Button counts as text, and its children are not searched.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static TextView withText(Activity activity, String text) {
        for (TextView view : textViews(activity.getWindow().getDecorView())) {
            // contentEquals compares the string with any CharSequence, such as a Spanned.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no text " + text);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // It allows at most 250 rounds of idling plus a 20 ms sleep, about five seconds, before
        // the final assert fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
