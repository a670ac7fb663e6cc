package app.editor;

import com.mirator.ui.processing.ProcessingActivity;

public interface ActivityInjectorComponent {
    /**
     * The single injection entry point for ProcessingActivity.
     */
    void inject(ProcessingActivity activity);
}
