/*
 * Applies user moves of the intensity slider to whichever item the owning fragment has selected.
 * Depending on filterSelected, the value from roundToInt is stored on the filter or overlay item
 * at categoryIndex and itemIndex. It is then sent to the live renderer, and a redraw of the GL
 * surface is requested.
 */
package app.editor;

import com.google.android.material.slider.Slider;
import com.mirator.photoeditorone.editor.models.FilterList;
import com.mirator.photoeditorone.editor.models.OverlayList;

import java.util.List;

public final class IntensitySliderListener implements SliderChangeListener
{
    public final FilterOrOverlayFragment owner;
    
    public IntensitySliderListener(FilterOrOverlayFragment obj) {
        owner = obj;
    }
    
    @Override
    public final void onValueChange(Object object, float value, boolean fromUser) {
        final Slider slider = (Slider)object;
        final FilterOrOverlayFragment owner = this.owner;
        final int mode = FilterOrOverlayFragment.mode;
        Intrinsics.f((Object)owner, "this$0");
        Intrinsics.f((Object)slider, "<anonymous parameter 0>");
        // Changes made from code are ignored, so setting the slider programmatically neither
        // rewrites item data nor triggers a render.
        if (fromUser) {
            if (owner.filterSelected) {
                final List filterItems = owner.filterItems;
                if (filterItems == null) {
                    Intrinsics.n("filterItems");
                    throw null;
                }
                ((FilterList.FilterElements)filterItems.get(owner.categoryIndex)).getCItems().get(owner.itemIndex).setIIntensity(ClassMappingKt.roundToInt(value));
                final FilterHolder filterHolder = owner.filterHolder;
                Intrinsics.c((Object)filterHolder);
                final AcvFilterRenderer renderer = filterHolder.renderer;
                // slider range 0..100 mapped to shader range 0..1
                final float intensity = RangeMapper.INSTANCE.map(ClassMappingKt.roundToInt(value), 0.0f, 100.0f, 0.0f, 1.0f);
                // Only a renderer of filterType 1 receives the new intensity as a shader uniform;
                // for other types the value is stored on the item but the current rendering stays
                // as it is.
                if (renderer.filterType == 1) {
                    final IntensityFilter filter = renderer.filter;
                    filter.intensity = intensity;
                    filter.setFloat(filter.intensityLocation, intensity);
                }
            }
            else {
                final List overLayItems = owner.overLayItems;
                if (overLayItems == null) {
                    Intrinsics.n("overLayItems");
                    throw null;
                }
                ((OverlayList.OverlayElement)overLayItems.get(owner.categoryIndex)).getCItems().get(owner.itemIndex).setIIntensity(ClassMappingKt.roundToInt(value));
                final Transform transform = owner.transform;
                Intrinsics.c((Object)transform);
                // The overlay receives the rounded 0..100 value directly, not the mapped one.
                transform.overlay.setIntensity(ClassMappingKt.roundToInt(value));
            }
            // The redraw is requested for both branches.
            final GLRenderer glRenderer = owner.glRenderer;
            Intrinsics.c((Object)glRenderer);
            glRenderer.surfaceView.requestRender();
        }
    }
}
