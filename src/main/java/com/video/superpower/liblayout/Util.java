package com.video.superpower.liblayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Views sized and placed for a FrameLayout parent: width by height, offset by left and top.
 */
public class Util {

    public static FrameLayout createLayerTop(Context context, int left, int top, int width, int height) {
        return place(new FrameLayout(context), left, top, width, height, Gravity.LEFT | Gravity.TOP);
    }

    public static ViewGroup createLayer(Context context, int left, int top, int width, int height) {
        return createLayerTop(context, left, top, width, height);
    }

    /**
     * At the left of its parent, centred in its height.
     */
    public static ImageView createImageViewLeft(Context context, int left, int top, int width, int height) {
        return place(new ImageView(context), left, top, width, height, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    private static <T extends View> T place(T view, int left, int top, int width, int height, int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        params.gravity = gravity;
        view.setLayoutParams(params);
        return view;
    }
}
