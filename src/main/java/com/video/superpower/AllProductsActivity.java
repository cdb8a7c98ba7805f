/*
 * Shows a full-screen two-column grid of promoted apps taken from the static LoadInforAds.adsList,
 * with a title bar, a loading layer with a spinning icon, and a bottom bar holding Exit, RATE and
 * Back. All layout is built in code in onCreate, sized from the screen dimensions stored in the
 * static witdhScreen and heightScreen fields. When the list is empty, onCreate starts a
 * LoadInforAds task and hands it the grid and the loading layer. Otherwise it fills the grid at
 * once through a LazyAdapter. Tapping a cell opens that app's Play Store page using the entry's
 * "link" value.
 */
package com.video.superpower;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.video.superpower.adapter.LazyAdapter;
import com.video.superpower.classthread.LoadInforAds;
import com.video.superpower.liblayout.Util;

import java.util.ArrayList;

public class AllProductsActivity extends AppCompatActivity {
    /**
     * Public and static, so other classes read the last values set by onCreate; both stay zero
     * until an instance has run onCreate.
     */
    public static int witdhScreen;
    public static int heightScreen;
    GridView lv;
    FrameLayout layoutRoot, layoutLoad;
    LazyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.all_products);
        // The portrait orientation is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Display d = getWindowManager().getDefaultDisplay();
        witdhScreen = d.getWidth();
        // heightScreen keeps only 90% of the display height; a 1080×2000 display gives witdhScreen
        // 1080 and heightScreen 1800.
        heightScreen = (int) (d.getHeight() * 0.9);

        // the width is always the shorter side
        if (witdhScreen > heightScreen) {
            int temp = heightScreen;
            heightScreen = witdhScreen;
            witdhScreen = temp;
        }
        layoutRoot = findViewById(R.id.frameRoot);
        layoutRoot.setBackgroundColor(Color.parseColor("#3e3c3d"));
        // The values passed leave 10% of heightScreen above and below the grid for the title and
        // bottom bars; with heightScreen 1800 the offset is 180 and the height 1440.
        final FrameLayout layoutContent = Util.createLayerTop(this, 0, (int) (heightScreen * 0.1), witdhScreen, (int) (heightScreen - heightScreen * 0.2));
        layoutContent.setBackgroundColor(Color.parseColor("#3e3c3d"));
        layoutRoot.addView(layoutContent);
        this.lv = new GridView(this);
        FrameLayout.LayoutParams paramList = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        paramList.gravity = Gravity.CENTER;
        // Two columns, which is why each cell below is sized to half the screen width.
        this.lv.setNumColumns(2);
        this.lv.setLayoutParams(paramList);
        layoutContent.addView(this.lv);
        // The title band at the top, 10% of heightScreen high.
        FrameLayout frameTop = new FrameLayout(this);
        FrameLayout.LayoutParams paramTop = new FrameLayout.LayoutParams(witdhScreen, (int) (heightScreen * 0.1));
        paramTop.gravity = Gravity.TOP;
        frameTop.setLayoutParams(paramTop);
        frameTop.setBackgroundColor(Color.parseColor("#151426"));
        layoutRoot.addView(frameTop);

        final FrameLayout.LayoutParams paramTitle = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramTitle.gravity = Gravity.CENTER;
        final TextView title = new TextView(this);
        title.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        title.setLayoutParams(paramTitle);
        title.setText("Photo App Studio (Ad)");
        title.setTextColor(Color.parseColor("#ffffff"));
        frameTop.addView(title);


        this.lv.setOnItemClickListener((parent, view, position, id) -> {
            // Taps are ignored while no ad data exists; position indexes adsList directly, so the
            // adapter's order must match the list's order.
            if (LoadInforAds.adsList == null || LoadInforAds.adsList.size() == 0)
                return;
            try {
                String url = "https://play.google.com/store/apps/details?id=" + LoadInforAds.adsList.get(position).get("link");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                Toast.makeText(AllProductsActivity.this, "Can't open Google Play", Toast.LENGTH_SHORT).show();
            }
        });

        // The grid stays hidden until data is in place; the cached-list branch at the end makes it
        // visible.
        this.lv.setVisibility(View.INVISIBLE);

        // A full-size loading layer drawn over the grid that holds the spinning icon.
        layoutLoad = new FrameLayout(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(witdhScreen, heightScreen);
        layoutLoad.setLayoutParams(params);
        layoutRoot.addView(layoutLoad);


        final ImageView icon = new ImageView(this);
        layoutLoad.addView(icon);
        // The icon is a square 30% of the screen width, so a width of 1080 gives 324 by 324.
        icon.getLayoutParams().width = (int) (witdhScreen * 0.3);
        icon.getLayoutParams().height = (int) (witdhScreen * 0.3);

        // Two full turns every 4 seconds around the icon's own centre, looping until cleared.
        final Animation anim = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(4000);
        anim.setRepeatCount(Animation.INFINITE);
        icon.setAnimation(anim);

        FrameLayout framBottom = new FrameLayout(this);
        FrameLayout.LayoutParams paramsBottom = new FrameLayout.LayoutParams(witdhScreen, (int) (heightScreen * 0.1));
        paramsBottom.topMargin = (int) (heightScreen * 0.88);
        paramsBottom.leftMargin = 0;
        // Gravity pins the bar to the bottom; it holds three labels placed left, centre and right.
        paramsBottom.gravity = Gravity.BOTTOM;
        framBottom.setLayoutParams(paramsBottom);
        framBottom.setBackgroundColor(Color.parseColor("#151426"));
        layoutRoot.addView(framBottom);

        TextView txtExit = new TextView(this);
        FrameLayout.LayoutParams paramtxt = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramtxt.gravity = Gravity.CENTER_VERTICAL;
        paramtxt.leftMargin = (int) (witdhScreen * 0.1);
        txtExit.setText("Exit");
        txtExit.setLayoutParams(paramtxt);
        txtExit.setTextAppearance(this, android.R.style.TextAppearance_Small);
        txtExit.setTextColor(Color.parseColor("#ffffff"));
        framBottom.addView(txtExit);

        TextView txtRate = new TextView(this);
        FrameLayout.LayoutParams paramRate = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramRate.gravity = Gravity.CENTER;
        txtRate.setText("RATE");
        txtRate.setLayoutParams(paramRate);
        txtRate.setTextAppearance(this, android.R.style.TextAppearance_Small);
        txtRate.setTextColor(Color.parseColor("#ffffff"));
        framBottom.addView(txtRate);

        TextView txtBack = new TextView(this);
        FrameLayout.LayoutParams paramBack = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramBack.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        paramBack.rightMargin = (int) (witdhScreen * 0.1);
        txtBack.setText("Back");
        txtBack.setLayoutParams(paramBack);
        txtBack.setTextAppearance(this, android.R.style.TextAppearance_Small);
        txtBack.setTextColor(Color.parseColor("#ffffff"));
        framBottom.addView(txtBack);
        // Back closes only this screen, while Exit's finishAffinity also closes the activities
        // beneath it in this task that share its affinity.
        txtBack.setOnClickListener(view -> this.finish());
        txtExit.setOnClickListener(view -> {
            finishAffinity();
        });
        txtRate.setOnClickListener(view -> {
            // RATE opens the store page for this app's own package name rather than for an ad
            // entry.
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // With no cached list, an empty list is put in place before the task starts, so adsList is
        // not null while the task runs.
        if (LoadInforAds.adsList == null || LoadInforAds.adsList.size() == 0) {
            LoadInforAds.adsList = new ArrayList<>();
            new LoadInforAds(AllProductsActivity.this, this.lv, layoutLoad, true, adapter).execute();
        } else {
            try {
                // With a cached list, the grid is shown at once, the loading layer is hidden and
                // the spinner stops, with no new load.
                this.lv.setVisibility(View.VISIBLE);
                layoutLoad.setVisibility(View.INVISIBLE);
                icon.clearAnimation();
                String imageUrls[] = new String[LoadInforAds.adsList.size()];
                String title_name[] = new String[LoadInforAds.adsList.size()];
                for (int i = 0; i < LoadInforAds.adsList.size(); i++) {
                    // Each image URL is AppConst.URL_SEVER plus a fixed icon folder plus the
                    // entry's "image" value; titles come from "name", index for index.
                    imageUrls[i] = AppConst.URL_SEVER + "/public_html/android_ads/image/icon/" + LoadInforAds.adsList.get(i).get("image");
                    title_name[i] = LoadInforAds.adsList.get(i).get("name");
                }
                // Cells are half the width wide and 1.31 times that high; witdhScreen / 2 is
                // integer division done before the multiply, so a width of 1080 gives 540 by 707.
                int widthIcon = witdhScreen / 2;
                int heightIcon = (int) (witdhScreen / 2 * 1.31);
                // A failure here is swallowed, which leaves the grid without an adapter and shows
                // no message.
                try {
                    adapter = new LazyAdapter(this, imageUrls, title_name, widthIcon, heightIcon);
                    this.lv.setAdapter(adapter);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }

        }
    }
}
