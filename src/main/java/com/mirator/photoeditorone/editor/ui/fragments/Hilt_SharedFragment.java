/*
 * Gives a fragment one-time dependency injection tied to its attach lifecycle. On the first
 * attach, the framework's context is wrapped together with this fragment and stored, and inject()
 * then runs once. It casts the object from generatedComponent() to
 * SharedFragment_GeneratedInjector and passes this fragment, which must be a SharedFragment, to
 * its b method. The component manager behind generatedComponent() is created lazily under a lock,
 * so each instance keeps exactly one. getContext() and the layout inflater both hand out wrapped
 * objects rather than the plain ones.
 */
package com.mirator.photoeditorone.editor.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SharedFragment extends Fragment implements dagger.hilt.internal.b {

  /**
   * Null until the first onAttach, so getContext() returns null before attach. It is never reset,
   * so every later attach reuses the first wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully published value
   * written by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.e componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Keeps inject() from running a second time when the fragment is attached again.
   */
  private boolean injected = false;

  public Hilt_SharedFragment() {}

  public Hilt_SharedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Called on every attach but does work only on the first. The wrapper is stored before inject()
   * runs.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new dagger.hilt.android.internal.managers.f(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.e componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. Subclasses can override to provide a custom component. */
  public dagger.hilt.android.internal.managers.e createComponentManager() {
    return new dagger.hilt.android.internal.managers.e(this);
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    dagger.hilt.android.internal.lifecycle.c factoryHelper =
        com.huawei.hianalytics.mn.op.no.c.N0(this, dagger.hilt.android.internal.lifecycle.b.class).a();
    return factoryHelper.b(this, getArguments(), factoryHelper.e);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SharedFragment_GeneratedInjector) generatedComponent())
          .b((SharedFragment) this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // unwrap the stored context down to its activity
    Context baseContext = componentContext;
    // Unwraps the stored context layer by layer until it reaches an Activity or a context that is
    // not a wrapper.
    while (baseContext instanceof ContextWrapper && !(baseContext instanceof Activity)) {
      baseContext = ((ContextWrapper) baseContext).getBaseContext();
    }
    // The first attach always passes. A later attach passes only when it is to the same activity
    // that the first wrapper was built on; any other activity throws.
    boolean isValid =
        componentContext == null
            || baseContext == activity;
    if (!isValid) {
      throw new IllegalStateException(
          "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
    }
    initializeComponentContext();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation wraps the inflater again, together with this fragment.
    return LayoutInflater.from(new dagger.hilt.android.internal.managers.f(inflater, this));
  }
}
