package ai.prinolix.gallery.databinding;

import ai.prinolix.gsearch.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding implements ai.prinolix.gallery.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root 0 and the three tagged views 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData fields of the view model: local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.backToTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaLoading.setTag(null);
        this.rvMedia.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ai.prinolix.gallery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        if (BR.uiSettings == variableId) {
            setUiSettings((ai.prinolix.gallery.factories.GalleryUISettings) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiSettings(@Nullable ai.prinolix.gallery.factories.GalleryUISettings UiSettings) {
        this.mUiSettings = UiSettings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.uiSettings);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedAlbumMedia((androidx.lifecycle.LiveData<java.util.List<ai.prinolix.gallery.data.models.Media>>) object, fieldId);
            case 1 :
                return onChangeViewModelScrollToTopOfMedia((androidx.lifecycle.LiveData<ai.prinolix.gallery.utils.Event<java.lang.Boolean>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowScrollToTopOfMedia((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAlbumMedia(androidx.lifecycle.LiveData<java.util.List<ai.prinolix.gallery.data.models.Media>> ViewModelSelectedAlbumMedia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollToTopOfMedia(androidx.lifecycle.LiveData<ai.prinolix.gallery.utils.Event<java.lang.Boolean>> ViewModelScrollToTopOfMedia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScrollToTopOfMedia(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowScrollToTopOfMedia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // uiSettings
        ai.prinolix.gallery.factories.GalleryUISettings uiSettings = mUiSettings;
        // viewModel
        ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel viewModel = mViewModel;
        // uiSettings.mediaGridColumnCount
        int uiSettingsMediaGridColumnCount = 0;
        // uiSettings.mediaGridSidesPaddingPx
        int uiSettingsMediaGridSidesPaddingPx = 0;
        // viewModel.selectedAlbumMedia.getValue()
        java.util.List<ai.prinolix.gallery.data.models.Media> viewModelSelectedAlbumMediaGetValue = null;
        // viewModel.scrollToTopOfMedia.getValue()
        ai.prinolix.gallery.utils.Event<java.lang.Boolean> viewModelScrollToTopOfMediaGetValue = null;
        // viewModel.showScrollToTopOfMedia.getValue()
        java.lang.Boolean viewModelShowScrollToTopOfMediaGetValue = null;

        // 0x28 is uiSettings (0x8) or full rebind (0x20). A null uiSettings leaves both values at 0.
        if ((dirtyFlags & 0x28L) != 0) {

                if (uiSettings != null) {
                    // read uiSettings.mediaGridColumnCount
                    uiSettingsMediaGridColumnCount = uiSettings.getMediaGridColumnCount();
                    // read uiSettings.mediaGridSidesPaddingPx
                    uiSettingsMediaGridSidesPaddingPx = uiSettings.getMediaGridSidesPaddingPx();
                }
        }
        // 0x37 is any of the three LiveData bits, the view model (0x10) or full rebind (0x20).
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.selectedAlbumMedia
                androidx.lifecycle.LiveData<java.util.List<ai.prinolix.gallery.data.models.Media>> viewModelSelectedAlbumMedia = null;

                    if (viewModel != null) {
                        // read viewModel.selectedAlbumMedia
                        viewModelSelectedAlbumMedia = viewModel.getSelectedAlbumMedia();
                    }
                    // A new view model may bring a different LiveData, so the registration is redone.
                    updateLiveDataRegistration(0, viewModelSelectedAlbumMedia);


                    if (viewModelSelectedAlbumMedia != null) {
                        // read viewModel.selectedAlbumMedia.getValue()
                        viewModelSelectedAlbumMediaGetValue = viewModelSelectedAlbumMedia.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.scrollToTopOfMedia
                androidx.lifecycle.LiveData<ai.prinolix.gallery.utils.Event<java.lang.Boolean>> viewModelScrollToTopOfMedia = null;

                    if (viewModel != null) {
                        // read viewModel.scrollToTopOfMedia
                        viewModelScrollToTopOfMedia = viewModel.getScrollToTopOfMedia();
                    }
                    updateLiveDataRegistration(1, viewModelScrollToTopOfMedia);


                    if (viewModelScrollToTopOfMedia != null) {
                        // read viewModel.scrollToTopOfMedia.getValue()
                        viewModelScrollToTopOfMediaGetValue = viewModelScrollToTopOfMedia.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.showScrollToTopOfMedia
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowScrollToTopOfMedia = null;

                    if (viewModel != null) {
                        // read viewModel.showScrollToTopOfMedia
                        viewModelShowScrollToTopOfMedia = viewModel.getShowScrollToTopOfMedia();
                    }
                    updateLiveDataRegistration(2, viewModelShowScrollToTopOfMedia);


                    if (viewModelShowScrollToTopOfMedia != null) {
                        // read viewModel.showScrollToTopOfMedia.getValue()
                        viewModelShowScrollToTopOfMediaGetValue = viewModelShowScrollToTopOfMedia.getValue();
                    }
            }
        }
        // batch finished
        // The click callback reads the view model when clicked, so it is attached on a full rebind only.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backToTop.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.showBackToTop(this.backToTop, viewModelShowScrollToTopOfMediaGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.showMediaLoading(this.mediaLoading, viewModelSelectedAlbumMediaGetValue);
        }
        // The layout manager and padding come before the items, so the first list is laid out in
        // the configured grid.
        if ((dirtyFlags & 0x28L) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.setupGalleryRecyclerLayoutManager(this.rvMedia, uiSettingsMediaGridColumnCount);
            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.setupGalleryRecyclerUiSettings(this.rvMedia, uiSettingsMediaGridSidesPaddingPx);
        }
        // 0x39 is the media (0x1), uiSettings (0x8), the view model (0x10) or full rebind (0x20).
        if ((dirtyFlags & 0x39L) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.setRecyclerViewMediaItems(this.rvMedia, viewModelSelectedAlbumMediaGetValue, viewModel, uiSettings);
        }
        // Each call adds a scroll listener, so it runs only when the view model is replaced or on a
        // full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.onMediaListScrolled(this.rvMedia, viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ai.prinolix.gallery.presentation.gallery.binding.GalleryAdaptersKt.onScrollToTopOfMedia(this.rvMedia, viewModelScrollToTopOfMediaGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.scrollToTop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedAlbumMedia
        flag 1 (0x2L): viewModel.scrollToTopOfMedia
        flag 2 (0x4L): viewModel.showScrollToTopOfMedia
        flag 3 (0x8L): uiSettings
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
