/*
 * Sizes the eraser's mask to the activity's temporary layout, then hands it to background setup,
 * the drawing view and UI setup. It reads the layout size, which falls back to 500x500 and is
 * reported to Crashlytics when either side is zero. It then decodes transparentMaskHit.png from
 * the app's external Pictures/WebImages folder. A mask at least as wide or as tall as the view is
 * shrunk to fit while keeping its aspect ratio. The possibly null bitmap goes to a MaskSetupJob
 * coroutine in the view model scope. When the bitmap exists it also backs a new EraserView stored
 * in modelStore, and UI work is then posted with the final width and height.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mirator.AiBlurEditor.databinding.ActivityEraserBinding;
import com.mirator.ui.eraser.EraserActivity;
import com.mirator.ui.eraser.EraserActivityViewModel;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EraserSetupTask implements Runnable {
    public final EraserActivity activity;
    public final EraserActivityViewModel viewModel;

    public EraserSetupTask(EraserActivity activity, EraserActivityViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        EraserActivity eraserActivity = this.activity;
        EraserActivityViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(eraserActivity, "$eraserActivity");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        
        ActivityEraserBinding binding = eraserActivity.binding;
        // Throws if the binding or its tempRelative view is absent, so run() must come after the
        // activity has inflated its binding.
        RelativeLayout tempLayout = binding != null ? binding.tempRelative : null;
        Intrinsics.checkNotNull(tempLayout);
        int width = tempLayout.getWidth();
        ActivityEraserBinding binding2 = eraserActivity.binding;
        RelativeLayout tempLayout2 = binding2 != null ? binding2.tempRelative : null;
        Intrinsics.checkNotNull(tempLayout2);
        int height = tempLayout2.getHeight();
        
        //Resolving Ratio Issues when width and height is zero
        if (width == 0 || height == 0) {
            // Fixed fallback keeps both sizes non-zero, so the aspect-ratio division below and the
            // EraserView size are never zero.
            width = 500;
            height = 500;
            //logging exception ratio error
            FirebaseCrashlytics.getInstance().recordException(new Exception("Zero Width and Height from Temp Relative View"));
        }

        File externalFilesDir2 = viewModel.getSaveUtils().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and this check then
        // throws instead of building a bad path.
        Intrinsics.checkNotNull(externalFilesDir2);
        String absolutePath = externalFilesDir2.getAbsolutePath();

        Intrinsics.checkNotNullExpressionValue(absolutePath, "context.getExternalFiles…_PICTURES)!!.absolutePath");
        File file = new File(absolutePath + "/WebImages");
        String v = new StringBuilder().append(file.getPath()).append(File.separator).append("transparentMaskHit.png").toString();
        BitmapFactory.Options options3 = new BitmapFactory.Options();
        options3.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // decodeFile returns null for a missing or undecodable file. That null is carried on: no
        // scaling, no EraserView, but the coroutine and UI task still run.
        Bitmap transparentMaskHit = BitmapFactory.decodeFile(v, options3);

        if (transparentMaskHit != null) {
            //scale the mask image to fit the view size while keeping its aspect ratio
            int maskWidth = transparentMaskHit.getWidth();
            int maskHeight = transparentMaskHit.getHeight();

            // Masks smaller than the view in both dimensions keep their own size; only larger
            // masks are scaled down.
            if ((maskWidth >= width || maskHeight >= height) && height > 0 && width > 0) {
                float threshold = (float) transparentMaskHit.getWidth() / transparentMaskHit.getHeight();
                int maskTargetW, maskTargetH;

                // Example: a 1000x500 view (ratio 2.0) with an 800x800 mask (1.0) takes the height
                // branch and gives 500x500. A 400x800 view (0.5) with a 1000x500 mask (2.0) gives
                // 400x200.
                if (((float) width) / height > threshold) { //define width and height
                    //exact height
                    maskTargetW = (int) (height * threshold);
                    maskTargetH = height;
                } else {
                    //exact width
                    maskTargetH = (int) (width / threshold);
                    maskTargetW = width;
                }

                transparentMaskHit = Bitmap.createScaledBitmap(transparentMaskHit, maskTargetW, maskTargetH, true);
            }
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaskSetupJob(transparentMaskHit, viewModel, eraserActivity));

        if (transparentMaskHit != null) {
            Intrinsics.checkNotNull(eraserActivity.binding);
            // EraserView receives the view size, or 500x500 after the fallback, rather than the
            // mask's scaled size.
            eraserActivity.modelStore = new EraserView(eraserActivity, transparentMaskHit, width, height, eraserActivity.binding.viewOriginal);
        }

        eraserActivity.runOnUiThread(new PostSetupUiTask(eraserActivity, width, height));
    }
}
