/*
 * Looks up five views into YoutubeVideoPlayerActivity's fields and routes clicks on play_video to
 * onClickActivity through a DebouncingOnClickListener. The clicked view is also kept in
 * playVideoView so unbind can remove its listener. A missing id or a view of the wrong type throws
 * at construction, and unbind clears the fields and may run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeVideoPlayerActivity_ViewBinding implements Unbinder {
  private YoutubeVideoPlayerActivity target;

  /**
   * Kept apart from target.playVideoImg because unbind nulls the target's fields before it removes
   * the click listener.
   */
  private View playVideoView;

  public YoutubeVideoPlayerActivity_ViewBinding(YoutubeVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YoutubeVideoPlayerActivity_ViewBinding(final YoutubeVideoPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.mPlayButtonLayout = Utils.findRequiredView(source, R.id.video_control, "field 'mPlayButtonLayout'");
    target.mPlayTimeTextView = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'mPlayTimeTextView'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both and any
    // error message points to both.
    view = Utils.findRequiredView(source, R.id.play_video, "field 'playVideoImg' and method 'onClickActivity'");
    target.playVideoImg = Utils.castView(view, R.id.play_video, "field 'playVideoImg'", ImageView.class);
    playVideoView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not toggle
    // playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivity();
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.video_seekbar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    YoutubeVideoPlayerActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youTubePlayerView = null;
    target.mPlayButtonLayout = null;
    target.mPlayTimeTextView = null;
    target.playVideoImg = null;
    target.mSeekBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity once the
    // bindings are cleared.
    playVideoView.setOnClickListener(null);
    playVideoView = null;
  }
}
