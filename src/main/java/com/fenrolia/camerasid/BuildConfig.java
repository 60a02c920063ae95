package com.fenrolia.camerasid;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenrolia.camerasid";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "7.0";
  public static final String ADMOB_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
  public static final String ADMOB_INTER = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";
  public static final String ADMOB_NATIVE = "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_UNIT_ID";
  public static final String ADMOB_OPEN_APP = "ca-app-pub-XXXXXXXXXXXXXXXX/OPEN_APP_UNIT_ID";
}
