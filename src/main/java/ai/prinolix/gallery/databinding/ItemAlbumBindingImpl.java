/*
 * Binds one album row to an AlbumUIModel and sends row clicks to a SelectedAlbumInterface. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings takes and
 * clears those bits under the lock, reads the model once, and then sets the count, name, colors,
 * bold state, cover image and backgrounds. The root click listener is attached only when bit 0x4
 * is set, which happens through invalidateAll in the constructor. Clicks reach
 * _internalCallbackOnClick, which reads the fields as they are at click time.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gsearch.BR;
import ai.prinolix.gallery.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAlbumBindingImpl extends ItemAlbumBinding implements ai.prinolix.gallery.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the imageHolder view id to binding slot 5, so mapBindings finds that view by id
        // rather than by tag; slot 5 becomes the MaterialCardView passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageHolder, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    public ItemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots (0 to 5) from the view tree, using tags and the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 count, 4 divider, 5 card, 1 image, 2 name, and 0 for the root. A local
        // field count of 0 means no observable fields are tracked, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Tags used to locate views while mapping are cleared once the views are held in fields.
        this.count.setTag(null);
        this.divider.setTag(null);
        this.ivImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ai.prinolix.gallery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x4 alone still matches the 0x6 mask, so
                // every view refreshes, and it also triggers attaching the listener.
                mDirtyFlags = 0x4L;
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
        // Returns false for a variable id this layout does not declare, so callers can tell that
        // nothing was set.
        boolean variableSet = true;
        if (BR.selectedAlbum == variableId) {
            setSelectedAlbum((ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface) variable);
        }
        else if (BR.albumUI == variableId) {
            setAlbumUI((ai.prinolix.gallery.presentation.models.AlbumUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedAlbum(@Nullable ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface SelectedAlbum) {
        this.mSelectedAlbum = SelectedAlbum;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so changing only the selection target
            // refreshes no view; the new value is used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedAlbum);
        super.requestRebind();
    }
    @Override
    public void setAlbumUI(@Nullable ai.prinolix.gallery.presentation.models.AlbumUIModel AlbumUI) {
        this.mAlbumUI = AlbumUI;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new model refreshes every model-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.albumUI);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during binding sets fresh bits for
        // the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // albumUI
        ai.prinolix.gallery.presentation.models.AlbumUIModel albumUI = mAlbumUI;
        // albumUI.album.mediaList
        java.util.List<ai.prinolix.gallery.data.models.Media> albumUIAlbumMediaList = null;
        // albumUI.selected
        boolean albumUISelected = false;
        int albumUIAlbumMediaListSize = 0;
        // albumUI.album
        ai.prinolix.gallery.data.models.Album albumUIAlbum = null;
        // albumUI.album.name
        java.lang.String albumUIAlbumName = null;
        int albumUiSelectedColor = 0;
        // albumUI.album.coverImagePath
        java.lang.String albumUIAlbumCoverImagePath = null;
        int albumUiSelectedBgColor = 0;
        int albumUiSelectedNameColor = 0;

        // Example: after setAlbumUI the flags are 0x2, and 0x2 & 0x6 = 0x2, so the block runs.
        // After only setSelectedAlbum, 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the defaults stay: not selected, no album, and a size of 0.
                // The row then shows "0", a null name and the unselected colors.
                if (albumUI != null) {
                    // read albumUI.selected
                    albumUISelected = albumUI.isSelected();
                    // read albumUI.album
                    albumUIAlbum = albumUI.getAlbum();
                }


                // read albumUI.selected ? @color/gallery_selectedAlbumNameColor : @color/gallery_albumNameColor
                albumUiSelectedColor = albumUISelected ? getColorFromResource(count, R.color.gallery_selectedAlbumNameColor) : getColorFromResource(count, R.color.gallery_albumNameColor);
            if((dirtyFlags & 0x6L) != 0) {
                if(albumUISelected) {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


                // read albumUI.selected ? @color/gallery_selectedAlbumNameColor : @color/gallery_albumNameColor
                albumUiSelectedNameColor = albumUISelected ? getColorFromResource(name, R.color.gallery_selectedAlbumNameColor) : getColorFromResource(name, R.color.gallery_albumNameColor);

                // read albumUI.selected ? @color/cmBackground : @color/cmBackgroundDark
                albumUiSelectedBgColor = albumUISelected ? getColorFromResource(divider, R.color.cmBackground) : getColorFromResource(divider, R.color.cmBackgroundDark);


                // read albumUI.album.name
                albumUIAlbumName = albumUIAlbum != null ? albumUIAlbum.getName() : null;


                // read albumUI.album.mediaList
                albumUIAlbumMediaList = albumUIAlbum != null ? albumUIAlbum.getMediaList() : null;


                // read albumUI.album.coverImagePath
                albumUIAlbumCoverImagePath = albumUIAlbum != null ? albumUIAlbum.getCoverImagePath() : null;


                // A null media list leaves the size at 0.
                if (albumUIAlbumMediaList != null) {
                    // read albumUI.album.mediaList.size()
                    albumUIAlbumMediaListSize = albumUIAlbumMediaList.size();
                }

        }

        if ((dirtyFlags & 0x6L) != 0) {

            // String concatenation gives the decimal count; for example, 12 media items show "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, "" + albumUIAlbumMediaListSize);
            this.count.setTextColor(albumUiSelectedColor);
            ai.prinolix.gallery.utils.BindingAdaptersKt.setBold(this.count, albumUISelected);
            // The divider uses cmBackground when the row is selected and cmBackgroundDark
            // otherwise, turned into a ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(albumUiSelectedBgColor));
            ai.prinolix.gallery.utils.BindingAdaptersKt.setImageFromPath(this.ivImage, albumUIAlbumCoverImagePath);
            // The root background is chosen by the adapter from the whole model, which may be
            // null.
            ai.prinolix.gallery.utils.BindingAdaptersKt.selectedBackground(this.rootLayout, albumUI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, albumUIAlbumName);
            this.name.setTextColor(albumUiSelectedNameColor);
            ai.prinolix.gallery.utils.BindingAdaptersKt.setBold(this.name, albumUISelected);
        }
        // Setters never set 0x4, so the listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // selectedAlbum != null
        // selectedAlbum
        ai.prinolix.gallery.presentation.viewmodels.SelectedAlbumInterface selectedAlbum = mSelectedAlbum;
        boolean selectedAlbumNotNull = false;
        // albumUI != null
        // albumUI
        ai.prinolix.gallery.presentation.models.AlbumUIModel albumUI = mAlbumUI;
        boolean albumUINotNull = false;



        selectedAlbumNotNull = (selectedAlbum) != (null);
        albumUINotNull = (albumUI) != (null);
        // A click does nothing unless both the selection target and the model are set. It passes
        // the model's current album, which may be null.
        if (selectedAlbumNotNull && albumUINotNull) {

            selectedAlbum.updateSelectedAlbum(albumUI.getAlbum());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedAlbum
        flag 1 (0x2L): albumUI
        flag 2 (0x4L): null
    flag mapping end*/
}
