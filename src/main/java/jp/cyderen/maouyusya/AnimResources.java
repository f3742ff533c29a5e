/*
 * Integer IDs for four activity open and close transition animations, with the same values as
 * R.anim and TalterelAnimResources.
 */
package jp.cyderen.maouyusya;

public final class AnimResources {
    public static final int talterel_activity_close_enter = 0x7f040000;
    public static final int talterel_activity_close_exit = 0x7f040001;
    public static final int talterel_activity_open_enter = 0x7f040002;
    public static final int talterel_activity_open_exit = 0x7f040003;
}
