/*
 * Declares the activity-level component type. Extending each activity's generated injector
 * interface gives it an inject method per listed activity. Implementing the Hilt entry points lets
 * the runtime ask it for the view-model factory and the fragment component builder. `viewModelMap`
 * and `fragmentComponentBuilder` stay abstract for the concrete component to supply.
 */
package app.editor;

import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity_GeneratedInjector;
import com.mirator.ui.background.BGActivity_GeneratedInjector;
import com.mirator.ui.blur.BlurActivity_GeneratedInjector;
import com.mirator.ui.drip.DripActivity_GeneratedInjector;
import com.mirator.ui.eraser.EraserActivity_GeneratedInjector;
import com.mirator.ui.home.HomeActivity_GeneratedInjector;
import com.mirator.ui.processing.ProcessingActivity_GeneratedInjector;
import com.mirator.ui.purchase.PurchaseActivity_GeneratedInjector;
import com.mirator.ui.selector.ImageSelectorActivity_GeneratedInjector;
import com.mirator.ui.start.StartActivity_GeneratedInjector;
import com.mirator.ui.web.WebImageActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component's contract: one injector per activity of the app, the view-model factory
 * and the fragment component builder the Hilt runtime looks up.
 */
public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        EditorMainActivity_GeneratedInjector, BGActivity_GeneratedInjector, BlurActivity_GeneratedInjector,
        DripActivity_GeneratedInjector, EraserActivity_GeneratedInjector, HomeActivity_GeneratedInjector,
        ProcessingActivity_GeneratedInjector, PurchaseActivity_GeneratedInjector,
        ImageSelectorActivity_GeneratedInjector, StartActivity_GeneratedInjector,
        WebImageActivity_GeneratedInjector {

    /**
     * Supplies the factory source Hilt uses when an activity of this component asks for a view
     * model.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory viewModelMap();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Only forwards, so the entry point the runtime calls and the component's own method
        // return the same factory.
        return viewModelMap();
    }
}
