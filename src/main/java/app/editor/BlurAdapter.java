/*
 * RecyclerView adapter with one item per entry in ShapeConfig.shapes. Each item shows an image, a
 * "# n" label, a gray or white background depending on selectedPosition, corner radii that round
 * only the outer ends of the list, and a badge on locked pro positions. Every holder gets a
 * ShapeClickListener given both the holder and this adapter. onBindViewHolder recomputes every
 * visual property, so a change to selectedPosition or the unlock flag shows only once the affected
 * items are rebound.
 */
package app.editor;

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

import com.mirator.R;
import com.mirator.custom_views.RoundedView;
import com.mirator.ui.blur.BlurActivity;

import java.util.List;
import java.util.Objects;

public class BlurAdapter extends RecyclerView.Adapter {
    public Context context;
    public BlurCallback callback;
    public BlurActivity.OnValueChangedListener itemClickListener;
    public RoundedItemBinding binding;
    /**
     * -1 matches no position, so no item is gray until a caller sets it; onBindViewHolder is the
     * only reader here.
     */
    public  int selectedPosition = -1;

    public BlurAdapter(Context context, BlurCallback callback, BlurActivity.OnValueChangedListener clickListener) {
        this.context = context;
        this.callback = callback;
        itemClickListener = clickListener;
    }

   @Override
    public int getItemCount() {
        return ShapeConfig.shapes.length;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The casts hold because onCreateViewHolder returns only ImageViewHolder and ignores its
        // view-type argument.
        ImageLoader.with(holder.itemView).load(ShapeConfig.shapes[position]).into(((ImageViewHolder) holder).image);
        ((ImageViewHolder) holder).label.setText( "# " + position);
       ((ImageViewHolder) holder).container.setBackground(selectedPosition == position ? new ColorDrawable(ContextCompat.getColor(context, R.color.gray_text)) : new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // Every branch sets all four radii because holders are recycled; a holder that last showed
        // position 0 would otherwise keep rounded left corners in the middle. With a single shape,
        // position 0 is also the last, and this first branch wins, so only the left side is
        // rounded.
        if (position == 0) {
            ((ImageViewHolder) holder).roundedView. setTopLeftCornerRadius(50f);
            ((ImageViewHolder) holder).roundedView. setBottomLeftCornerRadius(50f);
            ((ImageViewHolder) holder).roundedView. setTopRightCornerRadius(0f);
            ((ImageViewHolder) holder).roundedView. setBottomRightCornerRadius(0f);
        } else if (position == ShapeConfig.shapes.length - 1) {
            ((ImageViewHolder) holder).roundedView. setTopRightCornerRadius(50f);
            ((ImageViewHolder) holder).roundedView. setBottomRightCornerRadius(50f);
            ((ImageViewHolder) holder).roundedView. setTopLeftCornerRadius(0f);
            ((ImageViewHolder) holder).roundedView. setBottomLeftCornerRadius(0f);

        } else {
            ((ImageViewHolder) holder).roundedView. setTopRightCornerRadius(0f);
            ((ImageViewHolder) holder).roundedView. setBottomRightCornerRadius(0f);
            ((ImageViewHolder) holder).roundedView. setTopLeftCornerRadius(0f);
            ((ImageViewHolder) holder).roundedView. setBottomLeftCornerRadius(0f);
    }

   Objects.requireNonNull(callback);
   List<Integer> proList = ProItems.list;
   // The badge shows only while AppConfig.unlocked is false and the position is listed in
   // ProItems.blurPositions; once unlocked it is hidden on every item.
   if(AppConfig.unlocked ? false : ProItems.blurPositions.contains(Integer.valueOf(position))) {
        ((ImageViewHolder) holder).selectedBadge.setVisibility(View.VISIBLE);
    }else{
        ((ImageViewHolder) holder).selectedBadge.setVisibility(View.GONE);
    }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int ImageIcon) {

        // Overwritten on each call, so the field refers only to the most recently created holder's
        // views.
        binding = RoundedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);

    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,selectedBadge;
        public TextView label;
        public RelativeLayout container;
        public RoundedView roundedView;

        public ImageViewHolder(RoundedItemBinding binding) {
            super(binding.rootLayout);
            image = binding.iconImage;
            label = binding.labelText;
            selectedBadge = binding.closeIcon;
            roundedView = binding.roundedView;
            container = binding.headerLayout;
            binding.contentLayout.setOnClickListener(new ShapeClickListener(this, BlurAdapter.this));
        }
    }

}
