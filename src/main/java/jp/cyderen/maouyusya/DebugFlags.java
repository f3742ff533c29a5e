/*
 * A single constant switch for debug-only code, set to false, so any branch guarded by it never
 * runs.
 */
package jp.cyderen.maouyusya;

public final class DebugFlags {
  /**
    * デバッグ用の処理を有効にするフラグ.
    */
  public static final boolean DEBUG = false;
}
