package kr.co.braterex.gachinet2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "kr.co.braterex.gachinet2";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.12.0";

  public static final int VERSION_CODE = 28;
}
