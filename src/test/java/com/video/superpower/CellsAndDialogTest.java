/*
 * Tests the layout of AdapterVideo's cells for a video and a gif. Also checks that DialogLoading
 * keeps one dialog showing, replacing the previous dialog on each call.
 */
package com.video.superpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.video.superpower.adapter.AdapterVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CellsAndDialogTest {

    @Test
    public void cellsAreHalfTheWidthSquareWithThePictureAndAPlayIconOverVideos() throws Exception {
        new AppUtil(RuntimeEnvironment.getApplication());
        MyVideoActivity2 activity = Robolectric.setupActivity(MyVideoActivity2.class);
        // Only the path of the .mp4 is needed; the file is never written.
        File video = new File(AppUtil.getPath_Out_Video_final(), "1.mp4");
        File gif = new File(AppUtil.getPath_Out_Video_final(), "2.gif");
        // An 8 by 8 black gif gives the thumbnail loader a real image to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", gif);
        AdapterVideo adapter = new AdapterVideo(activity, new ArrayList<>(List.of(video, gif)), false);
        // Cells are square at half the screen width. With a width of 480, half is 240 and the
        // picture (int)(240 * 0.86) = 206.
        int half = MyVideoActivity2.width / 2;
        for (int i = 0; i < 2; i++) {
            View cellRoot = adapter.getView(i, null, new FrameLayout(activity)).findViewById(R.id.layoutRoot);
            assertEquals(half, cellRoot.getLayoutParams().width);
            assertEquals(half, cellRoot.getLayoutParams().height);
            // The cell's first child is the layer that holds the picture and, for videos, the play
            // icon.
            ViewGroup layer = (ViewGroup) ((ViewGroup) cellRoot).getChildAt(0);
            ImageView picture = (ImageView) layer.getChildAt(0);
            assertEquals((int) (half * 0.86), picture.getLayoutParams().width);
            // the play icon over the .mp4 only
            assertEquals(i == 0 ? 2 : 1, layer.getChildCount());
            if (i == 1) {
                // Only the gif's thumbnail is waited for, since the video file does not exist.
                Screens.waitFor(() -> picture.getDrawable() != null);
            }
        }
    }

    @Test
    public void oneLoadingDialogAtATime() {
        MyVideoActivity2 activity = Robolectric.setupActivity(MyVideoActivity2.class);
        ProgressDialog first = DialogLoading.getNewIntast(activity, "Loading", false);
        assertTrue(first.isShowing());
        assertEquals("Loading", shadowOf(first).getMessage().toString());
        // A second call hides the first dialog and shows a new one.
        ProgressDialog second = DialogLoading.getNewIntast(activity, "Loading", false);
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        // The static dismiss reaches the latest dialog without needing a reference to it.
        DialogLoading.dimissedDialog();
        assertFalse(second.isShowing());
    }
}
