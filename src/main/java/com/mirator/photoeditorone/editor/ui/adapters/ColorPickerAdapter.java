/*
 * Shows color swatches in a RecyclerView. Each swatch is drawn by tinting a drawable with its
 * color and framed by one of two backgrounds, depending on whether it is selected. getTextColors
 * and getBgColors build starting palettes with the first entry selected, and the adapter works
 * directly on the list it is given rather than a copy. A tap reports the swatch's color and
 * position to the registered listener. updateViewBgs moves the single selected flag and refreshes
 * every row, and updateList replaces the contents in place.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.gallery.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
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

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorPickerViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so the inner view holder reads the current list and listener at click time;
     * a listener set after the rows exist still takes effect.
     */
    List<ColorModel> colorPickerColors;
    OnColorPickerClickListener onColorPickerClickListener;

    public ColorPickerAdapter(@NonNull Context context, @NonNull List<ColorModel> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.colorPickerColors = list;
    }

    /**
     * Returns twelve colors in a fixed order with only the first marked selected.
     */
    public static List<ColorModel> getTextColors(Context context) {
        ArrayList<ColorModel> arrayList = new ArrayList<>();
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099875), true));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099881), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099883), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099886), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099887), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, R.color.black), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099888), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099891), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099893), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, R.color.white), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099894), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099895), false));
        return arrayList;
    }

    /**
     * The same twelve colors as the text palette with one more color placed in front, thirteen in
     * all, so every position is shifted by one compared with getTextColors.
     */
    public static List<ColorModel> getBgColors(Context context) {
        ArrayList<ColorModel> arrayList = new ArrayList<>();
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099892), true));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099875), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099881), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099883), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099886), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099887), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, R.color.black), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099888), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099891), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099893), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, R.color.white), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099894), false));
        arrayList.add(new ColorModel(ContextCompat.getColor(context, 2131099895), false));
        return arrayList;
    }

    /**
     * Stacks two ovals: the i2 oval is the bottom layer and its 5 px padding insets the i oval
     * above it. On a 40x40 view the i2 oval fills 40x40 and the i oval fills the centred 30x30,
     * leaving a 5 px ring. The LayerDrawable resets each layer's bounds when the view sizes it.
     */
    private void buildColorPickerView(View view, int i, int i2) {
        view.setVisibility(View.VISIBLE);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicHeight(20);
        shapeDrawable.setIntrinsicWidth(20);
        shapeDrawable.setBounds(new Rect(0, 0, 10, 10));
        shapeDrawable.getPaint().setColor(i);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(new OvalShape());
        shapeDrawable2.setIntrinsicHeight(5);
        shapeDrawable2.setIntrinsicWidth(5);
        shapeDrawable2.setBounds(new Rect(0, 0, 5, 5));
        shapeDrawable2.getPaint().setColor(i2);
        shapeDrawable2.setPadding(5, 5, 5, 5);
        view.setBackgroundDrawable(new LayerDrawable(new Drawable[]{shapeDrawable2, shapeDrawable}));
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener2) {
        this.onColorPickerClickListener = onColorPickerClickListener2;
    }

    @NonNull
    @Override
    public ColorPickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ColorPickerViewHolder(this.inflater.inflate(2131558454, viewGroup, false));
    }

    /**
     * Clears every flag and then sets the one at i, so exactly one swatch ends up selected. For
     * example, choosing 3 while 0 was selected leaves only 3 flagged. Posting the refresh to the
     * RecyclerView runs it on a later main-thread pass rather than inside the current call.
     */
    public synchronized void updateViewBgs(int i, RecyclerView recyclerView) {
        for (int i2 = 0; i2 < this.colorPickerColors.size(); i2++) {
            this.colorPickerColors.get(i2).setSelected(false);
        }
        this.colorPickerColors.get(i).setSelected(true);
        recyclerView.post(new Runnable() {
            public final void run() {
                ColorPickerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(ColorPickerViewHolder colorPickerViewHolder, int i) {
        ColorModel colorModel = this.colorPickerColors.get(i);
        Drawable drawable = ContextCompat.getDrawable(this.context, 2131231640);
        // MULTIPLY keeps the drawable's shape and shading while taking on the swatch color, so
        // white areas become exactly the swatch color.
        drawable.setColorFilter(new PorterDuffColorFilter(this.colorPickerColors.get(i).getMColor(), PorterDuff.Mode.MULTIPLY));
        colorPickerViewHolder.imageView.setBackground(drawable);
        // Both branches set a background, so a recycled row never keeps the selected frame from an
        // earlier position.
        if (colorModel.isSelected()) {
            colorPickerViewHolder.container.setBackgroundResource(2131231640);
        } else {
            colorPickerViewHolder.container.setBackgroundResource(2131231639);
        }
    }

    @Override
    public int getItemCount() {
        return this.colorPickerColors.size();
    }

    public void updateList(List<ColorModel> list) {
        // Clears and refills the same list object the constructor received, so the caller's list
        // sees the change.
        this.colorPickerColors.clear();
        this.colorPickerColors.addAll(list);
        notifyDataSetChanged();
    }

    public class ColorPickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ConstraintLayout container;

        public ColorPickerViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(2131361991);
            this.container = (ConstraintLayout) view.findViewById(2131362556);
            // Reads the position at click time instead of capturing it at bind time. NO_POSITION
            // means the row is being removed or is waiting for a layout pass, so the tap is
            // ignored. Selection is not changed here; updateViewBgs does that.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onColorPickerClickListener != null) {
                    onColorPickerClickListener.onColorPickerClickListener(
                            colorPickerColors.get(position).getMColor(), position);
                }
            });
        }
    }

    /**
     * Receives the tapped swatch's resolved ARGB color and its adapter position.
     */
    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode, int position);
    }
}
