/*
 * Hilt activity component that fills the fields of each supported activity in its inject method
 * and builds the child factories for fragments and view models. Most inject methods take the value
 * of the application component's configProvider, and two create new helper objects instead. The
 * application and retained components given to the constructor pass unchanged to the fragment and
 * view-model builders, so those builders share this component's parent scopes.
 */
package app.editor;

import android.app.Activity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.SetBuilder;

import java.util.Set;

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

public final class ActivityComponentImpl extends AppActivityComponent {
    /**
     * Retained-activity parent, handed on to the fragment and view-model builders.
     */
    public final ActivityRetainedComponentImpl activityScope;



    /**
     * Passed to FragmentCBuilder so fragment components can reach this activity component.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Application parent: the source of configProvider and of appModule, which yields the
     * application and its context.
     */
    public final AppComponent appScope;

    public ActivityComponentImpl(AppComponent appScope, ActivityRetainedComponentImpl activityScope, Activity activity) {

        this.appScope = appScope;
        this.activityScope = activityScope;

    }


    @Override
    public void injectEditorMainActivity(EditorMainActivity editorMainActivity) {
        editorMainActivity.remoteConfig = this.appScope.configProvider.get();
    }

    /**
     * Nothing is injected into this activity type.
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
        // A new presenter is made on each injection, so activity instances never share one.
        imageSelectorActivity.presenter = new ImageSelectorPresenter();
        imageSelectorActivity.remoteConfig = this.appScope.configProvider.get();
    }

    @Override
    public void injectBGActivity(BGActivity bGActivity) {
        bGActivity.remoteConfiguration = this.appScope.configProvider.get();
    }

    @Override
    public void injectBlurActivity(BlurActivity blurActivity) {
        blurActivity.remoteConfiguration = this.appScope.configProvider.get();
    }

    @Override
    public void injectDripActivity(DripActivity dripActivity) {
        dripActivity.remoteConfiguration = this.appScope.configProvider.get();
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
        homeActivity.remoteConfig = this.appScope.configProvider.get();
    }

    @Override
    public void injectProcessingActivity(ProcessingActivity processingActivity) {
        // The helper is built with the application context from appModule, not the activity, and a
        // new one is made on each injection.
        processingActivity.helper = new ProcessingHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.appScope.appModule));
    }

    @Override
    public void injectWebImageActivity(WebImageActivity webImageActivity) {
        webImageActivity.imageRepository = this.appScope.configProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(this.appScope, this.activityScope, this.self, null);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory viewModelMap() {
        // Fully qualified names of the four view models the returned factory may build through the
        // view-model component; 4 is the expected set size. A new view model needs its name added
        // here.
        Set<String> viewModelKeys = SetBuilder.<String>newSetBuilder(4).add("com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel")
                .add("com.mirator.ui.eraser.EraserActivityViewModel").add("com.mirator.ui.processing.ModelProcessingViewModel")
                .add("com.mirator.ui.purchase.PurchaseActivityViewModel").build();
        ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(this.appScope, this.activityScope, null);
        // Each call creates a fresh builder and factory around the application taken from
        // appModule.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appScope.appModule), viewModelKeys, viewModelBuilder);
    }


}
