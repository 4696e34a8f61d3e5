package com.zenletia.ttsindonesia2018;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
