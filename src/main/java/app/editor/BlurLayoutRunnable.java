/*
 * Sizes the drip layer to the rectangle the image fills when fitted into relSuperView2 with its
 * aspect ratio kept, using integer math. Any exception is logged, and the layout stays unchanged;
 * this includes a division by zero from a zero image dimension.
 */
package app.editor;

import android.util.Log;
import android.widget.RelativeLayout;

import com.mirator.ui.drip.DripActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BlurLayoutRunnable implements Runnable {
    public final /* synthetic */ DripActivity activity;

    public /* synthetic */ BlurLayoutRunnable(DripActivity dripActivity) {
        this.activity = dripActivity;
    }

    @Override
    public final void run() {
        DripActivity dripActivity = this.activity;
        int i = DripActivity.defaultValue;
        Intrinsics.checkNotNullParameter(dripActivity, "this$0");
        try {
            // Despite its name, this holds the container's height.
            int viewportWidth = dripActivity.binding.relSuperView2.getHeight();
            int width = dripActivity.binding.relSuperView2.getWidth();
            int imageHeight = dripActivity.editor.bitmapsModel.imageHeight;
            int imageWidth = dripActivity.editor.bitmapsModel.imageWidth;

            int width2=1;
            int height2 = 1;
            // Cross-products stay in integers. The test is true when the image is relatively
            // taller than the container, so the height fills. Example: a container 800 wide and
            // 1000 high holding a 400 by 300 image gives 400000 > 240000, so the else branch
            // yields 800 by 600.
            if(viewportWidth * imageWidth <= width * imageHeight){
                width2 = (viewportWidth * imageWidth) / imageHeight;
                height2 = viewportWidth;
            }else if(viewportWidth * imageWidth > width * imageHeight){
                height2 = (width * imageHeight) / imageWidth;
                width2 = width;
            }

            Log.d("Blur", "actualWidth : " + width2 + "\n actualHeight : " + height2);
            // The drip layer is given the fitted size, centred like the fitted pictures, so it
            // covers only the image and not the container's spare area.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width2, height2);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            dripActivity.binding.relSuperView.setLayoutParams(layoutParams2);
        } catch (Exception e) {
            Log.e("Error_PARAMS", e.toString());
            Log.e("Blur", "setStickerViewParams " + e);
        }
    }
}
