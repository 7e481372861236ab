/*
 * Declares a Hilt entry point installed in the fragment component, linked to DevCiListFragment.
 */
package com.selrilia.supersol.presentation.ui.login.devci;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DevCiListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DevCiListFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting the given DevCiListFragment's
   * dependencies.
   */
  void injectDevCiListFragment(DevCiListFragment devCiListFragment);
}
