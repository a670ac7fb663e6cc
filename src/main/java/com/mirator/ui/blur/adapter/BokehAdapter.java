/*
 * Lists bokeh styles as thumbnails with a title band, a premium badge and an extra snow icon, and
 * passes taps to the listener given at construction. Images load through Glide from
 * ShapeConfig.borderIcons. A stored index, set through setSelectedPosition, colours the selected
 * row's band, and only the old and new rows are rebound when it changes. The first and last rows
 * get rounded outer corners. Premium state comes from the view model, while the snow icon comes
 * from a static flag array.
 */
package com.mirator.ui.blur.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirator.AiBlurEditor.databinding.HolderBlurAdapterBinding;
import com.mirator.custom_views.RoundedView;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import app.editor.ShapeConfig;

/**
 * Bokeh picker. Rows come from ShapeConfig.borderIcons, and ShapeConfig.borderTitles (label) and ShapeConfig.premiumFlags (snow icon flag) are read at the same
 * index, so both must be at least as long as ShapeConfig.borderIcons.
 */
public class BokehAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private BlurViewModel blurViewModel;
    private HolderBlurAdapterBinding binding;
    private BlurActivity.OnItemClickListener onItemClickListeners;
    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted before the
     * first setSelectedPosition call.
     */
    private int blue_selected_pos = -1;


    public BokehAdapter(Context applicationContext,
                        BlurViewModel blurViewModel,
                        BlurActivity.OnItemClickListener onItemClickListeners) {
        this.mContext = applicationContext;
        this.blurViewModel = blurViewModel;
        this.onItemClickListeners = onItemClickListeners;
    }


    /**
     * Returns 40 for row 0 and 0 for any other row.
     */
    private float getDefaultValue(int position){
        if(position==0) return 40;
        else return 0;
    }

    @Override
    public int getItemCount() {
        return ShapeConfig.borderIcons.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Glide replaces any earlier request on this image view, so a recycled holder ends up with
        // this row's image rather than a delayed one from its previous row.
        Glide.with(holder.itemView).load(ShapeConfig.borderIcons[position]).into(((BackgroundHolder) holder).thumbView);
        ((BackgroundHolder) holder).thumbText.setText(ShapeConfig.borderTitles[position]);

        // Both branches set the band colour, so a holder reused from the selected row does not
        // keep its highlight.
        if (blue_selected_pos == position) {
            ((BackgroundHolder) holder).thumbNameView.setBackground(new ColorDrawable(
                            ContextCompat.getColor(mContext, 2131100122)
                    )
            );
        } else {
            ((BackgroundHolder) holder).thumbNameView.setBackground(new ColorDrawable(
                            ContextCompat.getColor(mContext, 2131100109)
                    )
            );
        }
        // Row 0 is rounded on the left (radius 50), the last row on the right, and the rest are
        // square. With 6 rows, row 0 is left-rounded, row 5 is right-rounded, and rows 1–4 are
        // square. All four corners are set in each branch because reused holders keep their
        // previous radii. A lone row takes the first branch and is rounded only on the left.
        if (position == 0) {
            ((BackgroundHolder) holder).fullLayout.setTopLeftCornerRadius(50);
            ((BackgroundHolder) holder).fullLayout.setBottomLeftCornerRadius(50);
            ((BackgroundHolder) holder).fullLayout.setTopRightCornerRadius(0);
            ((BackgroundHolder) holder).fullLayout.setBottomRightCornerRadius(0);
        } else if (position == getItemCount() - 1) {
            ((BackgroundHolder) holder).fullLayout.setTopRightCornerRadius(50);
            ((BackgroundHolder) holder).fullLayout.setBottomRightCornerRadius(50);
            ((BackgroundHolder) holder).fullLayout.setTopLeftCornerRadius(0);
            ((BackgroundHolder) holder).fullLayout.setBottomLeftCornerRadius(0);
        } else {
            ((BackgroundHolder) holder).fullLayout.setTopRightCornerRadius(0);
            ((BackgroundHolder) holder).fullLayout.setBottomRightCornerRadius(0);
            ((BackgroundHolder) holder).fullLayout.setTopLeftCornerRadius(0);
            ((BackgroundHolder) holder).fullLayout.setBottomLeftCornerRadius(0);
        }

        // Bokeh premium state is asked of the view model for this position, and the badge is set
        // visible or gone in both cases so recycled rows stay correct.
        if(blurViewModel.isBokehPremium(position))
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.VISIBLE);
        else
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.GONE);
            
        // ShapeConfig.premiumFlags holds one boolean per row. The snow icon is shown or hidden explicitly, for the same
        // reuse reason as the premium badge.
        if(ShapeConfig.premiumFlags[position])
            ((BackgroundHolder) holder).snowThumb.setVisibility(View.VISIBLE);
        else
            ((BackgroundHolder) holder).snowThumb.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field is overwritten for each new holder. Each holder keeps its own view references,
        // so earlier rows do not depend on this field.
        binding = HolderBlurAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackgroundHolder(binding);
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {

        private ImageView thumbView,premiumThumb;
        private TextView thumbText;
        private ImageView snowThumb;
        public RelativeLayout parentLayout;
        public RoundedView fullLayout;
        public RelativeLayout thumbNameView;

        private BackgroundHolder(HolderBlurAdapterBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilter;
            premiumThumb = binding.premiumThumb;
            thumbText = binding.thumbName;
            parentLayout = binding.rowParentLayout;
            // The snow icon is an extra view in the shared row layout that only this adapter sets.
            snowThumb = binding.ivSnow;
            fullLayout = binding.fullLayout;
            thumbNameView = binding.thumbNameView;
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is taken at tap time, since the holder may have been rebound to
                    // another row since it was built.
                    onItemClickListeners.onItemClick(getAdapterPosition()); 

                }
            });
        }
    }


    /**
     * The old row is refreshed first so it loses the highlight, then the index is stored and the
     * new row is refreshed. Going from 0 to 3 rebinds only rows 0 and 3.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(blue_selected_pos);
        blue_selected_pos = position;
        notifyItemChanged(position);
    }

}
