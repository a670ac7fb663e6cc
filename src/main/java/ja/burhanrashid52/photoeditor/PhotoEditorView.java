package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mirator.AiBlurEditor.R;

import app.editor.BrushDrawingView;
import app.editor.FilterCallback;
import app.editor.FilterEffect;
import app.editor.GLFilterView;
import app.editor.SourceImageView;
import app.editor.ViewEventListener;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * Stacks three children in one layout: the source image at the bottom, the GL filter view over it,
 * and the brush drawing view on top. The two overlays stay hidden until they are used.
 */
public class PhotoEditorView extends RelativeLayout {

    public SourceImageView  sourceView;
    public BrushDrawingView brushDrawingView;
    public  GLFilterView      filterView;// Used for showing image effects
    /**
     * <p>Adds the source image, filter and brush drawing views to the PhotoEditorView</p>
     */
    public PhotoEditorView(Context context, AttributeSet attr) {
        super(context, attr);

// Source iv
    sourceView = new SourceImageView(getContext());
            // Id 1 is the anchor that the brush and filter layouts align their top and bottom
            // edges to. Changing it means changing both pairs of ALIGN_TOP/ALIGN_BOTTOM rules
            // below.
            sourceView.setId(1);
            // With WRAP_CONTENT height, this makes the view's height follow the drawable's aspect
            // ratio. The overlays aligned to it then match the image area rather than the whole
            // parent.
            sourceView.setAdjustViewBounds(true);

        LayoutParams param = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // attr is null when the view is built in code rather than inflated. In that case no source
        // drawable is set here.
        if (attr != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attr, R.styleable.PhotoEditorView);
            // Index 0 is the only entry of the styleable (photo_src). A missing attribute yields null and is
            // skipped.
            Drawable drawable = styledAttrs.getDrawable(0);
            if (drawable != null) {
                sourceView.setImageDrawable(drawable);
            }
            styledAttrs.recycle();
        }

        // Brush Drawing View
    brushDrawingView = new BrushDrawingView(getContext());
            // GONE keeps it out of both drawing and layout until it is shown.
            brushDrawingView.setVisibility(GONE);
            brushDrawingView.setId(2);

        LayoutParams brushDrawingParam = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        brushDrawingParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Aligning to view 1's top and bottom makes the overlay as tall as the image, not the
        // parent. For example, an image shown 600px tall in a 1000px parent gives a 600px overlay.
        brushDrawingParam.addRule(RelativeLayout.ALIGN_TOP, 1);
        brushDrawingParam.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

        // Filter view
    filterView = new GLFilterView(getContext());
    filterView.setId(3);
            // Stays hidden until a filter effect is set.
            filterView.setVisibility(GONE);
        LayoutParams glFilterViewParam= new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        glFilterViewParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        glFilterViewParam.addRule(RelativeLayout.ALIGN_TOP, 1);
        glFilterViewParam.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

        // Wired before the views are added, so the source view is never attached without its
        // listener.
        sourceView.eventListener = new ViewEventListener(this);

        // Add order sets drawing order, because later children draw over earlier ones. Brush
        // strokes therefore appear above the filtered image, and both overlays cover the source.
        addView(sourceView, param);
        addView(filterView, glFilterViewParam);
        addView(brushDrawingView, brushDrawingParam);
    }

    public ImageView getSource() {
        return sourceView;
    }

    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }


    /**
     * <p> Shows the filter view rendering the current source image</p>
     * @param filterEffect Effect to be applied {@link FilterEffect}
     */
    public void setFilterEffect(FilterEffect filterEffect) {
        // Made visible first, since it starts GONE in the constructor.
        filterView.setVisibility(View.VISIBLE);
        // The bitmap is read from the source view on every call, so an image changed since the
        // last call is picked up.
        filterView.setSourceBitmap(sourceView.getSourceBitmap());
        // The effect replaces any filterCallback set by the other overload.
        filterView.setFilterCallback(() -> filterEffect == FilterEffect.GRAY_SCALE ? new GPUImageGrayscaleFilter()
                : filterEffect == FilterEffect.SEPIA ? new GPUImageSepiaToneFilter() : new GPUImageFilter());
        filterView.requestRender();
    }

    /**
     * <p> Set the Effect to the Image</p>
     * @param filterCallback Effect to be applied {@link FilterCallback}
     */
    public void setFilterEffect(FilterCallback filterCallback) {
        filterView.setVisibility(View.VISIBLE);
        filterView.setSourceBitmap(sourceView.getSourceBitmap());
        // Set before requestRender so the queued frame uses this callback.
        filterView.setFilterCallback(filterCallback);
        filterView.requestRender();
    }
}
