/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * LoginMethodSelectFragment.
 */
package com.selrilia.supersol.presentation.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginMethodSelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginMethodSelectFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting the given LoginMethodSelectFragment's
   * dependencies.
   */
  void injectLoginMethodSelectFragment(LoginMethodSelectFragment loginMethodSelectFragment);
}
