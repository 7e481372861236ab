/*
 * Declares a Hilt entry point installed in the activity component, linked to LoginActivity.
 */
package com.selrilia.supersol.presentation.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivity_GeneratedInjector {
  /**
   * The activity component implements this method, injecting the given LoginActivity's
   * dependencies.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
