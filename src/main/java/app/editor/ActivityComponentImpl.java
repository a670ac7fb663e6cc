package app.editor;

import android.app.Activity;

import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity;
import com.mirator.ui.background.BGActivity;
import com.mirator.ui.blur.BlurActivity;
import com.mirator.ui.drip.DripActivity;
import com.mirator.ui.eraser.EraserActivity;
import com.mirator.ui.home.HomeActivity;
import com.mirator.ui.processing.ProcessingActivity;
import com.mirator.ui.purchase.PurchaseActivity;
import com.mirator.ui.selector.ImageSelectorActivity;
import com.mirator.ui.start.StartActivity;
import com.mirator.ui.web.WebImageActivity;

/**
 * Per-activity injector that fills activity fields from app-scope providers; each inject call asks
 * the provider again.
 */
public final class ActivityComponentImpl extends AppActivityComponent {
    public final ActivityRetainedComponentImpl activityScope;



    /**
     * Lets the fragment builder receive this activity component alongside the app and retained
     * scopes.
     */
    public final ActivityComponentImpl self = this;

    public final AppComponentImpl appScope;

    public ActivityComponentImpl(AppComponentImpl appScope, ActivityRetainedComponentImpl activityScope, Activity activity) {

        this.appScope = appScope;
        this.activityScope = activityScope;

    }


    @Override
    public void injectEditorMainActivity(EditorMainActivity editorMainActivity) {
        editorMainActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    /**
     * EraserActivity, StartActivity and PurchaseActivity get no fields from this component.
     */
    @Override
    public void injectEraserActivity(EraserActivity eraserActivity) {
    }

    @Override
    public void injectStartActivity(StartActivity startActivity) {
    }

    @Override
    public void injectPurchaseActivity(PurchaseActivity purchaseActivity) {
    }

    @Override
    public void injectImageSelectorActivity(ImageSelectorActivity imageSelectorActivity) {
        imageSelectorActivity.selectorService = this.appScope.selectorServiceProvider.get();
        imageSelectorActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    @Override
    public void injectBGActivity(BGActivity bGActivity) {
        bGActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    @Override
    public void injectBlurActivity(BlurActivity blurActivity) {
        blurActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    @Override
    public void injectDripActivity(DripActivity dripActivity) {
        dripActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    @Override
    public void injectProcessingActivity(ProcessingActivity processingActivity) {
        // Builds a new ProcessingHelper on every injection from the app context module rather than
        // taking one from a provider.
        processingActivity.processingHelper = new ProcessingHelper(ClassMappingKt.provideContext(this.appScope.contextModule));
    }

    @Override
    public void injectWebImageActivity(WebImageActivity webImageActivity) {
        webImageActivity.sharedService = this.appScope.sharedServiceProvider.get();
    }

    @Override
    public FragmentBuilder fragmentComponentBuilder() {
        // The fragment builder gets the app scope, the retained scope and this component, in that
        // order.
        return new FragmentCBuilder(this.appScope, this.activityScope, this.self, null);
    }

    @Override
    public ViewModelFactorySource viewModelMap() {
        // Keys must be the fully qualified view model class names; the leading 4 matches the four
        // names that follow.
        ImmutableKeySet<String> viewModelKeys = ImmutableKeySet.construct(4, "com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel",
                "com.mirator.ui.eraser.EraserActivityViewModel", "com.mirator.ui.processing.ModelProcessingViewModel",
                "com.mirator.ui.purchase.PurchaseActivityViewModel");
        // View models are built from the app and retained scopes only; this activity component is
        // not passed to them.
        ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(this.appScope, this.activityScope, null);
        return new ViewModelFactorySource(viewModelKeys, viewModelBuilder);
    }


}
