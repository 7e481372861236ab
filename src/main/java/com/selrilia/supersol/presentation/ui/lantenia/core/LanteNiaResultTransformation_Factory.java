/*
 * Creates a LanteNiaResultTransformation by resolving its five encryption use case providers and
 * passing them straight to its constructor. The providers sit in final fields set once by the
 * constructor or by create, and none of them is called until get runs. newInstance takes already
 * resolved use cases, so a caller can build the same object without providers.
 */
package com.selrilia.supersol.presentation.ui.lantenia.core;

import com.selrilia.domain.usecase.EncSE2ESKeypadUseCase;
import com.selrilia.domain.usecase.EncryptByteArrayBigScrapUseCase;
import com.selrilia.domain.usecase.EncryptByteArrayForClientSPlusUseCase;
import com.selrilia.domain.usecase.EncryptByteArraySolAesUseCase;
import com.selrilia.domain.usecase.SPlusGetSecondEncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LanteNiaResultTransformation from five encryption use cases. It has no member injection,
 * so the constructor alone completes the object.
 */
public final class LanteNiaResultTransformation_Factory implements Factory<LanteNiaResultTransformation> {
  /**
   * The five fields follow the constructor's parameter order, which get and newInstance repeat.
   */
  private final Provider<EncryptByteArrayBigScrapUseCase> encryptByteArrayBigScrapUseCaseProvider;

  private final Provider<EncryptByteArraySolAesUseCase> encryptByteArraySolAesUseCaseProvider;

  private final Provider<EncSE2ESKeypadUseCase> encSE2ESKeypadUseCaseProvider;

  private final Provider<EncryptByteArrayForClientSPlusUseCase> encryptByteArrayForClientSPlusUseCaseProvider;

  private final Provider<SPlusGetSecondEncUseCase> sPlusGetSecondEncUseCaseProvider;

  public LanteNiaResultTransformation_Factory(
      Provider<EncryptByteArrayBigScrapUseCase> encryptByteArrayBigScrapUseCaseProvider,
      Provider<EncryptByteArraySolAesUseCase> encryptByteArraySolAesUseCaseProvider,
      Provider<EncSE2ESKeypadUseCase> encSE2ESKeypadUseCaseProvider,
      Provider<EncryptByteArrayForClientSPlusUseCase> encryptByteArrayForClientSPlusUseCaseProvider,
      Provider<SPlusGetSecondEncUseCase> sPlusGetSecondEncUseCaseProvider) {
    this.encryptByteArrayBigScrapUseCaseProvider = encryptByteArrayBigScrapUseCaseProvider;
    this.encryptByteArraySolAesUseCaseProvider = encryptByteArraySolAesUseCaseProvider;
    this.encSE2ESKeypadUseCaseProvider = encSE2ESKeypadUseCaseProvider;
    this.encryptByteArrayForClientSPlusUseCaseProvider = encryptByteArrayForClientSPlusUseCaseProvider;
    this.sPlusGetSecondEncUseCaseProvider = sPlusGetSecondEncUseCaseProvider;
  }

  @Override
  public LanteNiaResultTransformation get() {
    // Each call resolves all five providers from left to right and builds a new object. Whether
    // the use cases inside are shared between calls depends only on how each provider is bound. If
    // any provider throws, the later ones are not called and nothing is built.
    return newInstance(encryptByteArrayBigScrapUseCaseProvider.get(), encryptByteArraySolAesUseCaseProvider.get(), encSE2ESKeypadUseCaseProvider.get(), encryptByteArrayForClientSPlusUseCaseProvider.get(), sPlusGetSecondEncUseCaseProvider.get());
  }

  public static LanteNiaResultTransformation_Factory create(
      Provider<EncryptByteArrayBigScrapUseCase> encryptByteArrayBigScrapUseCaseProvider,
      Provider<EncryptByteArraySolAesUseCase> encryptByteArraySolAesUseCaseProvider,
      Provider<EncSE2ESKeypadUseCase> encSE2ESKeypadUseCaseProvider,
      Provider<EncryptByteArrayForClientSPlusUseCase> encryptByteArrayForClientSPlusUseCaseProvider,
      Provider<SPlusGetSecondEncUseCase> sPlusGetSecondEncUseCaseProvider) {
    // This only wraps the constructor. No provider is called here, so no use case is created until
    // get runs.
    return new LanteNiaResultTransformation_Factory(encryptByteArrayBigScrapUseCaseProvider, encryptByteArraySolAesUseCaseProvider, encSE2ESKeypadUseCaseProvider, encryptByteArrayForClientSPlusUseCaseProvider, sPlusGetSecondEncUseCaseProvider);
  }

  public static LanteNiaResultTransformation newInstance(
      EncryptByteArrayBigScrapUseCase encryptByteArrayBigScrapUseCase,
      EncryptByteArraySolAesUseCase encryptByteArraySolAesUseCase,
      EncSE2ESKeypadUseCase encSE2ESKeypadUseCase,
      EncryptByteArrayForClientSPlusUseCase encryptByteArrayForClientSPlusUseCase,
      SPlusGetSecondEncUseCase sPlusGetSecondEncUseCase) {
    // Every parameter has a different type, so swapping two arguments fails to compile rather than
    // mixing up encryption use cases.
    return new LanteNiaResultTransformation(encryptByteArrayBigScrapUseCase, encryptByteArraySolAesUseCase, encSE2ESKeypadUseCase, encryptByteArrayForClientSPlusUseCase, sPlusGetSecondEncUseCase);
  }
}
