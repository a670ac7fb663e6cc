// Stand-in for FrameVideoView's listener (com.github.mklimek:frame-video-view, no registry serves
// it): told when the player is prepared (the listener starts it) or could not be prepared.
package com.mklimek.frameviedoview;

import android.media.MediaPlayer;

public interface FrameVideoViewListener {

    void mediaPlayerPrepared(MediaPlayer mediaPlayer);

    void mediaPlayerPrepareFailed(MediaPlayer mediaPlayer, String error);
}
