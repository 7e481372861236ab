package com.selrilia.supersol.presentation;

/**
 * Ids of the binding variables of this module's layouts, as data binding generates them: _all is 0, the others
 * follow in name order (the names DataBinderMapperImpl.convertBrIdToString gives for them).
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int headTitleText = 2;

  public static final int inputLength = 3;

  public static final int item = 4;

  public static final int loginViewModel = 5;

  public static final int message = 6;

  public static final int model = 7;

  public static final int no = 8;

  public static final int onCloseClick = 9;

  public static final int textAppearance = 10;

  public static final int title = 11;

  public static final int titleUiText = 12;

  public static final int view = 13;

  public static final int viewModel = 14;
}
