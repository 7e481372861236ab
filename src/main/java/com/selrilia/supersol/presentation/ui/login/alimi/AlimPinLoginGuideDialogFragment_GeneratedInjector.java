/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * AlimPinLoginGuideDialogFragment.
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlimPinLoginGuideDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlimPinLoginGuideDialogFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting dependencies into the given
   * AlimPinLoginGuideDialogFragment instance.
   */
  void injectAlimPinLoginGuideDialogFragment(
      AlimPinLoginGuideDialogFragment alimPinLoginGuideDialogFragment);
}
