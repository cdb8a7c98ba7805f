/*
 * Shows one grid cell per entry of two parallel arrays: an image address from link and a caption
 * from name. Each getView inflates a new frame, starts a Glide load whose listener shrinks the
 * frame once the image arrives, and adds the caption below the image. All sizes derive from the
 * static AllProductsActivity.witdhScreen, and getCount uses only link's length, so name must be at
 * least as long or getView throws.
 */
package com.video.superpower.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.video.superpower.AllProductsActivity;
import com.video.superpower.R;

public class LazyAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares it, and each constructor call replaces it with one from the
     * latest context.
     */
    private static LayoutInflater inflater = null;
    private Context activity;
    private String[] link;
    private String[] name;
    int sizex;
    int sizey;

    public LazyAdapter(Context activity, String[] link, String[] name, int sizex, int sizey) {
        this.activity = activity;
        this.link = link;
        this.sizex = sizex;
        this.sizey = sizey;
        this.name = name;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.link.length;
    }

    @Override
    public Object getItem(int i) {
        // The item is just the boxed position, and getItemId below returns the same position as
        // its id.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.item_frame, null);
        // The halving is integer division before scaling: witdhScreen 1080 gives 540 * 0.9 = 486
        // wide and 540 * 1.31 * 0.9 = 636.66, truncated to 636 high.
        final int itemWidth = (int) (AllProductsActivity.witdhScreen / 2 * 0.9d);
        final int itemHeight = (int) (AllProductsActivity.witdhScreen / 2 * 1.31d * 0.9d);
        final FrameLayout frameLayout = inflate.findViewById(R.id.layout_item);
        // Until the image loads, the frame spans the full screen width at the final item height.
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(AllProductsActivity.witdhScreen, itemHeight));
        final ImageView imageView = new ImageView(this.activity);
        // 80% of the item width: 486 * 0.8 = 388.8 becomes 388, placed 486 * 0.09 = 43 pixels from
        // the top.
        int imageSize = (int) (itemWidth * 0.8d);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        layoutParams.topMargin = (int) (itemWidth * 0.09d);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParams);
        frameLayout.addView(imageView);
        Glide.with(this.activity).load(this.link[i]).listener(new RequestListener<Drawable>() {
            // Returning false lets Glide handle the failure itself; the frame then keeps its
            // full-screen width.
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            // Returning false below still lets Glide put the drawable into the image view after
            // these size changes.
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Shrink the cell to the item size once the image has loaded
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                frameLayout.setLayoutParams(layoutParams);
                int loadedSize = (int) (itemWidth * 0.8d);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(loadedSize, loadedSize);
                layoutParams2.topMargin = (int) (itemWidth * 0.09d);
                layoutParams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                imageView.setLayoutParams(layoutParams2);
                return false;
            }
        }).into(imageView);
        TextView textView = new TextView(this.activity);
        textView.setText(this.name[i]);
        textView.setTextColor(Color.parseColor("#dcdcdc"));
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        textView.setGravity(Gravity.CENTER);
        // Puts the caption at 90% of the item width from the top; with width 486 that is 437, just
        // under the image that ends at 43 + 388 = 431.
        layoutParams2.topMargin = (int) (itemWidth * 0.9d);
        textView.setLayoutParams(layoutParams2);
        frameLayout.addView(textView);
        return inflate;
    }
}
