package cn.com.zalvara.module_shop;

/**
 * These ids are the same as in the lib_service BR. The address bindings compare against _all to
 * mark the included title dirty.
 */
public class BR {
  public static final int _all;

  public static final int addressVM;

  public static final int cartViewModel;

  public static final int loadState;

  public static final int model;

  public static final int sp;

  public static final int tipStr;

  public static final int userInfo;

  public static final int viewModel;

  static {
    _all = 0;

    addressVM = 1;

    cartViewModel = 2;

    loadState = 3;

    model = 4;

    sp = 5;

    tipStr = 6;

    userInfo = 7;

    viewModel = 8;
  }
}
