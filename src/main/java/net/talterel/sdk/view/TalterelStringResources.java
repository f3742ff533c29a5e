/*
 * Integer IDs for the 18 string resources of the SDK's list and detail screens, matching R.string
 * entry for entry. The values run from 0x7f060000 through 0x7f060011 without gaps and are listed
 * by name, not by number.
 */
package net.talterel.sdk.view;

public final class TalterelStringResources {
    /**
     * Although it is named for a duration, this is a string-table entry, so it is read as text and
     * must be parsed before it can be used as a number.
     */
    public static final int talterel_activity_animation_duration = 0x7f060011;
    public static final int talterel_appname = 0x7f060000;
    public static final int talterel_detail_view_close_button = 0x7f060010;
    public static final int talterel_detail_view_conversion_title_label = 0x7f06000d;
    public static final int talterel_detail_view_description_title_label = 0x7f06000e;
    public static final int talterel_detail_view_detail_title_label = 0x7f06000f;
    /**
     * The error dialog title is entry 0x09, and its three messages follow at 0x0a to 0x0c.
     */
    public static final int talterel_list_view_error_dialog_msg_init_network = 0x7f06000a;
    public static final int talterel_list_view_error_dialog_msg_network = 0x7f06000b;
    public static final int talterel_list_view_error_dialog_msg_security = 0x7f06000c;
    public static final int talterel_list_view_error_dialog_title = 0x7f060009;
    public static final int talterel_list_view_footer_text_view = 0x7f060002;
    public static final int talterel_list_view_footer_text_view_no_data = 0x7f060003;
    public static final int talterel_list_view_header_text_view = 0x7f060001;
    public static final int talterel_list_view_install_button = 0x7f060007;
    public static final int talterel_list_view_installed_button = 0x7f060008;
    public static final int talterel_list_view_point_text_view = 0x7f060006;
    public static final int talterel_list_view_price_text_view = 0x7f060004;
    public static final int talterel_list_view_price_text_view_free = 0x7f060005;
}
