/*
 * Shows a list of color swatches in a RecyclerView and marks the one the user taps. Each row is
 * inflated from the card item layout. Binding tints a palette shape with the row's color and gives
 * the row container a bordered or transparent background from its selected flag. A tap calls
 * selectItem, which clears every flag, sets the tapped one and posts a full refresh. Two static
 * factories build the color lists passed to the constructor.
 */
package app.editor;

import ai.prinolix.gallery.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.models.ColorModel;

import java.util.ArrayList;
import java.util.List;

public class ColorPaletteAdapter extends RecyclerView.Adapter {

    /** Member Variables **/
    public List<ColorModel> colors;
    /**
     * Created once from the context and reused for every new row.
     */
    public LayoutInflater inflater;
    public ColorSelectionListener listener;
    /**
     * Kept so each bind can load the swatch drawable.
     */
    public Context context;

    /**
     * Interface to handle color selection
     */
    public interface ColorSelectionListener {
    }



    /**
     * Returns a list of default colors that can be used
     */
    public static List<ColorModel> defaultColors(Context context) {
        // Thirteen colors; only the first two, the mask color and white, pass true as the second
        // argument.
        List<ColorModel> colors = new ArrayList<>();

        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_default_mask),true));

        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_white),true));

        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_active_color_dark),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_background),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget),false));

        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_error),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.black),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_gray),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_statusbar),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_accent),false));

        colors.add(new ColorModel(ContextCompat.getColor(context, ai.prinolix.gsearch.R.color.white),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_crop_background),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_active_color),false));
        return colors;
    }

    /**
     * The same entries as the default list minus its leading mask color, giving twelve colors with
     * only white passing true.
     */
    public static List<ColorModel> alternateColors(Context context) {
        List<ColorModel> colors = new ArrayList<>();
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_white),true));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_active_color_dark),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_background),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget),false));

        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_error),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.black),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_gray),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_statusbar),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_accent),false));

        colors.add(new ColorModel(ContextCompat.getColor(context, ai.prinolix.gsearch.R.color.white),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_crop_background),false));
        colors.add(new ColorModel(ContextCompat.getColor(context, R.color.ucrop_color_widget_active_color),false));
        return colors;
    }
    /**
     * Constructor of the Adapter
     *
     * @param context : Current context {@link Context}
     * @param colors  : List of colors that the adapter will hold and show. See {@link ColorModel}
     */
    public ColorPaletteAdapter(@NonNull Context context, @NonNull List<ColorModel> colors) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is kept, not copied, so selection changes write into the caller's ColorModel
        // objects.
        this.colors = colors;
    }

    /**
     * Selects an item programmatically and refreshes the list
     *
     * @param position     : Position of the item to select
     * @param recyclerView : The recycler view
     */
    synchronized public void selectItem(int position, RecyclerView recyclerView) {

        // Clearing every flag first leaves only the target selected; with the default list,
        // selecting position 5 leaves just 5 true even though 0 and 1 started true. An
        // out-of-range position throws from get after the flags are already cleared.
        for(int i=0;i<colors.size();i++){
            colors.get(i).setSelected(false);
        }

        colors.get(position).setSelected(true);

        // The refresh is posted to the view's queue, so it runs after the current event finishes;
        // it rebinds every row, updating both the old and the new selection.
        recyclerView.post(this::notifyDataSetChanged);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ColorModel colorObj = colors.get(position);
        // A fresh drawable is fetched on each bind, and MULTIPLY scales the shape's pixels by the
        // row color, so white areas take that color and black areas stay black.
        Drawable shapeDrawable = ContextCompat.getDrawable(context, R.drawable.shape_color_palette);
        shapeDrawable.setColorFilter(new PorterDuffColorFilter(colors.get(position).getMColor(), PorterDuff.Mode.MULTIPLY));
        colorViewHolder.colorView.setBackground(shapeDrawable);
        // The container background is the visible selection cue: the palette shape when selected,
        // its transparent variant otherwise.
        if(colorObj.isSelected()){
            colorViewHolder.container.setBackgroundResource(R.drawable.shape_color_palette);
        } else {
            colorViewHolder.container.setBackgroundResource(R.drawable.shape_color_palette_transparent);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.card_item, parent, false);
        return new ColorViewHolder(view);
    }

    /**
     * ViewHolder to recycle view
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
           public ImageView colorView;
           public ConstraintLayout container;
        public ColorViewHolder(View itemView) {
            super(itemView);
            // Cache the view
            colorView = itemView.findViewById(R.id.image);
            // Looked up once per holder so binds reuse the cached views.
            container = itemView.findViewById(R.id.content_layout);
            // Set on click listeners
            itemView.setOnClickListener(view -> {
                // Holding the adapter lock makes reading the position and changing the flags one
                // step; selectItem's own synchronized re-enters this same lock.
                synchronized (ColorPaletteAdapter.this) {
                    int clickedPosition = getAbsoluteAdapterPosition();
                    // NO_POSITION means the row has no current adapter position, for example while
                    // it is being removed, so the tap is ignored.
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Change state to selected temporarily
                    // This instance of the View refers to recycled instance of the View, beware!!
                    selectItem(clickedPosition, (RecyclerView) itemView.getParent());
                }
            });
        }
    }
}
