package com.belvelix.samriddhifinance;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.belvelix.samriddhifinance";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "8.3";
  public static final boolean PLAYSTORE_MODE = false;
  public static final boolean REMOTE = false;
}
