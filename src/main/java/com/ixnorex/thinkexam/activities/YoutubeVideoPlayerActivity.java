/*
 * Plays one YouTube video in a chromeless player with its own play/pause image, seek bar and
 * remaining-time label. The video id comes from the "videoId" intent extra. onCreate sets the
 * window flags, binds views, starts player initialization and creates the Handler;
 * onInitializationSuccess keeps the player, cues the video and attaches both listeners. After
 * loading, playback starts by itself; while it plays, timeUpdater reposts every 100 ms to refresh
 * the label, and pause, stop and onDestroy remove it. The seek bar maps progress 0 to 100 onto a
 * fraction of the duration.
 */
package com.ixnorex.thinkexam.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dentacme.academy.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeVideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Replaced in onCreate by the intent extra, which yields null when the extra is absent.
     */
    public String videoId="";

    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youTubePlayerView;

    @BindView(R.id.video_control)
    public View mPlayButtonLayout;

    @BindView(R.id.play_time)
    public TextView mPlayTimeTextView;

    @BindView(R.id.play_video)
    public ImageView playVideoImg;

    @BindView(R.id.video_seekbar)
    public SeekBar mSeekBar;

    /**
     * Null until initialization succeeds; onClickActivity and updatePlayTime check it before use.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * Created in onCreate; the playback listener and timeUpdater use it without a null check.
     */
    private Handler handler = null;

    // YouTubePlayerのコールバックを受け取るリスナー
    public YouTubePlayer.PlaybackEventListener playbackListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
            // Starts the 100 ms refresh loop and also updates at once, so the label does not wait
            // for the first tick.
            handler.postDelayed(timeUpdater, 100);
            updatePlayTime();
        }

        @Override
        public void onPaused() {
            handler.removeCallbacks(timeUpdater);
        }

        @Override
        public void onStopped() {
            handler.removeCallbacks(timeUpdater);
        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {
            // Posts the refresh loop after a seek so the label follows the new position.
            handler.postDelayed(timeUpdater, 100);

        }
    };

    public YouTubePlayer.PlayerStateChangeListener playerStateListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
            playVideoImg.setImageDrawable(getDrawable(R.mipmap.ic_play));
        }

        @Override
        public void onLoaded(String s) {
            // A cued video does not start by itself; playing here makes it start once loaded, with
            // the icon switched to pause to match.
            youTubePlayer.play();
            playVideoImg.setImageDrawable(getDrawable(R.mipmap.ic_pause));
        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {
            updatePlayTime();
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    };

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is a percentage of the duration: progress 25 on a 200000 ms video gives 25
            // * 200000 / 100 = 50000 ms.
            int seekTime = progress * youTubePlayer.getDurationMillis() / 100;
            youTubePlayer.seekToMillis(seekTime);
            mSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @OnClick(R.id.play_video)
    public void onClickActivity( ) {
        if (youTubePlayer != null) {
            // The image shows pause while playing and play while paused, so each tap flips both
            // the player and the icon.
            if (!youTubePlayer.isPlaying()) {
                youTubePlayer.play();
                playVideoImg.setImageDrawable(getDrawable(R.mipmap.ic_pause));
            } else {
                youTubePlayer.pause();
                playVideoImg.setImageDrawable(getDrawable(R.mipmap.ic_play));
            }
        }
    }

    private void updatePlayTime() {
        if (youTubePlayer == null) return;

        int current = youTubePlayer.getCurrentTimeMillis();

        // The label shows time left, not elapsed: with duration 95000 and current 30000, 65000 ms
        // formats as "--:01:05".
        int remaining = youTubePlayer.getDurationMillis() - current;
        String text = formatTime(remaining);
        mPlayTimeTextView.setText(text);
    }

    @SuppressLint("DefaultLocale")
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        // Hours appear only when non-zero, otherwise "--:" stands in their place: 3725000 ms is
        // 3725 s, 62 min, 1 h, giving "1:02:05".
        return (hours == 0 ? "--:" : hours + ":")
                + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }

    private Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            updatePlayTime();
            // Reposts itself, so the loop runs until removeCallbacks is called with this same
            // Runnable.
            handler.postDelayed(this, 100);
        }
    };


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (player == null) return;

        // プレーヤーの参照を保持する
        this.youTubePlayer = player;

        updatePlayTime();

        // A restored player keeps its video, so cueVideo runs only on a fresh initialization.
        if (!wasRestored) {
            player.cueVideo(videoId);
        }

        // CHROMELESS hides YouTube's own controls, which is why the custom control layout is made
        // visible next.
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        mPlayButtonLayout.setVisibility(View.VISIBLE);

        player.setPlayerStateChangeListener(playerStateListener);
        player.setPlaybackEventListener(playbackListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try{
            // FLAG_SECURE stops screenshots and screen recording of this window; the next two
            // flags hide the status bar and keep the screen on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            this.setContentView(R.layout.activity_youtubevideoplayer);
            ButterKnife.bind(YoutubeVideoPlayerActivity.this);
            Intent intent = getIntent();
            videoId = intent.getStringExtra("videoId");
            // Results arrive through onInitializationSuccess or onInitializationFailure on this
            // activity.
            youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
            mSeekBar.setOnSeekBarChangeListener(seekBarListener);
            handler = new Handler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is null when onCreate threw before creating it.
        if (handler != null) {
            handler.removeCallbacks(timeUpdater);
        }
        super.onDestroy();
    }
}
