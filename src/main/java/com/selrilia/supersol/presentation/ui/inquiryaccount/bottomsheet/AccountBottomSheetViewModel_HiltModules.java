/*
 * Holds the two Dagger modules that register AccountBottomSheetViewModel with Hilt's view model
 * lookup. BindsModule binds the view model into a map of ViewModel entries keyed by its fully
 * qualified class name. KeyModule contributes one string to a set of keys.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import unnamed.StringDecoder;

public final class AccountBottomSheetViewModel_HiltModules {
  private AccountBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetViewModel")
    public abstract ViewModel binds(AccountBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The contributed key is produced by StringDecoder each time the provision runs.
      return StringDecoder.decode(-1496441137, 1845216495,
          new byte[]{}, 885640456, -617434257, false);
    }
  }
}
