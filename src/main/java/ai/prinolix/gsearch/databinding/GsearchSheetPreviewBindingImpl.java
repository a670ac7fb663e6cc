/*
 * Binds the preview sheet by finding its three child views by id while it is constructed. The
 * photo and view-model setters store their values but never mark anything dirty or ask for a
 * rebind. The dirty flags start at -1 and the constructor's `invalidateAll` sets them to `0x4`.
 * `executeBindings` resets them to 0 without touching a view, so `hasPendingBindings` is true only
 * between an invalidation and the next execution.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.BR;
import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The preview sheet has no binding expressions: PreviewBottomSheet drives its views itself, so the
 * views are found by id and the variables are only held.
 */
public class GsearchSheetPreviewBindingImpl extends GsearchSheetPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value paired with each id is its slot in the bindings array; slot 0 is the root, so
        // the three children take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPhoto, 1);
        sViewsWithIds.put(R.id.pImageLoader, 2);
        sViewsWithIds.put(R.id.bUse, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag bits: 0x1 photo, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public GsearchSheetPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks `root` and fills an array of 4 entries (the root plus the three
        // ids). `sIncludes` is null because the layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GsearchSheetPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no expression in the layout observes anything, so `onFieldChange` is
        // never given a field to handle.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears any tag left on the root view, then `setRootTag` stores this binding on the root
        // so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: a full rebind already covers the photo and
                // view-model bits.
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
        if (BR.photo == variableId) {
            // A value of the wrong type throws `ClassCastException` here instead of making the
            // method return false.
            setPhoto((GoogleImage) variable);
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
    public void setPhoto(@Nullable GoogleImage photo) {
        // No dirty bit and no `requestRebind`, because nothing in the layout reads the photo; the
        // caller has to update the views itself.
        this.mPhoto = photo;
    }

    @Override
    public void setViewModel(@Nullable GsearchViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job; afterwards `hasPendingBindings` reports false
            // until the next `invalidateAll`.
            mDirtyFlags = 0;
        }
        // nothing to bind
    }

}
