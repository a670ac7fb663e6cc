/*
 * Save handler for the text editor. It draws the sticker container into a bitmap, merges it onto
 * the view model's image with BitmapUtils.overlay, stores the result and pops the fragment; with
 * no stickers it only pops. During rendering the save button is swapped for the progress bar, and
 * a failed render puts them back and keeps the screen open. Views are read through both the
 * captured binding and the fragment's current binding.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirator.photoeditorone.editor.models.FontModel;
import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel;

import java.util.ArrayList;

public final class SaveClickListener implements View.OnClickListener {
    public final EditorBinding binding;

    public final TextEditorFragment fragment;

    public SaveClickListener(final EditorBinding binding, final TextEditorFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final EditorBinding binding = this.binding;
        final TextEditorFragment fragment = this.fragment;
        final ArrayList<FontModel> fontModels = TextEditorFragment.fontModels;
        Intrinsics.f((Object) binding, "$this_apply");
        Intrinsics.f((Object) fragment, "this$0");
        // With no stickers there is nothing to merge, so the screen just closes and the image
        // stays unchanged.
        if (binding.stickerView.getStickerCount() < 1) {
            fragment.requireActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        binding.saveButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        final EditorBinding binding2 = fragment.binding;
        Intrinsics.c((Object) binding2);
        // Sets stickerView.z and redraws before the container is captured; the failure path resets
        // it to false.
        binding2.stickerView.z = true;
        binding2.stickerView.invalidate();
        final EditorViewModel viewModel = fragment.viewModel;
        Bitmap copy = null;
        if (viewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        final Bitmap original = viewModel.getBitmap();
        try {
            final EditorBinding binding3 = fragment.binding;
            Intrinsics.c((Object) binding3);
            // A container not yet measured in either dimension skips rendering, so copy is still
            // null when it reaches BitmapUtils.overlay.
            if (binding3.stickerContainer.getMeasuredHeight() > 0) {
                final EditorBinding binding4 = fragment.binding;
                Intrinsics.c((Object) binding4);
                if (binding4.stickerContainer.getMeasuredWidth() > 0) {
                    final EditorBinding binding5 = fragment.binding;
                    Intrinsics.c((Object) binding5);
                    final int measuredWidth = binding5.stickerContainer.getMeasuredWidth();
                    final EditorBinding binding6 = fragment.binding;
                    Intrinsics.c((Object) binding6);
                    // ARGB_8888 keeps an alpha channel. The allocation can throw OutOfMemoryError,
                    // which is handled below.
                    final Bitmap bitmap = Bitmap.createBitmap(measuredWidth, binding6.stickerContainer.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    final EditorBinding binding7 = fragment.binding;
                    Intrinsics.c((Object) binding7);
                    final RelativeLayout container = binding7.stickerContainer;
                    final EditorBinding binding8 = fragment.binding;
                    Intrinsics.c((Object) binding8);
                    final int left = binding8.stickerContainer.getLeft();
                    final EditorBinding binding9 = fragment.binding;
                    Intrinsics.c((Object) binding9);
                    final int top = binding9.stickerContainer.getTop();
                    final EditorBinding binding10 = fragment.binding;
                    Intrinsics.c((Object) binding10);
                    final int right = binding10.stickerContainer.getRight();
                    final EditorBinding binding11 = fragment.binding;
                    Intrinsics.c((Object) binding11);
                    // Re-applies the container's current bounds before drawing it.
                    container.layout(left, top, right, binding11.stickerContainer.getBottom());
                    final EditorBinding binding12 = fragment.binding;
                    Intrinsics.c((Object) binding12);
                    binding12.stickerContainer.draw(canvas);
                    // Hands overlay a mutable copy rather than the drawn bitmap itself.
                    copy = bitmap.copy(bitmap.getConfig(), true);
                }
            }
        } catch (final OutOfMemoryError | Exception error) {
            // A failed render restores the sticker view, button and spinner and keeps the screen
            // open so the stickers are not lost.
            error.printStackTrace();
            binding2.stickerView.z = false;
            binding.saveButton.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            return;
        }
        // The merged bitmap replaces the view model's image before the fragment is popped, and the
        // button and progress bar are reset afterwards.
        viewModel.setBitmap(BitmapUtils.overlay(original, copy));
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }
}
