/*
 * Feeds a RecyclerView with one thumbnail per entry of ShapeConfig.frameIcons and passes each tap
 * on a cell to the BlurActivity listener as that cell's adapter position. The host then calls
 * setSelectedPosition to move the highlight. That call rebinds the old and new cells, so
 * onBindViewHolder redraws their label backgrounds. Separately, changeFocusMode flips the view
 * model's inPerson flag and reruns the overlay processing, using the current selection and the
 * activity's global seek bar.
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
 * Shows one cell per entry of ShapeConfig.frameIcons. A tap reports the cell's position to the listener, and at most
 * one cell, blue_selected_pos, is drawn highlighted.
 */
public class OverlayAdapter extends RecyclerView.Adapter {

    /**
     * Used for the label colors and, in changeFocusMode, cast to BlurActivity, so that method only
     * works when the adapter was built with that activity.
     */
    private Context mContext;
    private BlurViewModel blurViewModel;
    private BlurActivity.OnItemClickListener onItemClickListeners;
    /**
     * Reassigned on every onCreateViewHolder call, so it points only at the most recently inflated
     * cell; each holder keeps its own view references.
     */
    private HolderBlurAdapterBinding binding;
    /**
     * No adapter position is -1, so no cell is highlighted until setSelectedPosition is first
     * called.
     */
    private int blue_selected_pos=-1;

    public OverlayAdapter(Context mContext, BlurViewModel blurViewModel, BlurActivity.OnItemClickListener onItemClickListeners) {
        this.mContext = mContext;
        this.blurViewModel = blurViewModel;
        this.onItemClickListeners = onItemClickListeners;
    }

    /**
     * Flips blurViewModel.inPerson, so true becomes false and false becomes true.
     */
    private void alternateFocusMode(){
        if(blurViewModel.inPerson){
            blurViewModel.inPerson = false;
        }
        else{
            blurViewModel.inPerson = true;
        }
    }

    /**
     * The flag is flipped before initOverlayProcess runs, so the reprocessing sees the new mode
     * along with the current selection and seek bar progress. Throws ClassCastException if
     * mContext is not a BlurActivity.
     */
    public void changeFocusMode(){
        alternateFocusMode();
        blurViewModel.initOverlayProcess(mContext,blurViewModel.selected,((BlurActivity)mContext).binding.globalSeekbar.getProgress());
    }

    /**
     * Looks up the cell's views once at creation, so each bind reuses them instead of searching
     * the layout again.
     */
    public class BackgroundHolder extends RecyclerView.ViewHolder{

        private ImageView thumbView;
        private TextView thumbText;
        private ImageView premiumThumb;
        public RoundedView fullLayout;
        public RelativeLayout thumbNameView;
        public RelativeLayout parentLayout;

        private BackgroundHolder(HolderBlurAdapterBinding binding) {
            super(binding.getRoot());
            thumbView = binding.imgFilter;
            thumbText = binding.thumbName;
            premiumThumb = binding.premiumThumb;
            fullLayout = binding.fullLayout;
            thumbNameView = binding.thumbNameView;
            // getAdapterPosition is read when the tap happens, so the listener gets the holder's
            // current position even if items shifted after it was bound.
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

        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        binding = HolderBlurAdapterBinding.inflate(inflater, parent, false);

        return new OverlayAdapter.BackgroundHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide ties the request to the item view. Loading into the same ImageView replaces any
        // request still pending from the position this recycled holder showed before.
        Glide.with(holder.itemView)
                .load(ShapeConfig.frameIcons[position])
                .into(((BackgroundHolder)holder).thumbView);
        ((BackgroundHolder)holder).thumbText.setText("# "+position);
        ((BackgroundHolder)holder).thumbNameView.setBackground(blue_selected_pos == position ?
                new ColorDrawable(ContextCompat.getColor(mContext, 2131100122)) :
                new ColorDrawable(ContextCompat.getColor(mContext, 2131100109)));

        // Only the first cell rounds its left corners and only the last rounds its right ones. All
        // four radii are set each time because a recycled holder may still carry another
        // position's corners. With five frames, cell 0 is rounded left, cell 4 right, and cells 1
        // to 3 square. With one frame, cell 0 takes this first branch, so its right corners stay
        // square.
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

        // The badge follows the view model's premium check for this frame index and is set both
        // ways, so a recycled cell never keeps a stale badge.
        if(blurViewModel.isOverlayPremium(position)){
            ((BackgroundHolder)holder).premiumThumb.setVisibility(View.VISIBLE);
        }else{
            ((BackgroundHolder)holder).premiumThumb.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The static array is the only data source, so an empty array shows no cells.
        return ShapeConfig.frameIcons.length;
    }

    /**
     * Both the old and the new position are notified, so the old cell loses its highlight and the
     * new one gains it. For example, moving from 2 to 5 rebinds cells 2 and 5.
     */
    public void setSelectedPosition(int position){
        notifyItemChanged(blue_selected_pos);
        blue_selected_pos = position;
        notifyItemChanged(blue_selected_pos);
    }
}
