package com.selrilia.supersol.presentation.ui.inbox.memo;

import dagger.Module;

import unnamed.MemoViewModelModule;

/**
 * The names under which unnamed.SuperSolComponents lists MemoViewModel's modules: its key and its map entry are
 * unnamed.MemoViewModelModule's.
 */
public final class MemoViewModel_HiltModules {
  private MemoViewModel_HiltModules() {
  }

  @Module(includes = MemoViewModelModule.MemoViewModelBindsModule.class)
  public static final class BindsModule {
    private BindsModule() {
    }
  }

  @Module(includes = MemoViewModelModule.MemoStringSetModule.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
