/*
 * Sizes the sticker container to the edited bitmap's aspect ratio within the preview view, then
 * anchors it with ConstraintLayout params. It reads the preview's size and the view model's bitmap
 * at run time, fits the largest rectangle of that ratio inside the preview, and applies it. Any
 * exception during this is logged instead of thrown.
 */
package app.editor;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel;

public final class StickerViewParamsRunnable implements Runnable {
    public final EditorBinding binding;
    public final EditorFragment fragment;

    public StickerViewParamsRunnable(EditorBinding editorBinding, EditorFragment editorFragment) {
        this.binding = editorBinding;
        this.fragment = editorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditorBinding editorBinding = this.binding;
        EditorFragment editorFragment = this.fragment;
        int noValue = EditorFragment.NO_VALUE;
        eg1.f(editorBinding, "$this_apply");
        eg1.f(editorFragment, "this$0");
        try {
            // Sizes are read when the runnable executes; before layout both may be 0, which makes
            // the fitted size 0 by 0.
            int height = editorBinding.previewView.getHeight();
            int width = editorBinding.previewView.getWidth();
            EditorViewModel editorViewModel = editorFragment.viewModel;
            // A null view model throws NullPointerException through throw null, which the catch
            // below logs.
            if (editorViewModel == null) {
                eg1.n("viewModel");
                throw null;
            }
            Bitmap bitmap = editorViewModel.getBitmap();
            eg1.c(bitmap);
            int bitmapHeight = bitmap.getHeight();
            EditorViewModel editorViewModel2 = editorFragment.viewModel;
            if (editorViewModel2 == null) {
                eg1.n("viewModel");
                throw null;
            }
            Bitmap bitmap2 = editorViewModel2.getBitmap();
            eg1.c(bitmap2);
            int bitmapWidth = bitmap2.getWidth();
            // Fit the container to the bitmap's aspect ratio inside the preview bounds
            int heightTimesBitmapWidth = bitmapWidth * height;
            int widthTimesBitmapHeight = width * bitmapHeight;
            // Cross-multiplying compares the ratios without floats. If bitmapWidth/bitmapHeight is
            // at most width/height, height is kept and width shrinks; otherwise width is kept and
            // height shrinks. Example: preview 1080x1920, bitmap 3000x4000. 5,760,000 <= 4,320,000
            // is false, so height = 4,320,000/3000 = 1440, giving 1080x1440. Integer division
            // truncates any remainder.
            if (heightTimesBitmapWidth <= widthTimesBitmapHeight) {
                width = heightTimesBitmapWidth / bitmapHeight;
            } else {
                height = widthTimesBitmapHeight / bitmapWidth;
            }
            // Pins the top, start and end to the parent (0 is the parent id) and the bottom to the
            // top of the sticker view.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
            params.bottomToTop = editorBinding.stickerView.getId();
            params.endToEnd = 0;
            params.startToStart = 0;
            params.topToTop = 0;
            editorBinding.stickerContainer.setLayoutParams(params);
        } catch (Exception e) {
            // The tag is EditorBinding's simple name, and the container keeps its previous layout
            // params.
            Log.e(EditorBinding.class.getSimpleName(), "setStickerViewParams", e);
        }
    }
}
