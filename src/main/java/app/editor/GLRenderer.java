/*
 * Renders a bitmap through a chain of filters with OpenGL ES onto a CustomGLTextureView, and can
 * run the same chain offscreen to produce a filtered bitmap. setBitmap uploads the image as a
 * texture and fits the display quad; onDrawFrame runs the filters in list order, each drawing into
 * the shared framebuffer and handing its output texture to the next, before drawer paints the last
 * one onto the view. processBitmap queues its work on the view and blocks until it has run. The
 * filter list and the task queue each have their own monitor, as both the caller's thread and the
 * rendering thread touch them.
 */
package app.editor;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;
import com.mirator.photoeditorone.editor.ui.view.LayerSettings;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {
    /**
     * One (s, t) pair per quad corner in the order updateVertices emits them: the two bottom
     * corners take t = 1 and the two top corners t = 0.
     */
    public static final float[] TEXTURE_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };
    /**
     * Room for four (x, y) corners, 4 * 2 * 4 = 32 bytes; all zeros until updateVertices runs with
     * a non-zero image size.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    public Bitmap bitmap = null;
    public CustomGLTextureView textureView;
    /**
     * -1 means no image texture, and onDrawFrame then only clears the view.
     */
    public int textureId = -1;
    // Filters are applied in list order; each one is of one of the filter classes handled below.
    public final List<Object> filters = new ArrayList();
    /**
     * Single framebuffer object created in onSurfaceCreated and passed to every filter draw; -1
     * until then.
     */
    public int framebufferId = -1;
    /**
     * Runnables run on the rendering thread at the start of each frame and before each filter draw
     * in processBitmap.
     */
    public final Queue<Runnable> pendingTasks = new LinkedList();
    public GPUImageFilter drawer;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public int viewHeight = 0;
    public int viewWidth = 0;


    public GLRenderer(@NonNull CustomGLTextureView textureView) {
        drawer = new GPUImageFilter();
        if (textureView == null) {
            throw new IllegalArgumentException("textureView should not be null!");
        }
        this.textureView = textureView;
        this.vertexBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(4 * 2 * 4));
        this.texCoordBuffer = BufferUtils.asFloatBuffer(ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4));
        texCoordBuffer.put(TEXTURE_COORDS).position(0);
        this.textureView.setEGLContextClientVersion(2);
        this.textureView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.textureView.setLensDistortionRenderer(this);
        this.textureView.setRenderMode(0);
    }

    /**
     * Filters go in at index 0, so the newest runs first: adding A then B gives [B, A], and A
     * works on B's output. Setup uses the current image size, 0 by 0 before any bitmap; objects of
     * other types are stored but skipped by every loop.
     */
    public void addFilter(Object gLFilter) {
        synchronized (this.filters) {
            this.filters.add(0, gLFilter);
            if (gLFilter instanceof AcvFilterRenderer) {
                ((AcvFilterRenderer) gLFilter).setup(this.imageWidth, this.imageHeight);
            } else if (gLFilter instanceof BasicRenderer) {
                ((BasicRenderer) gLFilter).setup(this.imageWidth, this.imageHeight);
            } else if (gLFilter instanceof LayerSettings) {
                ((LayerSettings) gLFilter).setup(this.imageWidth, this.imageHeight);
            } else if (gLFilter instanceof ColorFilter) {
                ((ColorFilter) gLFilter).setup(this.imageWidth, this.imageHeight);
            }
        }
    }

    /**
     * May be called from any thread, as access is guarded by the queue's monitor; tasks run in
     * arrival order at the next runPendingTasks.
     */
    public void queueEvent(Runnable runnable) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(runnable);
        }
    }

    public final void updateVertices() {
        // Fits the image inside the view with its aspect ratio kept. Example: view 1000x500 and
        // image 1000x1000 give max = 1, round = 1 and round2 = 2, so x becomes ±0.5 while y stays
        // ±1, a centered 500x500 square.
        if (this.imageHeight != 0 && this.imageWidth != 0) {
            float max = Math.max(((float) this.viewWidth) / ((float) this.imageWidth), ((float) this.viewHeight) / ((float) this.imageHeight));
            float round = ((float) Math.round(((float) this.imageWidth) * max)) / ((float) this.viewWidth);
            float round2 = ((float) Math.round(max * ((float) this.imageHeight))) / ((float) this.viewHeight);
            float[] fArr = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
            float[] fArr2 = {fArr[0] / round2, fArr[1] / round, fArr[2] / round2, fArr[3] / round, fArr[4] / round2, fArr[5] / round, fArr[6] / round2, fArr[7] / round};
            this.vertexBuffer.clear();
            this.vertexBuffer.put(fArr2).position(0);
        }
    }

    /**
     * A null bitmap is ignored; otherwise every filter is released and removed, so filters must be
     * added again for a new image, and the old texture is deleted before the new one is made.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            releaseFilters();
            if (this.textureId != -1) {
                GlUtils.deleteTexture(this.textureId);
                this.textureId = -1;
            }
            loadTexture();
        }
    }

    public void loadTexture() {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            this.textureId = GlUtils.createTexture(bitmap);
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
            updateVertices();
        }
    }

    public void releaseFilters() {
        synchronized (this.filters) {
            for (Object obj : this.filters) {
                if (obj instanceof AcvFilterRenderer) {
                    ((AcvFilterRenderer) obj).release();
                } else if (obj instanceof BasicRenderer) {
                    ((BasicRenderer) obj).release();
                } else if (obj instanceof LayerSettings) {
                    ((LayerSettings) obj).release();
                } else if (obj instanceof ColorFilter) {
                    ((ColorFilter) obj).release();
                }
            }
            this.filters.clear();
        }
    }

    /**
     * Runs all filters over the given bitmap on the GL thread, waits for the result and returns it.
     * The given bitmap is recycled.
     */
    public Bitmap processBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap[] bitmapArr = {null};
        final Bitmap bitmap2 = bitmap;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The input bitmap is recycled right after upload, so the caller must not use it
                // after processBitmap.
                int sourceTexture = GlUtils.createTexture(bitmap2);
                bitmap2.recycle();
                synchronized (GLRenderer.this.filters) {
                    // texture always holds the latest output; with no filters the source texture
                    // itself is read back.
                    int texture = sourceTexture;
                    for (Object obj : GLRenderer.this.filters) {
                        if (obj instanceof AcvFilterRenderer) {
                            ((AcvFilterRenderer) obj).release();
                            ((AcvFilterRenderer) obj).setup(width, height);
                            // Pending tasks run after the filter is set up at the bitmap's size
                            // and before it draws.
                            GLRenderer.this.runPendingTasks();
                            ((AcvFilterRenderer) obj).draw(texture, GLRenderer.this.framebufferId);
                            // The previous texture is deleted once drawn from; the filter's output
                            // becomes the next input, and its field is set to 0 before release.
                            GlUtils.deleteTexture(texture);
                            texture = ((AcvFilterRenderer) obj).texture;
                            ((AcvFilterRenderer) obj).texture = 0;
                            ((AcvFilterRenderer) obj).release();
                        } else if (obj instanceof BasicRenderer) {
                            ((BasicRenderer) obj).release();
                            ((BasicRenderer) obj).setup(width, height);
                            GLRenderer.this.runPendingTasks();
                            ((BasicRenderer) obj).draw(texture, GLRenderer.this.framebufferId);
                            GlUtils.deleteTexture(texture);
                            texture = ((BasicRenderer) obj).texture;
                            ((BasicRenderer) obj).texture = 0;
                            ((BasicRenderer) obj).release();
                        } else if (obj instanceof LayerSettings) {
                            ((LayerSettings) obj).release();
                            ((LayerSettings) obj).setup(width, height);
                            GLRenderer.this.runPendingTasks();
                            ((LayerSettings) obj).draw(texture, GLRenderer.this.framebufferId);
                            GlUtils.deleteTexture(texture);
                            texture = ((LayerSettings) obj).texture;
                            ((LayerSettings) obj).texture = 0;
                            ((LayerSettings) obj).release();
                        } else if (obj instanceof ColorFilter) {
                            ((ColorFilter) obj).release();
                            ((ColorFilter) obj).setup(width, height);
                            GLRenderer.this.runPendingTasks();
                            ((ColorFilter) obj).draw(texture, GLRenderer.this.framebufferId);
                            GlUtils.deleteTexture(texture);
                            texture = ((ColorFilter) obj).texture;
                            ((ColorFilter) obj).texture = 0;
                            ((ColorFilter) obj).release();
                        }
                    }
                    // One int per pixel; the read-back fills it from the framebuffer with the
                    // final texture bound, and copyPixelsFromBuffer moves it into an ARGB_8888
                    // bitmap of the same size.
                    IntBuffer allocate = IntBuffer.allocate(width * height);
                    GlUtils.bindFramebufferTexture(GLRenderer.this.framebufferId, texture);
                    GLES20.glReadPixels(0, 0, width, height, 6408, 5121, allocate);
                    GlUtils.deleteTexture(texture);
                    bitmapArr[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmapArr[0].copyPixelsFromBuffer(allocate);
                    // Each filter is then set up again at the on-screen image size, so the next
                    // frame draws at that size.
                    for (Object obj2 : GLRenderer.this.filters) {
                        if (obj2 instanceof AcvFilterRenderer) {
                            ((AcvFilterRenderer) obj2).setup(GLRenderer.this.imageWidth, GLRenderer.this.imageHeight);
                        } else if (obj2 instanceof BasicRenderer) {
                            ((BasicRenderer) obj2).setup(GLRenderer.this.imageWidth, GLRenderer.this.imageHeight);
                        } else if (obj2 instanceof LayerSettings) {
                            ((LayerSettings) obj2).setup(GLRenderer.this.imageWidth, GLRenderer.this.imageHeight);
                        } else if (obj2 instanceof ColorFilter) {
                            ((ColorFilter) obj2).setup(GLRenderer.this.imageWidth, GLRenderer.this.imageHeight);
                        }
                    }
                }
            }
        };
        Object obj = new Object();
        // SignalingTask wraps the work together with obj and the done flag that the wait loop
        // below tests.
        SignalingTask signalingTask = new SignalingTask(this, task, obj);
        this.textureView.queueEvent(signalingTask);
        boolean interrupted = false;
        synchronized (obj) {
            // Loops on done rather than waiting once, so an early wakeup cannot return a null
            // result; an interrupt is remembered and the thread's interrupt status restored after
            // the loop.
            while (!signalingTask.done) {
                try {
                    obj.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // A redraw is requested because the filters were reconfigured on the rendering thread.
        this.textureView.requestRender();
        return bitmapArr[0];
    }

    public void runPendingTasks() {
        synchronized (this.pendingTasks) {
            // The monitor is held while tasks run, so a task that queues another on the same
            // thread has it run in this same loop.
            while (!this.pendingTasks.isEmpty()) {
                this.pendingTasks.poll().run();
            }
        }
    }


    @Override
    public void onDrawFrame(GL10 gl10) {
        // Queued tasks run before the texture check, so they run even when no image is loaded.
        runPendingTasks();
        int texture = this.textureId;
        if (texture == -1) {
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
            GLES20.glClear(16640);
            return;
        }
        int currentTexture = texture;
        synchronized (this.filters) {
            // Each filter exposes its output through its texture field, which becomes the next
            // input; these textures are not deleted here.
            for (Object obj : this.filters) {
                if (obj instanceof AcvFilterRenderer) {
                    ((AcvFilterRenderer) obj).draw(currentTexture, this.framebufferId);
                    currentTexture = ((AcvFilterRenderer) obj).texture;
                } else if (obj instanceof BasicRenderer) {
                    ((BasicRenderer) obj).draw(currentTexture, this.framebufferId);
                    currentTexture = ((BasicRenderer) obj).texture;
                } else if (obj instanceof LayerSettings) {
                    ((LayerSettings) obj).draw(currentTexture, this.framebufferId);
                    currentTexture = ((LayerSettings) obj).texture;
                } else if (obj instanceof ColorFilter) {
                    ((ColorFilter) obj).draw(currentTexture, this.framebufferId);
                    currentTexture = ((ColorFilter) obj).texture;
                }
            }
        }
        // Framebuffer 0 is the view's own surface, where the final texture is drawn with the
        // fitted quad.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
        GLES20.glClear(16640);
        this.drawer.onDraw(currentTexture, this.vertexBuffer, this.texCoordBuffer);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        updateVertices();
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        // One framebuffer object is generated here and shared by every filter for the life of the
        // surface.
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        this.framebufferId = framebuffers[0];
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glDisable(2929);
        this.drawer.ifNeedInit();
    }

}
