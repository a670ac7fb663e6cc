/*
 * A Hilt entry point in the activity component that supplies an EditorMainActivity with the
 * dependencies it asks to have injected.
 */
package com.mirator.photoeditorone.editor.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditorMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditorMainActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members from the activity component it belongs to.
   */
  void injectEditorMainActivity(EditorMainActivity editorMainActivity);
}
