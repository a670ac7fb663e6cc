/*
 * Feeds a RecyclerView with one cell per color in ShapeConfig.accentColors, and passes taps to the
 * BlurActivity listener as adapter positions. Every cell shows the view model's original bitmap
 * under a translucent tint of its own color. adjustAlpha produces that translucency by scaling the
 * color's alpha before onBindViewHolder sets it as the filter. The host moves the highlight
 * through setSelectedPosition, which rebinds the previous and the new cell. Whether a premium
 * badge shows comes from the view model's relight check for each index.
 */
package com.mirator.ui.blur.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirator.AiBlurEditor.databinding.HolderRelightAdapterBinding;
import com.mirator.AppContextual;
import com.mirator.custom_views.RoundedView;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.blur.viewmodel.BlurViewModel;
import app.editor.ShapeConfig;

/**
 * Shows one cell per entry of ShapeConfig.accentColors, each a tinted copy of the same original bitmap. A tap reports
 * the position, and at most one cell, blue_selected_pos, is highlighted.
 */
public class RelightAdapter extends RecyclerView.Adapter {

    /**
     * Used only for the label background colors; the tint color is read through
     * AppContextual.instance instead.
     */
    private Context mContext;
    private BlurViewModel blurViewModel;
    private BlurActivity.OnItemClickListener onItemClickListeners;
    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the last cell inflated;
     * holders keep their own references.
     */
    private HolderRelightAdapterBinding binding;
    /**
     * -1 matches no position, so nothing is highlighted before the first setSelectedPosition call.
     */
    private int blue_selected_pos=-1;

    public RelightAdapter(Context mContext, BlurViewModel blurViewModel, BlurActivity.OnItemClickListener onItemClickListeners) {
        this.mContext = mContext;
        this.blurViewModel = blurViewModel;
        this.onItemClickListeners = onItemClickListeners;
    }

    /**
     * Captures the cell's views once, so binding only updates their contents.
     */
    public class BackgroundHolder extends RecyclerView.ViewHolder{

        private ImageView thumbView;
        private TextView thumbText;
        private ImageView premiumThumb;
        public RoundedView fullLayout;
        public RelativeLayout thumbNameView;
        public RelativeLayout parentLayout;

        private BackgroundHolder(HolderRelightAdapterBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilter;
            thumbText = binding.thumbName;
            premiumThumb = binding.premiumThumb;
            fullLayout = binding.fullLayout;
            thumbNameView = binding.thumbNameView;
            // The position is taken at tap time rather than at bind time, so it stays correct
            // after items move.
            binding.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListeners.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Not attached to the parent here, because RecyclerView attaches item views itself.
        binding = HolderRelightAdapterBinding.inflate(inflater, parent, false);

        return new RelightAdapter.BackgroundHolder(binding);
    }

    /**
     * ImageView.setColorFilter(int) tints in SRC_ATOP mode, so only the bitmap's non-transparent
     * pixels are colored. accentColors entries are passed to Resources.getColor, so they are read
     * as color resource IDs, not ARGB values.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every cell shows the bitmap from getOriginalBitmap. Only the color filter from
        // ShapeConfig.accentColors[position], at 40% of its alpha, tells the cells apart. Each property is reset on
        // every bind because holders are recycled.
        Glide.with(holder.itemView)
                .load(blurViewModel.bitmapSetterRepository.bitmapsModel.getOriginalBitmap())
                .into(((BackgroundHolder)holder).thumbView);
        ((BackgroundHolder)holder).thumbView.setColorFilter(adjustAlpha(AppContextual.instance.getResources().getColor(ShapeConfig.accentColors[position]),  0.4f));
        ((BackgroundHolder)holder).thumbText.setText("# "+position);
        ((BackgroundHolder)holder).thumbNameView.setBackground(blue_selected_pos == position ?
                new ColorDrawable(ContextCompat.getColor(mContext, 2131100122)) :
                new ColorDrawable(ContextCompat.getColor(mContext, 2131100109)));

        // The first cell rounds its left corners by 50 and the last its right corners, while
        // middle cells stay square. For example, with four colors, cell 0 is left-rounded, cell 3
        // right-rounded, and cells 1 and 2 square. All four radii are always reset because holders
        // are reused across positions.
        if(position == 0){
            ((BackgroundHolder)holder).fullLayout.setTopLeftCornerRadius(50);
            ((BackgroundHolder)holder).fullLayout.setBottomLeftCornerRadius(50);
            ((BackgroundHolder)holder).fullLayout.setTopRightCornerRadius(0);
            ((BackgroundHolder)holder).fullLayout.setBottomRightCornerRadius(0);
        }else{
            if(position == (getItemCount() - 1)) {
                ((BackgroundHolder) holder).fullLayout.setTopRightCornerRadius(50);
                ((BackgroundHolder) holder).fullLayout.setBottomRightCornerRadius(50);
                ((BackgroundHolder) holder).fullLayout.setTopLeftCornerRadius(0);
                ((BackgroundHolder) holder).fullLayout.setBottomLeftCornerRadius(0);
            }else{
                ((BackgroundHolder)holder).fullLayout.setTopRightCornerRadius(0);
                ((BackgroundHolder)holder).fullLayout.setBottomRightCornerRadius(0);
                ((BackgroundHolder)holder).fullLayout.setTopLeftCornerRadius(0);
                ((BackgroundHolder)holder).fullLayout.setBottomLeftCornerRadius(0);
            }
        }

        // Shown or hidden on every bind, so a reused holder does not keep another color's badge.
        if(blurViewModel.isRelightPremium(position)){
            ((BackgroundHolder)holder).premiumThumb.setVisibility(View.VISIBLE);
        }else{
            ((BackgroundHolder)holder).premiumThumb.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the static color array; an empty array yields an empty list.
        return ShapeConfig.accentColors.length;
    }

    /**
     * Notifying the previous position first clears its highlight, and then the new one is redrawn
     * highlighted. For example, going from 1 to 3 rebinds exactly cells 1 and 3.
     */
    public void setSelectedPosition(int position){
        notifyItemChanged(blue_selected_pos);
        blue_selected_pos = position;
        notifyItemChanged(blue_selected_pos);
    }

    /**
     * Keeps red, green and blue, and multiplies only the alpha channel by factor, rounding to the
     * nearest integer. With factor 0.4, an opaque color's alpha of 255 becomes 102, and an alpha
     * of 200 becomes 80.
     */
    @ColorInt
    public static int adjustAlpha(@ColorInt int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
