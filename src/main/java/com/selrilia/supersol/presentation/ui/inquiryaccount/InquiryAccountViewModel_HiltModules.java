/*
 * Registers InquiryAccountViewModel with Hilt's view-model multibindings. BindsModule puts the
 * view model into a map keyed by its class name, and KeyModule adds a decoded string to a set.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import unnamed.StringDecoder;

/**
 * Only a container for the two modules; the private constructor blocks instantiation.
 */
public final class InquiryAccountViewModel_HiltModules {
  private InquiryAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class's fully qualified name as a literal. Moving or renaming the class
     * requires updating this string.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel")
    public abstract ViewModel binds(InquiryAccountViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Decodes the string again on every call; the set receives whatever text the decoder yields.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return StringDecoder.decodeString(710973995,new byte[] {
          -114, 89, 91, -27, -98, 94, 95, -91, -123, 87, 88, -27, -98, 67, 70, -82, -97, 69, 89, -89, -61, 70, 68, -82, -98, 83, 88, -65, -116, 66, 95, -92, -125, 24, 67, -94, -61, 95, 88, -70, -104, 95, 68, -78, -116, 85, 85, -92, -104, 88, 66, -27, -92, 88, 71, -66, -124, 68, 79, -118, -114, 85, 89, -66, -125, 66, 96, -94, -120, 65, 123, -92, -119, 83, 90}, 1772271120, 2036350547, 378878884, false);
    }
  }
}
