/*
 * Integer ids for the data-binding properties and variables of this module; 0 (_all) means that
 * every property changed.
 */
package cn.com.zalvara.module_shop;

public class BR {
  public static final int _all = 0;

  public static final int addressVM = 1;

  public static final int cartViewModel = 2;

  public static final int loadState = 3;

  public static final int model = 4;

  public static final int sp = 5;

  public static final int tipStr = 6;

  public static final int userInfo = 7;

  public static final int viewModel = 8;

}
