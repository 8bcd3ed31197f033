package cn.com.zalvara.lib_service;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f05002e;

    public static final int purple_200 = 0x7f0502c8;

    public static final int purple_500 = 0x7f0502c9;

    public static final int purple_700 = 0x7f0502ca;

    public static final int teal_200 = 0x7f0502dd;

    public static final int teal_700 = 0x7f0502de;

    public static final int white = 0x7f050302;

    private color() {
    }
  }

  public static final class mipmap {
    public static final int img_placeholder = 0x7f0e0023;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f120027;

    public static final int no_location_result = 0x7f1200ea;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_智慧社区站长端 = 0x7f13027e;

    private style() {
    }
  }
}
