/*
 * Tests the saved-media screen. It lists the .mp4 and .gif files of the final-output folder and
 * leaves other files out, and it sizes the list to end at the banner. It shows a toast when
 * nothing is saved, opens the player or the gif preview on a tap, and closes when the back arrow
 * is released.
 */
package com.video.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;


import com.google.android.gms.ads.AdSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    String folder;

    @Before
    public void appFolders() {
        new AppUtil(RuntimeEnvironment.getApplication());
        // Each test writes only what it needs here, and the empty-folder test relies on nothing
        // else being in it.
        folder = AppUtil.getPath_Out_Video_final();
    }

    /** Two .mp4 files, a .gif and a .txt in the final-output folder. */
    private void saveFiles() throws Exception {
        // createNewFile returns false for a file that already exists, so this assert catches a
        // folder that was not empty.
        assertTrue(new File(folder, "100.mp4").createNewFile());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", new File(folder, "200.gif"));
        assertTrue(new File(folder, "300.mp4").createNewFile());
        // The .txt is not listed, so the list ends up with three entries, not four.
        assertTrue(new File(folder, "400.txt").createNewFile());
    }

    @Test
    public void listsTheSavedMediaNewestFirstAboveTheBanner() throws Exception {
        saveFiles();
        MyVideoActivity2 activity = Robolectric.setupActivity(MyVideoActivity2.class);
        // The list fills in after setup, so the test polls for the count.
        Screens.waitFor(() -> activity.mAdapter.getItemCount() == 3);
        List<String> paths = new ArrayList<>();
        activity.dataAdapter.forEach(entry -> paths.add(new File(entry.source_link).getName()));
        // Entries come in the order 300, 200, 100, the reverse of their creation, with .mp4 and
        // .gif mixed in one list.
        assertEquals(List.of("300.mp4", "200.gif", "100.mp4"), paths);
        // A holder exists only once the RecyclerView has laid out that row.
        Screens.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);
        ViewGroup gifCell = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutRoot);
        // The thumbnail is the first child of the cell's first layer.
        ImageView thumbnail = (ImageView) ((ViewGroup) gifCell.getChildAt(0)).getChildAt(0);
        Screens.waitFor(() -> thumbnail.getDrawable() != null);

        FrameLayout.LayoutParams list = (FrameLayout.LayoutParams) activity.recyclerView.getLayoutParams();
        // The list's bottom edge, its top margin plus its height, meets the banner's top. On a 640
        // px screen at density 1 the stub banner is 50 px, so the list ends at 590.
        assertEquals(MyVideoActivity2.height - AdSize.SMART_BANNER.getHeightInPixels(activity),
                list.topMargin + list.height);
    }

    @Test
    public void anEmptyFolderSaysNoVideoCreate() throws Exception {
        MyVideoActivity2 activity = Robolectric.setupActivity(MyVideoActivity2.class);
        // The toast appears only after loading finishes, hence the wait.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Video Create", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.mAdapter.getItemCount());
    }

    @Test
    public void aTappedVideoPlaysAndATappedGifShows() throws Exception {
        saveFiles();
        MyVideoActivity2 activity = Robolectric.setupActivity(MyVideoActivity2.class);
        Screens.waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(1) != null);

        // Position 0 is 300.mp4, which opens the video player with that path.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivityMediaEncoder.class.getName(), video.getComponent().getClassName());
        SaveActivityMediaEncoder player = Robolectric.buildActivity(SaveActivityMediaEncoder.class, video).setup().get();
        // The player's VideoView is the only child of the content frame.
        VideoView videoView = (VideoView) ((FrameLayout) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(new File(folder, "300.mp4").getPath(), shadowOf(videoView).getVideoPath());

        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent gif = shadowOf(activity).getNextStartedActivity();
        // The gif's path travels in the linksave extra that PreviewVideoActivity reads.
        assertEquals(new File(folder, "200.gif").getPath(), gif.getStringExtra("linksave"));
        PreviewVideoActivity preview = Robolectric.buildActivity(PreviewVideoActivity.class, gif).setup().get();
        ImageView picture = (ImageView) ((FrameLayout) preview.findViewById(android.R.id.content)).getChildAt(0);
        // Glide decodes off the main thread, so the picture only appears after polling.
        Screens.waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void theBackArrowClosesTheScreenOnRelease() {
        MyVideoActivity2 activity = Robolectric.setupActivity(MyVideoActivity2.class);
        ImageView back = (ImageView) activity.layoutTitle.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN alone leaves the screen open; the back arrow acts on ACTION_UP.
        back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(activity.isFinishing());
        back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(activity.isFinishing());
    }
}
