/*
 * Declares a Hilt entry point installed in the activity component, linked to
 * SAuthPinRegistrationActivity.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SAuthPinRegistrationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SAuthPinRegistrationActivity_GeneratedInjector {
  /**
   * The activity component implements this method, injecting dependencies into the given
   * SAuthPinRegistrationActivity instance.
   */
  void injectSAuthPinRegistrationActivity(
      SAuthPinRegistrationActivity sAuthPinRegistrationActivity);
}
