package app.editor

import android.media.MediaPlayer
import android.util.Log
import com.mklimek.frameviedoview.FrameVideoViewListener

/** Plays the purchase screen's video in a loop once it is prepared. */
class VideoListener : FrameVideoViewListener {
    override fun mediaPlayerPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        mediaPlayer.start()
    }

    override fun mediaPlayerPrepareFailed(mediaPlayer: MediaPlayer, error: String) {
        Log.e("VideoListener", "The video cannot be played: $error")
    }
}
