package com.video.superpower.classthread;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.video.superpower.AllProductsActivity;
import com.video.superpower.AppConst;
import com.video.superpower.adapter.LazyAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Fetches the product list from the app's server into adsList, then shows it on the grid as
 * AllProductsActivity shows a cached list.
 */
public class LoadInforAds extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
    /**
     * Each entry has a "name", a "link" (its store id) and an "image" (its icon file), in the
     * server's order. Empty until a fetch succeeds.
     */
    public static ArrayList<HashMap<String, String>> adsList = new ArrayList<>();
    private final Activity activity;
    private final GridView gridView;
    private final FrameLayout layoutLoad;

    public LoadInforAds(Activity activity, GridView gridView, FrameLayout layoutLoad, boolean flag, LazyAdapter adapter) {
        this.activity = activity;
        this.gridView = gridView;
        this.layoutLoad = layoutLoad;
    }

    @Override
    protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try (InputStream in = new URL(AppConst.URL_SEVER + "/public_html/android_ads/get_all_products.php").openStream()) {
            JSONArray products = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                HashMap<String, String> entry = new HashMap<>();
                for (String key : new String[]{"name", "link", "image"}) {
                    entry.put(key, product.getString(key));
                }
                list.add(entry);
            }
        } catch (Exception e) {
            // Nothing of a failed fetch is kept, so the next visit fetches again.
            list.clear();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
        adsList.addAll(list);
        String imageUrls[] = new String[adsList.size()];
        String title_name[] = new String[adsList.size()];
        for (int i = 0; i < adsList.size(); i++) {
            imageUrls[i] = AppConst.URL_SEVER + "/public_html/android_ads/image/icon/" + adsList.get(i).get("image");
            title_name[i] = adsList.get(i).get("name");
        }
        int widthIcon = AllProductsActivity.witdhScreen / 2;
        int heightIcon = (int) (AllProductsActivity.witdhScreen / 2 * 1.31);
        gridView.setAdapter(new LazyAdapter(activity, imageUrls, title_name, widthIcon, heightIcon));
        gridView.setVisibility(View.VISIBLE);
        layoutLoad.setVisibility(View.INVISIBLE);
    }
}
