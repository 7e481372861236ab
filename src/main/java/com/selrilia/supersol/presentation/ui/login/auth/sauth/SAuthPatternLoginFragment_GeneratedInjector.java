/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * SAuthPatternLoginFragment.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SAuthPatternLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SAuthPatternLoginFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting the given SAuthPatternLoginFragment's
   * dependencies.
   */
  void injectSAuthPatternLoginFragment(SAuthPatternLoginFragment sAuthPatternLoginFragment);
}
