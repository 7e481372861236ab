/*
 * Declares a Hilt entry point installed in the activity component, linked to SHPMainActivity.
 */
package com.selrilia.supersol.presentation.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SHPMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SHPMainActivity_GeneratedInjector {
  /**
   * The activity component implements this method, injecting the given SHPMainActivity's
   * dependencies.
   */
  void injectSHPMainActivity(SHPMainActivity sHPMainActivity);
}
