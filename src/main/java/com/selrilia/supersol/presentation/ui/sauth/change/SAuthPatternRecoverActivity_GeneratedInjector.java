/*
 * Declares a Hilt entry point installed in the activity component, linked to
 * SAuthPatternRecoverActivity.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SAuthPatternRecoverActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SAuthPatternRecoverActivity_GeneratedInjector {
  /**
   * The activity component implements this method, injecting dependencies into the given
   * SAuthPatternRecoverActivity instance.
   */
  void injectSAuthPatternRecoverActivity(
      SAuthPatternRecoverActivity sAuthPatternRecoverActivity);
}
