package app.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mirator.ui.processing.ProcessingActivity;

public class ProcessingActivityContextListener implements OnContextAvailableListener {
  public final ProcessingActivityComponent component;

  public ProcessingActivityContextListener(ProcessingActivityComponent component) {
    this.component = component;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The injected flag lets injection run at most once per component, even if a context becomes
    // available again later.
    if (!component.injected) {
      component.injected = true;
      ((ProcessingActivityInjector) component.generatedComponent())
          .inject((ProcessingActivity) component);
    }
  }
}
