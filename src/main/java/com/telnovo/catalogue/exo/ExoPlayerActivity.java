/*
 * Streams one link. newIntent stores the link under a private extra key, and onCreate reads that
 * same key back, attaches the standard controls anchored to the video view, and begins playback as
 * soon as the screen is created.
 */
package com.telnovo.catalogue.exo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.catalogue.R;

/**
 * Plays the video link it is started with, in a VideoView with the standard media controls.
 */
public class ExoPlayerActivity extends AppCompatActivity {

    private static final String EXTRA_LINK = "link";

    /**
     * Building the intent here keeps the extra key the same as the one onCreate reads. The
     * activity expects to be started with this extra.
     */
    public static Intent newIntent(Context context, String link) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        intent.putExtra(EXTRA_LINK, link);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exo_player_activity);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(EXTRA_LINK)));
        videoView.start();
    }
}
