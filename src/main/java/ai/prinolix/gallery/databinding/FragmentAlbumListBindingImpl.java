/*
 * Keeps the album list in step with the view model. Setting the view model, or a change in its
 * albums LiveData, sets a dirty bit and asks for a rebind. executeBindings later reads the current
 * albums and hands them, with the view model, to setRecyclerViewAlbumResources. The dirty bits are
 * shared by these callers and guarded by synchronizing on the binding. Each rebind calls
 * viewModel.getAlbums() again and re-registers the result, so a replaced view model or a new
 * LiveData is picked up.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gsearch.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAlbumListBindingImpl extends FragmentAlbumListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root 0 and the album list 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData field: viewModel.albums, local field id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views' tags served to locate them in mapBindings and are cleared once the binding
        // holds the views.
        this.mboundView0.setTag(null);
        this.rvAlbums.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since the constructor ends with
        // invalidateAll.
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
        // Any other id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough, because the 0x7 mask in executeBindings also rereads the
            // albums LiveData from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the albums LiveData registered in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlbums((androidx.lifecycle.LiveData<ai.prinolix.gallery.utils.Resource<java.util.List<ai.prinolix.gallery.presentation.models.AlbumUIModel>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlbums(androidx.lifecycle.LiveData<ai.prinolix.gallery.utils.Resource<java.util.List<ai.prinolix.gallery.presentation.models.AlbumUIModel>>> ViewModelAlbums, int fieldId) {
        // Only BR._all, a change of the LiveData's value, counts; other field ids return false and
        // set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel viewModel = mViewModel;
        // viewModel.albums
        androidx.lifecycle.LiveData<ai.prinolix.gallery.utils.Resource<java.util.List<ai.prinolix.gallery.presentation.models.AlbumUIModel>>> viewModelAlbums = null;
        // viewModel.albums.getValue()
        ai.prinolix.gallery.utils.Resource<java.util.List<ai.prinolix.gallery.presentation.models.AlbumUIModel>> viewModelAlbumsGetValue = null;

        // 0x7 is the albums (0x1), the view model (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves viewModelAlbums null, so slot 0 is registered with null
                // and the adapter receives null for the albums.
                if (viewModel != null) {
                    // read viewModel.albums
                    viewModelAlbums = viewModel.getAlbums();
                }
                // Registers the LiveData at local field 0, which routes its later value changes to
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelAlbums);


                if (viewModelAlbums != null) {
                    // read viewModel.albums.getValue()
                    viewModelAlbumsGetValue = viewModelAlbums.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            ai.prinolix.gallery.presentation.albums.binding.AlbumAdaptersKt.setRecyclerViewAlbumResources(this.rvAlbums, viewModelAlbumsGetValue, viewModel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.albums
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
