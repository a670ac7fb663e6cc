/*
 * Runs injection for ProcessingActivity once, when its context becomes available: the component's
 * injected flag is set first, then the generated component injects the activity. Any later
 * callback sees the flag and does nothing.
 */
package app.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mirator.ui.processing.Hilt_ProcessingActivity;
import com.mirator.ui.processing.ProcessingActivity;
import com.mirator.ui.processing.ProcessingActivity_GeneratedInjector;

public class ProcessingActivityContextListener implements OnContextAvailableListener {
  public final Hilt_ProcessingActivity component;

  public ProcessingActivityContextListener(Hilt_ProcessingActivity component) {
    this.component = component;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The cast below needs the component to be a ProcessingActivity; another subclass would fail
    // with ClassCastException.
    if (!component.injected) {
      component.injected = true;
      ((ProcessingActivity_GeneratedInjector) component.generatedComponent())
          .injectProcessingActivity((ProcessingActivity) component);
    }
  }
}
