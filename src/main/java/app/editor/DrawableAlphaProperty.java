/*
 * Adapts a Drawable's alpha to the Property API, so property-based animators can read and write
 * it. Both get and set go straight to the Drawable's own alpha.
 */
package app.editor;

import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property {

    /**
     * A single shared instance, used wherever Drawable alpha is animated.
     */
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    public final WeakHashMap<Drawable, Integer> alphaByDrawable = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Nullable
    @Override
    public Object get(@NonNull Object object) {
        // Drawable.getAlpha returns a value from 0 to 255, boxed here to Integer.
        return ((Drawable) object).getAlpha();
    }

    @Override
    public void set(@NonNull Object object, @NonNull Object value) {
        ((Drawable) object).setAlpha((Integer) value);
    }
}
