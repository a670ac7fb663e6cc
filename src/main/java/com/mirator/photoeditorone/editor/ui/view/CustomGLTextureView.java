/*
 * GLSurfaceView that keeps its GLRenderer so that, on reattachment to a window, it can resend its
 * size, queue a texture reload and request a frame. The reattach work runs only after
 * setLensDistortionRenderer has stored a renderer. The EGL context is asked to persist across
 * pauses where the device allows it.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.editor.GLRenderer;

public class CustomGLTextureView extends GLSurfaceView {
    public GLRenderer imageRenderer;

    public CustomGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreserveEGLContextOnPause(true);
    }

    public void setLensDistortionRenderer(GLRenderer renderer) {
        // GLSurfaceView.setRenderer throws if called a second time on the same view, so this
        // method can run only once per view.
        setRenderer(renderer);
        imageRenderer = renderer;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (imageRenderer != null) {
            // The size is read on the UI thread before queuing. The runnable runs on the GL thread
            // and passes the same values as both the new and the old size.
            final int width = getWidth();
            final int height = getHeight();
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    onSizeChanged(width, height, width, height);
                }
            });
            final GLRenderer renderer = imageRenderer;
            // The picture is uploaded again, as the GL context may have been lost while detached.
            renderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.loadTexture();
                }
            });
            // A frame is requested through the renderer's view so the reloaded texture is drawn.
            renderer.textureView.requestRender();
        }
    }
}
