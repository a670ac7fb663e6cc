/*
 * Shows a plain white bitmap in the activity's right image view, sized to the editor's current
 * image width and height.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;

import com.mirator.models.BitmapsModel;
import com.mirator.ui.drip.DripActivity;

public class BlankBitmapTask implements Runnable{
    public final DripActivity activity;
    /**
     * The editor helper argument is not kept; only the activity is used when the task runs.
     */
    public BlankBitmapTask(DripEditorHelper editorViewModel, DripActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AppCompatImageView image = activity.binding.rightImage;
        BitmapsModel bitmapsModel = activity.editor.bitmapsModel;
        int imageWidth = bitmapsModel.imageWidth;
        int imageHeight = bitmapsModel.imageHeight;
        // Dimensions are read when the task runs, not when it is built; createBitmap throws if
        // either is zero or negative.
        Bitmap b = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawRect(0, 0, imageWidth, imageHeight, StringBuilders.paint(Color.WHITE));
        image.setImageBitmap(b);
    }
}
