/*
 * Reacts to a font chosen in the font edit dialog by updating the text editor fragment it was
 * built with. On each selection it calls m(4) on the fragment's sheetBehavior, stores the font as
 * selectedFont and puts its text and background colors, plus a typeface when the font file exists,
 * into a map. When the font has a non-empty path it builds a FontSticker from the path, colors,
 * value and name, runs the removal steps on the sticker view's x and passes the new sticker to a.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mirator.photoeditorone.editor.models.FontModel;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.HashMap;

public final class FontSelectHandler implements  FontEditDialog.FontSelectListener{
    public final TextEditorFragment fragment;

    /**
     * Keeps the fragment so every callback reads and writes its fields directly.
     */
    public FontSelectHandler(TextEditorFragment textEditorFragment) {
        this.fragment = textEditorFragment;
    }

    @Override
    public final void onFontSelected(FontModel fontModel) {
        TextEditorFragment this$0 = this.fragment;
        // Throws a NullPointerException if the handler was built with a null fragment.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this$0.sheetBehavior;
        // An unset sheetBehavior makes Intrinsics throw UninitializedPropertyAccessException, so
        // the throw null after it is not reached; the same pattern guards each later read of
        // selectedFont.
        if (bottomSheetBehavior == null){
            Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
            throw null;
        }
        bottomSheetBehavior.m(4);
        // A null fontModel throws only here, after m(4) has already been called on the sheet.
        Intrinsics.checkNotNullExpressionValue(fontModel, "fontModel");
        this$0.selectedFont = fontModel;
        HashMap spanAttrsMap = new HashMap();
        int mTextColorFinal = fontModel.getMTextColorFinal();
        spanAttrsMap.put(SpanKeys.COLOR , Integer.valueOf(mTextColorFinal));
        int  mBgColorFinal = fontModel.getMBgColorFinal();
        spanAttrsMap.put(SpanKeys.SPAN_BG , Integer.valueOf(mBgColorFinal));
        FontModel currentFont = this$0.selectedFont;
        if (currentFont == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
            throw null;
        }
        // With an empty path the handler stops after storing the font; no sticker is built or
        // removed.
        if (currentFont.getFontPath().length() > 0){
            FontModel fontForPath = this$0.selectedFont;
            if (fontForPath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                throw null;
            }
            String fontPath = fontForPath.getFontPath();
            File file = new File(fontPath);
            // The typeface is created only when the file exists; a missing file leaves FONT_FAMILY
            // out of the map but still reaches the sticker steps.
            if (file.exists()){
                FontModel fontForTypeface = this$0.selectedFont;
                Typeface typeface;
                if (fontForTypeface != null) {
                    typeface = Typeface.createFromFile(fontForTypeface.getFontPath());
                    spanAttrsMap.put(SpanKeys.FONT_FAMILY, typeface);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                    throw null;
                }
            }
            FontModel fontForDrawable = this$0.selectedFont;
            if (fontForDrawable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                throw null;
            }
            String fontPath2 = fontForDrawable.getFontPath();
            final Resources resources = this$0.getResources();
            BitmapDrawable drawable = new BitmapDrawable(resources, fontPath2);
            FontModel fontForTextColor = this$0.selectedFont;
            if (fontForTextColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                throw null;
            }
            int stickerTextColor = fontForTextColor.getMTextColorFinal();
            FontModel fontForBgColor = this$0.selectedFont;
            if (fontForBgColor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                throw null;
            }
            int stickerBgColor = fontForBgColor.getMBgColorFinal();
            FontModel fontForValue = this$0.selectedFont;
            if (fontForValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                throw null;
            }
            String value = fontForValue.getValue();
            FontModel fontForName = this$0.selectedFont;
            if (fontForName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontModelO");
                throw null;
            }
            String fontName = fontForName.getFontName();
            FontSticker fontSticker = new FontSticker(drawable, stickerTextColor, stickerBgColor, value, fontName);
            // Throws a NullPointerException if the fragment's binding is null.
            EditorBinding editorBinding = this$0.binding;
            Intrinsics.checkNotNull(editorBinding);

            StickerView stickerView = editorBinding.stickerView;

            // Removes the currently handled sticker before adding the new one.
            Sticker sticker = stickerView.x;
            // When x is not in d only a debug line is logged, and the new sticker is still added
            // below.
            if (stickerView.d.contains(sticker)) {
                stickerView.d.remove(sticker);
                // Listener B, when set, gets e with the removed sticker before x is cleared and
                // the view redrawn.
                StickerView.b listener = stickerView.B;
                if (listener != null) {
                    listener.e(sticker);
                }
                if (stickerView.x == sticker) {
                    stickerView.x = null;
                }
                stickerView.invalidate();
            } else {
                Log.d("StickerView", "remove: the sticker is not in this StickerView");
            }
            // binding is read and checked again before the new sticker is passed to a with 1.
            EditorBinding binding = this$0.binding;
            Intrinsics.checkNotNull(binding);
            binding.stickerView.a(fontSticker, 1);
        }
    }

}
