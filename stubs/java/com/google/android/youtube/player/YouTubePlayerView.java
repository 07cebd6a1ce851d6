// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry serves.
// There is no real playback: initialize() reports success with a player that only keeps its state
// (cued video id, playing flag, position) and tells its listeners about each change.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Ignores the developer key and reports success at once on the caller's thread, unlike the
        // real view, which initializes asynchronously and can report failure.
        boolean wasRestored = player != null;
        if (player == null) {
            player = new Player();
        }
        listener.onInitializationSuccess(this, player, wasRestored);
    }

    private static class Player implements YouTubePlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private int durationMillis;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        @Override
        public void play() {
            if (videoId == null || playing) return;
            playing = true;
            if (playbackListener != null) playbackListener.onPlaying();
            if (positionMillis == 0 && stateListener != null) stateListener.onVideoStarted();
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            if (playbackListener != null) playbackListener.onPaused();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int millis) {
            positionMillis = Math.max(0, durationMillis > 0 ? Math.min(millis, durationMillis) : millis);
            if (playbackListener != null) playbackListener.onSeekTo(positionMillis);
        }

        @Override
        public int getCurrentTimeMillis() {
            // Stays where the last seek or cue left it, even while playing, unlike the real
            // player, whose position advances.
            return positionMillis;
        }

        @Override
        public int getDurationMillis() {
            // Always 0 here because nothing sets a duration, unlike the real player, which gives
            // the video's length.
            return durationMillis;
        }

        @Override
        public void cueVideo(final String id) {
            if (playing) {
                playing = false;
                if (playbackListener != null) playbackListener.onStopped();
            }
            videoId = id;
            positionMillis = 0;
            durationMillis = 0;
            // As with the real player, loading is reported later on the main thread, so that
            // listeners set right after cueVideo hear it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener == null || id == null || !id.equals(videoId)) return;
                    stateListener.onLoading();
                    stateListener.onLoaded(id);
                }
            });
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }
    }
}
