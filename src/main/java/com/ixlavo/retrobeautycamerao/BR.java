/*
 * Integer ids for binding variables; ActivityMainBindingImpl.setVariable compares the incoming id
 * with page and vm and returns false for any other id.
 */
package com.ixlavo.retrobeautycamerao;

/**
 * Variable ids of the bindings (setVariable), as the bindings and the CommonAdapter callers use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int selectedItem = 3;

  public static final int listener = 10;

  public static final int onclickAdd = 11;

  public static final int page = 12;

  public static final int selectedFilter = 14;

  public static final int viewModel = 17;

  public static final int vm = 18;
}
