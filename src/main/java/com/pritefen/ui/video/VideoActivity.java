/*
 * Plays one video full screen from the url extra, with the thumb extra drawn as a cover over a
 * black frame until the player is prepared. The view tree is built in code. Playback pauses with
 * the activity, and the player is stopped when the activity is destroyed.
 */
package com.pritefen.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.BaseActivity;
import com.pritefen.common.imageloader.ImageLoader;

/**
 * 全屏播放一个视频 (网络地址或本地路径). 封面图盖在上面, 视频准备好后移开并开始播放.
 */
public class VideoActivity extends BaseActivity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        // Centered with wrap-content height, so the video sits in the middle of the black frame.
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final SimpleDraweeView thumb = new SimpleDraweeView(this);
        // Added after the video view, so it is drawn on top and hides the video until onPrepared.
        root.addView(thumb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        super.onCreate(savedInstanceState);

        ImageLoader.loadVideoItem(getIntent().getStringExtra("key_video_thumb"), thumb);
        mVideoView.setMediaController(new MediaController(this));
        // Playback starts only once the player is prepared, and the cover is removed at the same
        // moment.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumb.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        // The path is set last, so preparation starts only after the listener is in place.
        mVideoView.setVideoPath(getIntent().getStringExtra("key_video_url"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops the player before the base class runs its teardown.
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * @param url    视频地址
     * @param thumb  封面图
     * @param userid 观看者
     */
    public static void gotoActivity(Activity activity, String url, String thumb, int userid) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key_video_url", url);
        intent.putExtra("key_video_thumb", thumb);
        intent.putExtra("key_userid", userid);
        activity.startActivity(intent);
    }
}
