package com.fenvabex.petbeachshow;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvabex.petbeachshow.uc";
  public static final String BUILD_TYPE = "release_V1";
  public static final String FLAVOR = "ucgameNone";
  public static final String FLAVOR_base_version = "ucgame";
  public static final String FLAVOR_objective_store = "none";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
