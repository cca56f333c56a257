/*
 * Plays one product video in a VideoView with system playback controls, keeping a cover image and
 * a play label over it while idle. Tapping play hides both and starts playback. Completion or a
 * playback error brings them back so the video can be started again. The activity pauses playback
 * when paused and releases it when destroyed.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;

import com.base.BaseActivity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityVideoBinding;

/**
 * 产品视频
 * Plays the product video under "video_url". Its cover "video_img" shows until play is tapped.
 */
public class ActivityVideo extends BaseActivity {

    private ActivityVideoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        String videoUrl = getIntent().getStringExtra("video_url");
        String videoImg = getIntent().getStringExtra("video_img");
        if (!TextUtils.isEmpty(videoImg)) {
            LoadImage(mBinding.ivImg, videoImg);
        }
        mBinding.videoView.setMediaController(new MediaController(this));
        // Without a url the view gets no source, and tapping play only shows a toast.
        if (!TextUtils.isEmpty(videoUrl)) {
            mBinding.videoView.setVideoURI(Uri.parse(videoUrl));
        }
        mBinding.tvPlay.setOnClickListener(v -> {
            if (TextUtils.isEmpty(videoUrl)) {
                Toast("视频地址为空");
                return;
            }
            mBinding.ivImg.setVisibility(View.GONE);
            mBinding.tvPlay.setVisibility(View.GONE);
            mBinding.videoView.start();
        });
        mBinding.videoView.setOnCompletionListener(mp -> {
            mBinding.ivImg.setVisibility(View.VISIBLE);
            mBinding.tvPlay.setVisibility(View.VISIBLE);
        });
        mBinding.videoView.setOnErrorListener((mp, what, extra) -> {
            Toast("视频无法播放");
            mBinding.ivImg.setVisibility(View.VISIBLE);
            mBinding.tvPlay.setVisibility(View.VISIBLE);
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        mBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is released before the base class tears the activity down.
        mBinding.videoView.stopPlayback();
        super.onDestroy();
    }
}
