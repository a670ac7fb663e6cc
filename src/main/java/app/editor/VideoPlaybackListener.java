/*
 * Listens to a Facebook ads MediaView and forwards only video completion to the adapter's native
 * ad mediation callback; every other playback and fullscreen event is ignored.
 */
package app.editor;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class VideoPlaybackListener implements MediaViewListener {
    /**
     * Adapter whose nativeAdCallback field receives the forwarded events.
     */
    public final FacebookNativeAdapter adapter;

    public VideoPlaybackListener(FacebookNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onComplete(MediaView mediaView) {
        // The callback is read from the adapter on each event, so a callback set after this
        // listener was created is still used; while it is null the completion is dropped.
        MediationNativeAdCallback callback = this.adapter.nativeAdCallback;
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPause(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPlay(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onVolumeChange(MediaView mediaView, float f) {
    }
}
