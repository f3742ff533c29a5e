package jp.cyderen.maouyusya;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
