/*
 * Turns a list of files into grid cells, building a fresh view tree on every getView call instead
 * of reusing the view passed in. Cell, image and icon sizes all come from the static
 * MyVideoActivity2.width, so that value must be set before the grid draws; at 0 every cell
 * collapses to zero size. A name containing "mp4" gets a Glide load straight into the image view,
 * while a name containing "gif" gets a separate bitmap load delivered through a hand-written
 * Target that fixes the decode size. Any exception while building is swallowed and the partly
 * built cell is still returned.
 */
package com.video.superpower.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.video.superpower.MyVideoActivity2;
import com.video.superpower.R;
import com.video.superpower.liblayout.Util;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter over a list of files. Each cell is a square half of MyVideoActivity2.width wide, and
 * names containing "mp4" also get a play icon.
 */
public class AdapterVideo extends BaseAdapter {
    ViewHolder holder = null;
    boolean change;
    private MyVideoActivity2 mContext;
    private LayoutInflater mInflater;
    /**
     * Stored by reference, not copied, so count and items follow whatever the caller later does to
     * this list; an index past its end throws inside getView, where it is caught, but getItem lets
     * it propagate.
     */
    private final ArrayList<File> imageLink;

    public AdapterVideo(MyVideoActivity2 mContext, ArrayList<File> imageLink, boolean change) {
        this.mContext = mContext;
        this.change = change;
        this.imageLink = imageLink;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return this.imageLink.size();
    }

    @Override
    public Object getItem(int i) {
        return this.imageLink.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds the cell in order: sized frame, one-pixel-padded layer, centred image view, then
     * optional overlays; later children draw on top, so the play icon sits over the thumbnail.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        int cellSize;
        View inflate = this.mInflater.inflate(R.layout.item_list_frame, null);
        try {
            FrameLayout frameLayout = inflate.findViewById(R.id.layoutRoot);
            // Integer division: a width of 1091 gives a 545-pixel cell.
            cellSize = MyVideoActivity2.width / 2;
            frameLayout.getLayoutParams().width = MyVideoActivity2.width / 2;
            frameLayout.getLayoutParams().height = MyVideoActivity2.width / 2;
            ViewGroup createLayer = Util.createLayer(this.mContext, 0, 0, cellSize, cellSize);
            frameLayout.addView(createLayer);
            createLayer.setPadding(1, 1, 1, 1);
            frameLayout.setBackgroundResource(R.drawable.item_background_photo);
            final ImageView imageView = new ImageView(this.mContext);
            // 86% of the cell leaves a margin around the image; for a 545 cell, 545 * 0.86 = 468.7
            // truncates to 468.
            int imageSize = (int) (cellSize * 0.86d);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(layoutParams);
            createLayer.addView(imageView);
            // Videos get a thumbnail plus a play icon overlay
            if (this.imageLink.get(i).getName().contains("mp4")) {
                RequestOptions requestOptions = new RequestOptions();
                // centerCrop fills the square by cropping the longer side rather than leaving
                // empty bands.
                requestOptions.centerCrop();
                // Glide extracts a frame from a local video file, so this shows a still thumbnail
                // sized from the image view's layout params set above.
                Glide.with(this.mContext).load(Uri.fromFile(new File(this.imageLink.get(i).getPath()))).apply(requestOptions).into(imageView);
                ImageView playIcon = new ImageView(this.mContext);
                // The icon is 30% of the cell: 545 * 0.3 = 163.5 becomes 163, centred over the
                // thumbnail.
                int iconSize = (int) (cellSize * 0.3d);
                layoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                layoutParams.gravity = Gravity.CENTER;
                playIcon.setBackgroundResource(R.drawable.icon_play);
                playIcon.setLayoutParams(layoutParams);
                createLayer.addView(playIcon);
            }
            // A separate guard, so a failure in the GIF branch is ignored without leaving through
            // the outer catch; either way the same view is returned.
            try {
                // Checked independently of the mp4 test, so a name containing both strings starts
                // two loads into the same image view.
                if (this.imageLink.get(i).getName().contains("gif")) {
                    RequestOptions requestOptions2 = new RequestOptions();
                    requestOptions2.centerCrop();
                    // asBitmap decodes a single still frame. The anonymous Target stands in for a
                    // view target, so the bitmap is set by hand and the request is not tied to the
                    // image view.
                    Glide.with(this.mContext).asBitmap().load(Uri.fromFile(new File(this.imageLink.get(i).getPath()))).apply(requestOptions2).into(new Target<Bitmap>() {
                        // Runs when decoding finishes; the image view is reached through the
                        // captured final local.
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(bitmap);
                        }

                        public void getSize(SizeReadyCallback sizeReadyCallback) {
                            // Glide starts the load only once it has the size.
                            sizeReadyCallback.onSizeReady(imageSize, imageSize);
                        }

                        // The remaining callbacks are empty: a failed or cleared load leaves the
                        // image view blank, and since setRequest keeps nothing, getRequest returns
                        // null.
                        public void removeCallback(SizeReadyCallback sizeReadyCallback) {
                        }

                        public void onLoadStarted(Drawable drawable) {
                        }

                        public void onLoadFailed(Drawable drawable) {
                        }

                        public void onLoadCleared(Drawable drawable) {
                        }

                        public void setRequest(Request request) {
                        }

                        public Request getRequest() {
                            return null;
                        }

                        public void onStart() {
                        }

                        public void onStop() {
                        }

                        public void onDestroy() {
                        }
                    });
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        // Returned even when building stopped part-way, so the grid receives a view for every
        // position.
        return inflate;
    }

    protected class ViewHolder {
        public ImageView imageframe;

        protected ViewHolder() {
        }
    }
}
