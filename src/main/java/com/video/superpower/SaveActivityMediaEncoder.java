package com.video.superpower;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the saved .mp4 whose path comes in the "KEY_LINK_VIDEO" extra.
 */
public class SaveActivityMediaEncoder extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(getIntent().getStringExtra("KEY_LINK_VIDEO"));
        videoView.start();
    }
}
