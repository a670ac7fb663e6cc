/*
 * Lists filter previews held by FilterViewModel as numbered thumbnails with a premium badge, and
 * passes taps to the listener given at construction. The row count and the images are both read
 * from filterViewModel.filterList() on each call, so every count and bind sees the list as it is
 * at that moment. A stored index, set through setSelectedPosition, colours the selected row's
 * title band. The first and last rows get rounded outer corners.
 */
package com.mirator.ui.blur.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.mirator.ui.blur.viewmodel.FilterViewModel;

public class FilterAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private FilterViewModel filterViewModel;
    private HolderBlurAdapterBinding binding;
    private BlurActivity.OnItemClickListener onItemClickListeners;
    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int blue_selected_pos = -1;


    public FilterAdapter(Context applicationContext,
                         FilterViewModel filterViewModel,
                         BlurActivity.OnItemClickListener onItemClickListeners) {
        this.mContext = applicationContext;
        this.filterViewModel = filterViewModel;
        this.onItemClickListeners = onItemClickListeners;
    }


    @Override
    public int getItemCount() {
        // The view model is asked every time, so the count follows the current size of its list.
        return filterViewModel.filterList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each element is cast to Bitmap, so filterList() must hold Bitmaps at every position. The
        // label is just the row index, so row 3 reads "# 3".
        Glide.with(holder.itemView).load((Bitmap) filterViewModel.filterList().get(position))
                .into(((BackgroundHolder) holder).thumbView);
        ((BackgroundHolder) holder).thumbText.setText("# " + position);

        // Both branches set the band colour, so a reused holder does not carry the highlight to
        // another row.
        if (blue_selected_pos == position) {
            ((BackgroundHolder) holder).thumbNameView.setBackground(new ColorDrawable(
                    ContextCompat.getColor(mContext, 2131100122)
            ));
        } else {
            ((BackgroundHolder) holder).thumbNameView.setBackground(new ColorDrawable(
                    ContextCompat.getColor(mContext, 2131100109)
            ));
        }
        // Row 0 is rounded on the left (radius 50), the last row on the right, and the others are
        // square. With 4 filters, row 0 is left-rounded, row 3 is right-rounded, and rows 1–2 are
        // square. Every branch sets all four corners because recycled holders keep old radii. A
        // single filter takes the first branch and is rounded on the left only.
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

        // Premium state is asked of the view model for each row, and visibility is set in both
        // cases for holder reuse.
        if(filterViewModel.isFilterPremium(position))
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

        private ImageView thumbView, premiumThumb;
        private TextView thumbText;
        public RelativeLayout parentLayout;
        public RoundedView fullLayout;
        public RelativeLayout thumbNameView;

        private BackgroundHolder(HolderBlurAdapterBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilter;
            thumbText = binding.thumbName;
            premiumThumb = binding.premiumThumb;
            fullLayout = binding.fullLayout;
            thumbNameView = binding.thumbNameView;
            // The row's parent view is reached only through the binding here, and the position is
            // read at tap time because the holder is rebound as the list scrolls.
            binding.rowParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListeners.onItemClick(getAdapterPosition()); 

                }
            });
        }
    }


    /**
     * The old row is rebound first to clear its highlight, then the new index is stored and that
     * row is rebound. From 2 to 0, only rows 2 and 0 refresh.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(blue_selected_pos);
        blue_selected_pos = position;
        notifyItemChanged(position);
    }

}
