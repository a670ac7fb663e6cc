/*
 * Binds the search fragment's views to a GsearchViewModel and GsearchSettings. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and schedule a rebind; executeBindings
 * later takes and clears those bits, re-reads and re-registers the view-model LiveData it needs,
 * and calls only the binding adapters whose inputs changed. The back-to-top button forwards clicks
 * through an OnClickListener with source id 1 to _internalCallbackOnClick, which calls scrollToTop
 * on the current view model.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.BR;
import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.factories.GsearchSettings;
import ai.prinolix.gallery.generated.callback.OnClickListener;
import ai.prinolix.gsearch.presentation.list.binding.BackToTopAdaptersKt;
import ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt;
import ai.prinolix.gsearch.presentation.list.binding.GsearchErrorAdaptersKt;
import ai.prinolix.gsearch.presentation.list.binding.SearchAdaptersKt;
import ai.prinolix.gsearch.presentation.list.binding.VersionAdaptersKt;
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel;
import ai.prinolix.gallery.utils.Event;
import ai.prinolix.gallery.utils.Resource;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class GsearchFragmentGsearchBindingImpl extends GsearchFragmentGsearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, placed at array slots 11 to 14; the remaining slots are filled
        // from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poweredText, 11);
        sViewsWithIds.put(R.id.unsplashText, 12);
        sViewsWithIds.put(R.id.internetSourceText, 13);
        sViewsWithIds.put(R.id.progressLoader, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag bits: 0-3 view model live data, 0x10 settings, 0x20 view model, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public GsearchFragmentGsearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 15 views into an array indexed as the private constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GsearchFragmentGsearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (TextInputEditText) bindings[1]
            , (TextView) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[11]
            , (ProgressBar) bindings[14]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            );
        // Tags used to locate views during mapping are cleared once the array is built.
        this.backToTop.setTag(null);
        this.errorContainer.setTag(null);
        this.etSearch.setTag(null);
        this.ivCross.setTag(null);
        this.ivError.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        this.rvImages.setTag(null);
        this.tvError.setTag(null);
        this.tvVersion.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts fully dirty so the first pass runs every adapter, including the click listener
        // and version text, which are bound only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x40 alone already selects every
                // branch in executeBindings.
                mDirtyFlags = 0x40L;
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
        if (BR.settings == variableId) {
            setSettings((GsearchSettings) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GsearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable GsearchSettings settings) {
        this.mSettings = settings;
        synchronized(this) {
            // 0x10 makes executeBindings reset the RecyclerView layout manager from the column
            // count.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.settings);
        // Schedules the rebind rather than binding at once, so several setter calls share one
        // pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GsearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 re-reads and re-registers all four LiveData and rebinds their adapters plus the
            // search, clear and scroll listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollToTopOfMedia((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowScrollToTopOfMedia((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelImagesList((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSearchQuery((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelScrollToTopOfMedia(LiveData<Event<Boolean>> scrollToTopOfMedia, int fieldId) {
        // LiveData reports its changes with BR._all, so each change marks slot 0 dirty; other ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowScrollToTopOfMedia(LiveData<Boolean> showScrollToTopOfMedia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImagesList(LiveData<Resource<List<GoogleImage>>> imagesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchQuery(LiveData<String> searchQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GsearchSettings settings = mSettings;
        GsearchViewModel viewModel = mViewModel;
        // 0x50 is settings or full rebind. With null settings the column count stays 0 and the
        // layout manager is still set up with 0.
        long settingsDirty = dirtyFlags & 0x50L;
        int settingsNoOfColumns = 0;
        Event<Boolean> scrollToTopOfMediaValue = null;
        Boolean showScrollToTopOfMediaValue = null;
        Resource<List<GoogleImage>> imagesListValue = null;
        String searchQueryValue = null;

        if (settingsDirty != 0 && settings != null) {
            settingsNoOfColumns = settings.getNoOfColumns();
        }
        // 0x6f is any LiveData bit, view model or full rebind; each inner mask adds one slot bit
        // to 0x60. Example: a change to imagesList alone sets 0x4, so only the 0x64 block re-reads
        // it and only the image adapters run.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Event<Boolean>> scrollToTopOfMedia = null;
                if (viewModel != null) {
                    scrollToTopOfMedia = viewModel.getScrollToTopOfMedia();
                }
                // Swaps observation to the current LiveData, or drops it when the view model or
                // its getter gives null, in which case the value read stays null. LiveData is
                // observed only while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, scrollToTopOfMedia);
                if (scrollToTopOfMedia != null) {
                    scrollToTopOfMediaValue = scrollToTopOfMedia.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> showScrollToTopOfMedia = null;
                if (viewModel != null) {
                    showScrollToTopOfMedia = viewModel.getShowScrollToTopOfMedia();
                }
                updateLiveDataRegistration(1, showScrollToTopOfMedia);
                if (showScrollToTopOfMedia != null) {
                    showScrollToTopOfMediaValue = showScrollToTopOfMedia.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Resource<List<GoogleImage>>> imagesList = null;
                if (viewModel != null) {
                    imagesList = viewModel.getImagesList();
                }
                updateLiveDataRegistration(2, imagesList);
                if (imagesList != null) {
                    imagesListValue = imagesList.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> searchQuery = null;
                if (viewModel != null) {
                    searchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(3, searchQuery);
                if (searchQuery != null) {
                    searchQueryValue = searchQuery.getValue();
                }
            }
        }
        // Bound only on a full rebind, so the listener and version text are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backToTop.setOnClickListener(mCallback1);
            VersionAdaptersKt.version(this.tvVersion, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BackToTopAdaptersKt.showBackToTop(this.backToTop, showScrollToTopOfMediaValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Every image-list adapter receives the same Resource, which is null when there is no
            // view model or no value yet.
            GsearchErrorAdaptersKt.showMediaError(this.errorContainer, imagesListValue);
            GsearchErrorAdaptersKt.errorImage(this.ivError, imagesListValue);
            GsearchAdaptersKt.showMediaLoading(this.loadingContainer, imagesListValue);
            GsearchAdaptersKt.showMediaContainer(this.mediaContainer, imagesListValue);
            GsearchAdaptersKt.setRecyclerViewMediaItems(this.rvImages, imagesListValue, viewModel);
            GsearchErrorAdaptersKt.errorText(this.tvError, imagesListValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, searchQueryValue);
        }
        // These adapters take the view model itself, so they are rebound when it or everything is
        // invalidated, not when its LiveData change.
        if ((dirtyFlags & 0x60L) != 0) {
            SearchAdaptersKt.onSearchPressed(this.etSearch, viewModel);
            SearchAdaptersKt.clearSearch(this.ivCross, viewModel);
            GsearchAdaptersKt.onMediaListScrolled(this.rvImages, viewModel);
        }
        if (settingsDirty != 0) {
            GsearchAdaptersKt.setupImageRecyclerLayoutManager(this.rvImages, settingsNoOfColumns);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            GsearchAdaptersKt.onScrollToTopOfMedia(this.rvImages, scrollToTopOfMediaValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time; with none set, the click does nothing. sourceId is
        // not checked because only mCallback1 (id 1) routes here.
        GsearchViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.scrollToTop();
        }
    }

}
