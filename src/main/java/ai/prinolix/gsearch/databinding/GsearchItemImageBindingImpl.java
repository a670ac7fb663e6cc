/*
 * Keeps an image cell in step with its two variables, a GoogleImage photo and an
 * OnImagePreviewListener. Each setter stores the value, sets its dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and loads the photo URL into the
 * image. On a full rebind only, it also attaches the click callback to the root. The click path
 * reads both variables at the moment of the click, so it sees the latest values even before a
 * pending rebind runs.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gallery.generated.callback.OnClickListener;
import ai.prinolix.gsearch.BR;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one image cell: the thumbnail URL goes to the image, and a click on the cell asks the
 * listener to preview the photo.
 */
public class GsearchItemImageBindingImpl extends GsearchItemImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag bits: 0x1 clickListener, 0x2 photo, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public GsearchItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root 0 and the image 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GsearchItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Tags used to find the views are cleared once the binding holds them.
        this.ivPhoto.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings both attaches the click callback
        // and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the pending bits, since 0x4 already covers every
                // block in executeBindings.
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
        boolean variableSet = true;
        // Other ids return false, telling the caller this layout has no such variable.
        if (BR.clickListener == variableId) {
            setClickListener((OnImagePreviewListener) variable);
        }
        else if (BR.photo == variableId) {
            setPhoto((GoogleImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OnImagePreviewListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x1: the listener is read only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setPhoto(@Nullable GoogleImage photo) {
        this.mPhoto = photo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a setter that runs during binding from
        // losing its bit; the next pass serves it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoogleImage photo = mPhoto;
        String photoImageUrl = null;

        // 0x6 is photo (0x2) or full rebind (0x4). A null photo gives a null URL.
        if ((dirtyFlags & 0x6L) != 0) {
            if (photo != null) {
                photoImageUrl = photo.getImageUrl();
            }
        }
        // The callback object never changes, so it is attached once on a full rebind rather than
        // on each photo change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setPhoto(null) sets 0x2, so this runs with a null URL.
            ai.prinolix.gallery.utils.BindingAdaptersKt.setImageFromPath(this.ivPhoto, photoImageUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        OnImagePreviewListener clickListener = mClickListener;
        GoogleImage photo = mPhoto;
        // A click does nothing unless both the listener and the photo are set.
        if (clickListener != null && photo != null) {
            // Passes the photo held at click time, which may differ from the one last drawn while
            // a rebind is pending.
            clickListener.previewImage(photo);
        }
    }

}
