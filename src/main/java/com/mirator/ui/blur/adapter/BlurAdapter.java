/*
 * Lists blur styles as thumbnails with a title band and a premium badge, and passes taps to the
 * listener given at construction. Thumbnails are loaded through Glide from
 * ShapeConfig.posterIcons. A single stored index, changed through setSelectedPosition, decides
 * which row's title band gets the selected colour, and only the old and new rows are rebound when
 * it changes. The first and last rows get rounded outer corners, so the two ends of the list are
 * rounded.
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
 * Blur-style picker. Rows come from ShapeConfig.posterIcons, and ShapeConfig.posterTitles gives the label at the same index, so ShapeConfig.posterTitles must be
 * at least as long as ShapeConfig.posterIcons.
 */
public class BlurAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private BlurViewModel blurViewModel;
    private HolderBlurAdapterBinding binding;
    private BlurActivity.OnItemClickListener onItemClickListeners;
    /**
     * Index of the row whose title band is highlighted. -1 matches no position, so no band is
     * highlighted at first.
     */
    private int blue_selected_pos = -1;


    public BlurAdapter(Context applicationContext,
                       BlurViewModel BlurViewModel,
                       BlurActivity.OnItemClickListener onItemClickListeners) {
        this.mContext = applicationContext;
        this.blurViewModel = BlurViewModel;
        this.onItemClickListeners = onItemClickListeners;
    }


    @Override
    public int getItemCount() {
        return ShapeConfig.posterIcons.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Glide loads asynchronously and replaces any earlier request on the same image view. A
        // recycled holder therefore ends up showing this row's thumbnail, not a late result from
        // its previous row.
        Glide.with(holder.itemView).load(ShapeConfig.posterIcons[position]).into(((BackgroundHolder) holder).thumbView);
        ((BackgroundHolder) holder).thumbText.setText(ShapeConfig.posterTitles[position]);

        // Both branches set the band colour, so a reused holder never keeps a stale highlight.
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
        // Row 0 gets rounded left corners (radius 50), the last row gets rounded right corners,
        // and every other row is square. With 5 rows, row 0 is rounded on the left, row 4 on the
        // right, and rows 1–3 are square. Each branch sets all four corners because a reused
        // holder may still hold an earlier row's radii. With a single row the first branch wins,
        // so only its left side is rounded.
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

        // Premium state comes from the view model for each position, and both outcomes set
        // visibility explicitly.
        if(blurViewModel.isBlurPremium(position))
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.VISIBLE);
        else
            ((BackgroundHolder) holder).premiumThumb.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call overwrites the stored binding. The holder keeps its own references to the
        // views.
        binding = HolderBlurAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BackgroundHolder(binding);
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {

        private ImageView thumbView,premiumThumb;
        private TextView thumbText;
        public RelativeLayout parentLayout;
        public RoundedView fullLayout;
        public RelativeLayout thumbNameView;

        private BackgroundHolder(HolderBlurAdapterBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilter;
            premiumThumb = binding.premiumThumb;
            thumbText = binding.thumbName;
            parentLayout = binding.rowParentLayout;
            fullLayout = binding.fullLayout;
            thumbNameView = binding.thumbNameView;
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the row is tapped, because the holder may since
                    // have been rebound to a different row.
                    onItemClickListeners.onItemClick(getAdapterPosition()); 

                }
            });
        }
    }


    /**
     * The previous row is rebound first to drop its highlight, then the new index is stored and
     * that row is rebound. From 1 to 4, only rows 1 and 4 refresh.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(blue_selected_pos);
        blue_selected_pos = position;
        notifyItemChanged(position);
    }

}
