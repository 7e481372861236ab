/*
 * Declares a Hilt entry point installed in the fragment component, linked to
 * NoticeFullDialogFragment.
 */
package com.selrilia.supersol.presentation.ui.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoticeFullDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NoticeFullDialogFragment_GeneratedInjector {
  /**
   * The fragment component implements this method, injecting the given NoticeFullDialogFragment's
   * dependencies.
   */
  void injectNoticeFullDialogFragment(NoticeFullDialogFragment noticeFullDialogFragment);
}
