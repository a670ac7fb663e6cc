/*
 * Binds a list of backdrop items to a RecyclerView. Layout type 0 shows 14 items whose thumbnails
 * load from app assets; any other type shows 5 items with no thumbnail or title set. On each bind
 * the selected position is highlighted, and the lock policy and premium list decide whether the
 * lock overlay and premium badge show. Click handling is attached once per holder, in the item and
 * lock listeners created in the holder's constructor.
 */
package app.editor;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;

import java.util.ArrayList;

public class BackdropAdapter extends RecyclerView.Adapter {

    /**
     * Caches the views of one inflated item and attaches its click listeners once, so each bind
     * only updates their state.
     */
    public class BackdropViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ArcProgressLoader progressLoader;
        public ConstraintLayout itemLayout;
        public ConstraintLayout lockLayout;
        public ImageView premiumBadge;

        public BackdropViewHolder(@NonNull BackdropItemBinding itemBinding) {
            super(itemBinding.root);

            this.thumbnail = itemBinding.thumbnail;
            this.title = itemBinding.title;
            this.itemLayout = itemBinding.itemLayout;
            this.lockLayout = itemBinding.lockLayout;
            this.premiumBadge = itemBinding.premiumBadge;
            this.progressLoader = itemBinding.progressLoader;
            // Every new holder starts with its progress loader invisible.
            this.progressLoader.setVisibility(View.INVISIBLE);
            itemBinding.itemLayout.setOnClickListener(new BackdropItemClickListener(this, BackdropAdapter.this));
            itemBinding.lockLayout.setOnClickListener(new BackdropLockClickListener(this, BackdropAdapter.this, itemBinding));
        }
    }

    public final Context context;
    /**
     * -1 means no selection, so no bound position matches and every item gets the plain color
     * background.
     */
    public int selectedPosition = -1;
    public final LockPolicy lockPolicy;
    /**
     * 0 selects the normal backdrop list with asset thumbnails; other values cap the count at 5
     * and skip thumbnail loading.
     */
    public int layoutType;
    /**
     * Holds only the binding of the most recently created holder, since each onCreateViewHolder
     * overwrites it.
     */
    public BackdropItemBinding binding;

    public BackdropAdapter(Context context, LockPolicy lockPolicy2, int i) {
        this.layoutType = i;
        this.context = context;
        this.lockPolicy = lockPolicy2;
    }

    @Override
    public int getItemCount() {
        if (this.layoutType == 0) {
            ArrayList backdrops = Backdrops.items;
            // The count is fixed at 14 whatever the backdrop list holds.
            return 14;
        }
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        String str;
        if (this.layoutType == 0) {
            // The asset path comes from the position: position 3 loads backdrop_3_thumb.jpg from
            // the Normal folder and shows the title BD-3.
            str = "file:///android_asset/backdrops/Normal/backdrop_" + i + "_thumb.jpg";
            RequestBuilder request = (RequestBuilder) Glide.with(this.context).load(Uri.parse(str)).r(true);
            request.into(((BackdropViewHolder) viewHolder).thumbnail);
            ((BackdropViewHolder) viewHolder).title.setText("BD-" + i);
        }
        // The background is set only when the parsed SDK level is at least 21; the selected
        // position gets a drawable resource and every other position a solid color resource.
        if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 21) {
            if (this.selectedPosition == i) {
                ((BackdropViewHolder) viewHolder).itemLayout.setBackground(this.context.getApplicationContext().getDrawable(2131230949));
            } else {
                ((BackdropViewHolder) viewHolder).itemLayout.setBackground(new ColorDrawable(ContextCompat.getColor(this.context, 2131100589)));
            }
        }
        getItemCount();
        // Locked items show the overlay and stop the item layout from taking clicks; unlocked
        // items reverse both. Both branches are needed because recycled holders keep their
        // previous state.
        if (this.lockPolicy.isLocked(this.context, i)) {
            ((BackdropViewHolder) viewHolder).lockLayout.setVisibility(View.VISIBLE);
            ((BackdropViewHolder) viewHolder).itemLayout.setClickable(false);
        } else {
            ((BackdropViewHolder) viewHolder).lockLayout.setVisibility(View.GONE);
            ((BackdropViewHolder) viewHolder).itemLayout.setClickable(true);
        }
        // The badge is set in both directions on every bind, so a recycled holder never keeps a
        // badge from another position.
        if (PremiumItems.isPremium(i)) {
            ((BackdropViewHolder) viewHolder).premiumBadge.setVisibility(View.VISIBLE);
        } else {
            ((BackdropViewHolder) viewHolder).premiumBadge.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item is inflated without attaching to the parent, because RecyclerView attaches it
        // itself.
        this.binding = BackdropItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BackdropViewHolder(this.binding);
    }
}
