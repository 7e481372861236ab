/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * AlimiPinLoginFragment.
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlimiPinLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlimiPinLoginFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting the given AlimiPinLoginFragment's
   * dependencies.
   */
  void injectAlimiPinLoginFragment(AlimiPinLoginFragment alimiPinLoginFragment);
}
