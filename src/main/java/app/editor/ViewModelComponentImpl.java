/*
 * Builds the app's view models for Hilt's factory. getHiltViewModelMap hands Hilt a map from each
 * view model's class name to its provider. Each provider is a SwitchingProvider whose id picks the
 * constructor to run, and every get call builds a new instance. The dependencies come from the app
 * component (its editorProvider and application context) or are created on the spot.
 */
package app.editor;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel;
import com.mirator.ui.eraser.EraserActivityViewModel;
import com.mirator.ui.processing.ModelProcessingViewModel;
import com.mirator.ui.purchase.PurchaseActivityViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

/**
 * The view-model component: builds the app's @HiltViewModel view models through SwitchingProvider
 * ids 0 to 3, each from the app-scope bindings.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent appScope;

    public final ActivityRetainedComponentImpl activityScope;

    public final ViewModelComponentImpl self = this;

    public Provider<EditorViewModel> editorViewModelProvider;
    public Provider<EraserActivityViewModel> eraserActivityViewModelProvider;
    public Provider<ModelProcessingViewModel> modelProcessingViewModelProvider;
    public Provider<PurchaseActivityViewModel> purchaseActivityViewModelProvider;

    public ViewModelComponentImpl(AppComponent appScope, ActivityRetainedComponentImpl activityScope, SavedStateHandle savedStateHandle) {
        this.appScope = appScope;
        this.activityScope = activityScope;
        // Ids 0 to 3 must match the cases in SwitchingProvider.get. Any other id reaches the
        // default branch and throws. Each provider receives only appScope, so nothing it builds
        // can draw on activityScope.
        this.editorViewModelProvider = new SwitchingProvider<>(appScope, 0);
        this.eraserActivityViewModelProvider = new SwitchingProvider<>(appScope, 1);
        this.modelProcessingViewModelProvider = new SwitchingProvider<>(appScope, 2);
        this.purchaseActivityViewModelProvider = new SwitchingProvider<>(appScope, 3);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Each key must equal the class name that Hilt looks up, or that view model is not found
        // in this map. The raw Provider casts widen each typed provider to Provider<ViewModel>.
        // The builder is sized for the four entries.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4)
                .put("com.mirator.photoeditorone.editor.ui.viewmodels.EditorViewModel", (Provider) editorViewModelProvider)
                .put("com.mirator.ui.eraser.EraserActivityViewModel", (Provider) eraserActivityViewModelProvider)
                .put("com.mirator.ui.processing.ModelProcessingViewModel", (Provider) modelProcessingViewModelProvider)
                .put("com.mirator.ui.purchase.PurchaseActivityViewModel", (Provider) purchaseActivityViewModelProvider)
                .build();
    }

    /**
     * Creates a view model chosen by id; each needs the application context or the app's bitmap saver.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appScope;
        public final int id;

        public SwitchingProvider(AppComponent appScope, int id) {
            this.appScope = appScope;
            this.id = id;
        }

        @Override
        public T get() {
            // The context is fetched for every id, though only cases 2 and 3 use it.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appScope.appModule);
            switch (id) {
                case 0:
                    // Cases 0 to 2 take the editor from the app component's editorProvider rather
                    // than building one.
                    return (T) new EditorViewModel(appScope.editorProvider.get());
                case 1:
                    return (T) new EraserActivityViewModel(appScope.editorProvider.get());
                case 2:
                    // The mask effect, face detector and filter repository are created anew on
                    // each call; only the editor is shared through the app component.
                    return (T) new ModelProcessingViewModel(new MaskModelEffect(context), new FaceDetectionManager(),
                            appScope.editorProvider.get(), new FilterRepository(context));
                case 3:
                    return (T) new PurchaseActivityViewModel(new PremiumFeatureRepository(context));
                default:
                    // An id outside 0 to 3 fails here with the id as the message.
                    throw new AssertionError(id);
            }
        }
    }
}
