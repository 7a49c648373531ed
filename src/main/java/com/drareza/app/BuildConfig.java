package com.drareza.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.drareza.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "chinaGoogle";

  public static final int VERSION_CODE = 203;

  public static final String VERSION_NAME = "2.0.0.1";

  public static final String FLAVOR_channel = "google";

  public static final String FLAVOR_region = "china";
}
