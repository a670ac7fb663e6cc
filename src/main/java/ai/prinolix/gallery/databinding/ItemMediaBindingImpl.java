/*
 * Binds one media grid item: it loads the item's path into the ImageView, applies
 * GalleryUISettings to the card, and sends card clicks to a MediaItemSelectedListener together
 * with the current item. Setters set bits 0x1, 0x2 and 0x4 and request a rebind. executeBindings
 * takes and clears the bits under the lock and refreshes only the matching parts: the image on 0x2
 * or 0x8 (mask 0xa), the settings on 0x4 or 0x8 (mask 0xc), and the click listener only on 0x8,
 * which invalidateAll sets.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gsearch.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMediaBindingImpl extends ItemMediaBinding implements ai.prinolix.gallery.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    // variables
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public ItemMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map, so every view is found by tag: 0 root, 1 card, 2 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Tags used while mapping are cleared once the views are held in fields.
        this.ivImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ai.prinolix.gallery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches the 0xa and 0xc masks and the listener check, so one call refreshes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((ai.prinolix.gallery.data.models.Media) variable);
        }
        else if (BR.uiSettings == variableId) {
            setUiSettings((ai.prinolix.gallery.factories.GalleryUISettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 is in no mask in executeBindings, so a new listener changes no view; it is read
            // when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ai.prinolix.gallery.data.models.Media Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is in mask 0xa, so the image reloads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setUiSettings(@Nullable ai.prinolix.gallery.factories.GalleryUISettings UiSettings) {
        this.mUiSettings = UiSettings;
        synchronized(this) {
            // 0x4 is in mask 0xc, so the card settings are applied again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uiSettings);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.path
        java.lang.String itemPath = null;
        // uiSettings
        ai.prinolix.gallery.factories.GalleryUISettings uiSettings = mUiSettings;
        // item
        ai.prinolix.gallery.data.models.Media item = mItem;

        // Example: after setItem, 0x2 & 0xa = 0x2 and the image reloads. After only setUiSettings,
        // 0x4 & 0xa = 0 and the image is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            // read item.path
            itemPath = item != null ? item.getPath() : null;
        }


        if ((dirtyFlags & 0xaL) != 0) {

            ai.prinolix.gallery.utils.BindingAdaptersKt.setImageFromPath(this.ivImage, itemPath);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(clickCallback);
        }
        // Runs on 0x4 or 0x8. A null settings object is passed through to the adapter unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.MediaItemAdaptersKt.setupMediaItemUiSettings(this.cardView, uiSettings);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // clickListener
        ai.prinolix.gallery.presentation.viewmodels.MediaItemSelectedListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerNotNull = false;
        // item
        ai.prinolix.gallery.data.models.Media item = mItem;



        clickListenerNotNull = (clickListener) != (null);
        // Only the listener has to be non-null; the item is passed even when it is null.
        if (clickListenerNotNull) {


            clickListener.onMediaSelected(item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): uiSettings
        flag 3 (0x8L): null
    flag mapping end*/
}
