/*
 * Robolectric tests of the more-apps screen against a local stub product server. The first visit
 * fetches and fills a two-column grid, a later visit reuses the stored list, and a tap opens the
 * store page. A failed fetch keeps nothing, and the bottom bar rates, goes back and exits.
 */
package com.video.superpower;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.superpower.classthread.LoadInforAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stub.ProductServer;

@RunWith(RobolectricTestRunner.class)
public class AllProductsTest {

    @Before
    public void serverUp() throws Exception {
        // The stub's address replaces the server URL that the fetch task reads.
        AppConst.URL_SEVER = ProductServer.start(0);
        // adsList is static, so entries left by an earlier test would otherwise be shown as an
        // already fetched list.
        LoadInforAds.adsList.clear();
    }

    @Test
    public void firstVisitFetchesTheGridAndALaterVisitShowsItAtOnce() throws Exception {
        // A paused executor holds back the background fetch, so the loading state can be checked
        // before the fetch runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        AllProductsActivity first = Robolectric.setupActivity(AllProductsActivity.class);
        assertEquals(View.INVISIBLE, first.lv.getVisibility());
        assertEquals(View.VISIBLE, first.layoutLoad.getVisibility());
        // runAll runs doInBackground, but onPostExecute is posted to the main looper, so the
        // looper must idle before the grid shows.
        background.runAll();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.lv.getVisibility());
        assertEquals(View.INVISIBLE, first.layoutLoad.getVisibility());
        assertEquals(2, first.lv.getNumColumns());
        // Three entries, the count the stub server returns.
        assertEquals(3, first.lv.getAdapter().getCount());

        View cell = first.lv.getAdapter().getView(1, null, first.lv);
        FrameLayout item = cell.findViewById(R.id.layout_item);
        assertEquals("Video Maker", ((TextView) item.getChildAt(1)).getText().toString());
        // The icon arrives asynchronously, so the test polls for it.
        Screens.waitFor(() -> ((ImageView) item.getChildAt(0)).getDrawable() != null);

        // adsList now holds the fetched entries, so this new activity shows the grid without
        // waiting on a fetch.
        AllProductsActivity later = Robolectric.setupActivity(AllProductsActivity.class);
        assertEquals(View.VISIBLE, later.lv.getVisibility());
        assertEquals(3, later.lv.getAdapter().getCount());
    }

    @Test
    public void aTapOpensThatProductsStorePage() throws Exception {
        AllProductsActivity activity = Robolectric.setupActivity(AllProductsActivity.class);
        Screens.waitFor(() -> activity.lv.getVisibility() == View.VISIBLE);
        // Position 2 is the third product, and its store id forms the details URL.
        activity.lv.performItemClick(null, 2, 2);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stickerstudio", store.getDataString());
    }

    @Test
    public void aFailedFetchLeavesTheListEmptyTapsDeadAndFetchesAgainNextVisit() throws Exception {
        String server = AppConst.URL_SEVER;
        // The test expects nothing to answer on loopback port 1, so the fetch fails and
        // doInBackground returns an empty list.
        AppConst.URL_SEVER = "http://127.0.0.1:1";
        AllProductsActivity offline = Robolectric.setupActivity(AllProductsActivity.class);
        // The grid still becomes visible, with nothing in it.
        Screens.waitFor(() -> offline.lv.getVisibility() == View.VISIBLE);
        assertTrue(LoadInforAds.adsList.isEmpty());
        offline.lv.performItemClick(null, 0, 0);
        // With no entry there is no store page to open.
        assertNull(shadowOf(offline).getNextStartedActivity());

        AppConst.URL_SEVER = server;
        // The failure stored nothing, so this visit fetches again.
        AllProductsActivity online = Robolectric.setupActivity(AllProductsActivity.class);
        Screens.waitFor(() -> online.lv.getVisibility() == View.VISIBLE);
        assertEquals(3, online.lv.getAdapter().getCount());
    }

    @Test
    public void bottomBarRatesGoesBackAndExits() {
        AllProductsActivity activity = Robolectric.setupActivity(AllProductsActivity.class);
        Screens.withText(activity, "RATE").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.video.superpower",
                shadowOf(activity).getNextStartedActivity().getDataString());
        Screens.withText(activity, "Back").performClick();
        assertTrue(activity.isFinishing());

        AllProductsActivity exiting = Robolectric.setupActivity(AllProductsActivity.class);
        Screens.withText(exiting, "Exit").performClick();
        assertTrue(exiting.isFinishing());
    }
}
