/*
 * Declares a Hilt entry point installed in the activity component, linked to IntroActivity.
 */
package com.selrilia.supersol.presentation.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntroActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntroActivity_GeneratedInjector {
  /**
   * The activity component implements this method, injecting the given IntroActivity's
   * dependencies.
   */
  void injectIntroActivity(IntroActivity introActivity);
}
