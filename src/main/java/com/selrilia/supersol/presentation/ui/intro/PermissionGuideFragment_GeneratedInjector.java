/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * PermissionGuideFragment.
 */
package com.selrilia.supersol.presentation.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionGuideFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermissionGuideFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting the given PermissionGuideFragment's
   * dependencies.
   */
  void injectPermissionGuideFragment(PermissionGuideFragment permissionGuideFragment);
}
