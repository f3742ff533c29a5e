/*
 * A flat copy of the five IDs in R.color, also repeated in jp.cyderen.maouyusya.ColorResources;
 * they take entries 0 to 4 of the 0x7f05 type and are listed by name, not by number.
 */
package net.talterel.sdk.view;

public final class TalterelColorResources {
    public static final int talterel_background_color = 0x7f050000;
    public static final int talterel_button_text_color = 0x7f050003;
    public static final int talterel_header_footer_text_color = 0x7f050004;
    public static final int talterel_selected_color = 0x7f050001;
    public static final int talterel_text_color = 0x7f050002;
}
