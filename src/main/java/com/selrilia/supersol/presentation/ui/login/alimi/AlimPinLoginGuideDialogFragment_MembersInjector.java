/*
 * Injects the fragment's use-case field after the fragment has been built: create wraps a
 * provider, and injectMembers asks it for a value on every call and passes that value to the
 * static setter, which writes the field directly.
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import com.selrilia.domain.usecase.DoNotShowAlimiPinLoginGuideUntilUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlimPinLoginGuideDialogFragment_MembersInjector implements MembersInjector<AlimPinLoginGuideDialogFragment> {
  /**
   * The provider is kept rather than a value, so get() runs only when injectMembers is called, and
   * each injection takes the value current at that moment.
   */
  private final Provider<DoNotShowAlimiPinLoginGuideUntilUseCase> doNotShowAlimiPinLoginGuideUntilUseCaseProvider;

  public AlimPinLoginGuideDialogFragment_MembersInjector(
      Provider<DoNotShowAlimiPinLoginGuideUntilUseCase> doNotShowAlimiPinLoginGuideUntilUseCaseProvider) {
    this.doNotShowAlimiPinLoginGuideUntilUseCaseProvider = doNotShowAlimiPinLoginGuideUntilUseCaseProvider;
  }

  public static MembersInjector<AlimPinLoginGuideDialogFragment> create(
      Provider<DoNotShowAlimiPinLoginGuideUntilUseCase> doNotShowAlimiPinLoginGuideUntilUseCaseProvider) {
    return new AlimPinLoginGuideDialogFragment_MembersInjector(doNotShowAlimiPinLoginGuideUntilUseCaseProvider);
  }

  @Override
  public void injectMembers(AlimPinLoginGuideDialogFragment instance) {
    injectDoNotShowAlimiPinLoginGuideUntilUseCase(instance, doNotShowAlimiPinLoginGuideUntilUseCaseProvider.get());
  }

  public static void injectDoNotShowAlimiPinLoginGuideUntilUseCase(
      AlimPinLoginGuideDialogFragment instance,
      DoNotShowAlimiPinLoginGuideUntilUseCase doNotShowAlimiPinLoginGuideUntilUseCase) {
    // This is a plain field write, so the fragment's field must be reachable from this package and
    // not final, and it stays unset until this runs.
    instance.doNotShowAlimiPinLoginGuideUntilUseCase = doNotShowAlimiPinLoginGuideUntilUseCase;
  }
}
