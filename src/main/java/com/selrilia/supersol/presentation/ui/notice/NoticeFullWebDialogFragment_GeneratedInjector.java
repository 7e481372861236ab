/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * NoticeFullWebDialogFragment.
 */
package com.selrilia.supersol.presentation.ui.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoticeFullWebDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NoticeFullWebDialogFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting dependencies into the given
   * NoticeFullWebDialogFragment instance.
   */
  void injectNoticeFullWebDialogFragment(
      NoticeFullWebDialogFragment noticeFullWebDialogFragment);
}
