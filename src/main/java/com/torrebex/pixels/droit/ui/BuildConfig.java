package com.torrebex.pixels.droit.ui;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("false");
}
