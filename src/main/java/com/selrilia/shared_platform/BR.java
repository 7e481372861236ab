package com.selrilia.shared_platform;

/**
 * Ids of the data binding variables of this package's layouts (what the data binding compiler would
 * generate: _all first, then the variable names in order).
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int no = 2;

  public static final int title = 3;

  public static final int view = 4;

  public static final int viewModel = 5;
}
