/*
 * Declares a Hilt entry point installed in the activity component, linked to
 * SAuthBioRecoverActivity.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SAuthBioRecoverActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SAuthBioRecoverActivity_GeneratedInjector {
  /**
   * The activity component implements this method, injecting the given SAuthBioRecoverActivity's
   * dependencies.
   */
  void injectSAuthBioRecoverActivity(SAuthBioRecoverActivity sAuthBioRecoverActivity);
}
