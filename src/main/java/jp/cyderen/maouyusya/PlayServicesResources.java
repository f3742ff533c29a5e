/*
 * Resource ID named for the Google Play services version, with type byte 0x09.
 */
package jp.cyderen.maouyusya;

public final class PlayServicesResources {
  public static final int google_play_services_version = 0x7f090000;
}
