/*
 * Lists the saved .mp4 and .gif files in a scrolling list under a fixed title bar, with a banner
 * ad at the bottom. onCreate builds the title bar, the RecyclerView and the banner. Each onResume
 * empties the lists and starts a LoadFile task that scans the output folder off the main thread.
 * The task's sorted paths go into dataContain, and refreshList copies them into dataAdapter, the
 * list the adapter was built on, before notifying it. onClickItem takes a list position, reads
 * that entry from dataContain and opens one of two screens depending on the file type.
 */
package com.video.superpower;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.video.superpower.adapter.RecyleViewAdapter2;
import com.video.superpower.classlib.InforBorder;
import com.video.superpower.liblayout.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyVideoActivity2 extends Activity {
    AdView adView;
    AdLoader adLoader;

    FrameLayout layoutRoot, layoutTitle;
    /**
     * Screen size in pixels, swapped in onCreate so that width holds the shorter side; every
     * layout size below is a fraction of these two values.
     */
    public static int width;
    public static int height;
    RecyclerView recyclerView;
    /**
     * Cleared on create, resume and update; only LoadFile.onProgressUpdate adds to it, inserting
     * at the front.
     */
    public ArrayList<File> listDirectionCurrent = new ArrayList<File>();

    /**
     * Handed to the adapter in initGrid and refilled in place from dataContain by refreshList, so
     * its positions match dataContain's after each refresh.
     */
    ArrayList<InforBorder> dataAdapter = new ArrayList<>();
    /**
     * Accumulates scanned entries; LoadFile only adds, so callers clear it before starting a fresh
     * scan.
     */
    ArrayList<InforBorder> dataContain = new ArrayList<>();
    public RecyleViewAdapter2 mAdapter;
    /**
     * Static, so it is shared by every instance of this activity; loadNativeAds appends each
     * delivered ad and nothing in this class removes them.
     */
    public static List<UnifiedNativeAd> mNativeAds = new ArrayList<UnifiedNativeAd>();

    /**
     * Called when the activity is first created.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // setStatusBarColor exists only from API 21, and the colour is drawn only while
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#151426"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.myvideo_layout);
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // On a 1920x1080 landscape display this yields width 1080 and height 1920, so the layout
        // is always computed for portrait proportions.
        if (width > height) {
            int value = height;
            height = width;
            width = value;
        }

        listDirectionCurrent.clear();
        layoutRoot = findViewById(R.id.layout_root);
        // The title bar spans the full width and 6% of the height; for height 1920 that is 115 px
        // (115.2 truncated), the same offset used as the list's top margin.
        layoutTitle = Util.createLayerTop(this, 0, 0, width, (int) (height * 0.06));
        layoutTitle.setBackgroundColor(Color.parseColor("#ffffff"));
        layoutRoot.addView(layoutTitle);

        // init adds views into layoutTitle and initGrid into layoutRoot, so both must run after
        // those layouts exist.
        init();
        initGrid();

        layoutRoot.setBackgroundColor(Color.parseColor("#3e3c3d"));

        // Added after the list, so the FrameLayout draws the banner on top of it, pinned to the
        // bottom edge.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AppConst.id_baner_admob1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(params);
        layoutRoot.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // shrink the list so it ends above the banner
                int h = height - (int) (height * 0.06)
                        - AdSize.SMART_BANNER.getHeightInPixels(MyVideoActivity2.this);
                // For height 1920 and a banner 150 px tall, h is 1920 - 115 - 150 = 1655 px, so
                // the list ends where the banner begins instead of running underneath it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, h);
                params.gravity = Gravity.TOP;
                params.topMargin = (int) (height * 0.06);
                recyclerView.setLayoutParams(params);

            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "onAdClosed");
            }

        });

        // This later call replaces the background colour set earlier in onCreate.
        layoutRoot.setBackgroundColor(Color.parseColor("#141426"));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public int convertDipToPixels(float dips) {
        return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPause() {
        // The ad is paused before the superclass call, and in onResume resumed after it, so the ad
        // runs only while the activity is active.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Every resume discards the previous scan and starts a new LoadFile on the final-output
        // folder, so files created on other screens show up on return; clearing dataContain first
        // keeps entries from being listed twice.
        if (listDirectionCurrent != null) {
            listDirectionCurrent.clear();
        }
        if (dataAdapter != null) {
            dataAdapter.clear();
        }
        if (dataContain != null) {
            dataContain.clear();
        }

        File mVideo = new File(AppUtil.getPath_Out_Video_final());
        (new LoadFile(mVideo)).execute();

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    public void init() {

        // Back button placed 3% of the width from the left, a square 4.5% of the screen height on
        // each side.
        ImageView imgBack = Util.createImageViewLeft(this, (int) (width * 0.03), (int) (height * 0.0),
                (int) (height * 0.045), (int) (height * 0.045));
        imgBack.setBackgroundResource(R.drawable.back_change);
        layoutTitle.addView(imgBack);

        layoutTitle.setBackgroundColor(Color.parseColor("#151426"));

        final TextView textTitle = createTextViewCenter(this, (int) (width * 0.0), (int) (height * 0.0),
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textTitle.setTextColor(Color.parseColor("#ffffff"));
        textTitle.setText("MY VIDEO");
        layoutTitle.addView(textTitle);

        // Returning true consumes ACTION_DOWN, which is what makes this listener receive the
        // matching ACTION_UP, where the highlight is reset and the screen closes.
        imgBack.setOnTouchListener(new OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imgBack.setBackgroundColor(Color.parseColor("#e6f131"));
                        break;
                    case MotionEvent.ACTION_UP:
                        imgBack.setBackgroundColor(Color.parseColor("#ffffff"));
                        finish();
                        break;
                }

                return true;
            }
        });
        // The title text behaves like the back button: highlighted on press, closes the screen on
        // release.
        textTitle.setOnTouchListener(new OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        textTitle.setTextColor(Color.parseColor("#e6f131"));
                        break;
                    case MotionEvent.ACTION_UP:
                        textTitle.setTextColor(Color.parseColor("#ffffff"));
                        finish();
                        break;
                }

                return true;
            }
        });
    }

    /**
     * The view is centred both ways in its FrameLayout parent; left and top are applied as
     * margins, which shift it from that centre.
     */
    public static TextView createTextViewCenter(Context context, int left, int top, int width, int height) {
        TextView view = new TextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Scans the effect-source folder rather than the output folder; dataContain is not cleared
     * here, so the results are placed in front of the entries it already holds.
     */
    public void update() {
        listDirectionCurrent.clear();
        File mVideo = new File(AppUtil.getPath_source_effect());
        (new LoadFile(mVideo)).execute();
    }

    public void doThing(View view) {

        finish();

    }

    /**
     * Recursively detaches background callbacks and image drawables, then removes the children of
     * ordinary ViewGroups; AdapterView subtrees are not descended into.
     */
    protected void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }

            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            }

            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

                for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                if (!(view instanceof AbsSpinner) && !(view instanceof AbsListView)) {
                    ((ViewGroup) view).removeAllViews();
                }
            }

        }
    }

    public void initGrid() {
        recyclerView = new RecyclerView(this);

        // The list fills the 94% of the height below the title bar: for height 1920, 1920 - 115.2
        // = 1804.8, truncated to 1804 px, until onAdLoaded shortens it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                (int) (height - (height * 0.06)));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.topMargin = (int) (height * 0.06);
        recyclerView.setLayoutParams(params);
        layoutRoot.addView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecyleViewAdapter2(this, dataAdapter);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setClipToPadding(false);
        // Fixed size lets item changes skip re-measuring the RecyclerView itself; up to 20
        // off-screen item views are kept for reuse.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setBackgroundColor(Color.parseColor("#3e3c3d"));
    }

    /**
     * position indexes dataContain, which matches dataAdapter after refreshList; an out-of-range
     * position lands in the outer catch and only shows a toast.
     */
    public void onClickItem(int position) {

        try {
            // Paths without ".mp4", such as the .gif entries, go to PreviewVideoActivity under
            // "linksave"; .mp4 paths go to SaveActivityMediaEncoder under "KEY_LINK_VIDEO".
            if (!dataContain.get(position).source_link.contains(".mp4")) {
                try {
                    Intent intent = new Intent(MyVideoActivity2.this,
                            PreviewVideoActivity.class);
                    intent.putExtra("linksave", dataContain.get(position).source_link);
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(MyVideoActivity2.this, "Can't open video ", Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                try {
                    Intent intent = new Intent(MyVideoActivity2.this,
                            SaveActivityMediaEncoder.class);
                    intent.putExtra("KEY_LINK_VIDEO", dataContain.get(position).source_link);
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(MyVideoActivity2.this, "Can't open video ", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        } catch (Exception e) {
            Toast.makeText(MyVideoActivity2.this, "Can't open video ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An AsyncTask instance can be executed only once, which is why every scan constructs a new
     * LoadFile.
     */
    public class LoadFile extends AsyncTask<File, File, Void> {
        /**
         * Filled on the worker thread and read in onPostExecute; AsyncTask makes the background
         * writes visible to the main thread.
         */
        ArrayList<String> arrayList = new ArrayList<String>();

        File root;

        public LoadFile(File root) {
            this.root = root;

        }

        @Override
        protected void onProgressUpdate(final File... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread and puts each published file at the front of
            // listDirectionCurrent.
            listDirectionCurrent.add(0, values[0]);

        }

        @Override
        protected Void doInBackground(final File... f) {
            // listFiles returns null when root is not a readable directory, which ends the scan
            // with no entries. The name test uses contains, so "clip.mp4.part" would also match.
            File[] files = root.listFiles();
            if(files!=null && files.length>0){
                for (int i = 0; i < files.length; i++) {
                    if (files[i].getName().contains(".mp4")) {
                        arrayList.add(files[i].getPath());
                    }else if (files[i].getName().contains(".gif")) {
                        arrayList.add(files[i].getPath());
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params_) {
            super.onPostExecute(params_);

            // Even with no files the list is still refreshed, so it shows empty instead of stale
            // entries.
            if (arrayList.size() == 0) {
                Toast.makeText(MyVideoActivity2.this, "No Video Create", Toast.LENGTH_SHORT).show();

            }
            // Sorting ascending and then inserting each path at index 0 leaves dataContain in
            // descending order: [a.mp4, b.mp4, c.gif] becomes c.gif, b.mp4, a.mp4 ahead of any
            // existing entries. The path serves as both of the first two InforBorder fields.
            Collections.sort(arrayList);
            for (int i = 0; i < arrayList.size(); i++) {
                dataContain.add(0, new InforBorder(arrayList.get(i), arrayList.get(i), "", "", "", "", ""));
            }
            refreshList();

        }
    }

    /**
     * Requests native ads with the AdMob native unit; each ad that loads is appended to the shared
     * mNativeAds list.
     */
    public void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AppConst.id_NATIVE_admob1);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                try {

                    mNativeAds.add(unifiedNativeAd);
                } catch (Exception ex) {

                }
            }


        });

        // Native video ads are set to start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);
        adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Because dataAdapter is the very list the adapter holds, clearing and refilling it in place
     * is enough before notifyDataSetChanged. When called from onPostExecute it is already on the
     * UI thread, so the runnable runs at once; any exception is swallowed.
     */
    public void refreshList() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dataAdapter.clear();
                    dataAdapter.addAll(dataContain);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception ex) {

                }
            }
        });
    }

}
