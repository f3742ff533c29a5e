/*
 * Integer IDs for 33 view resources from the SDK's detail and list screens, one constant for each
 * entry in R.id with the same value. The detail_view entries take 0x7f080014 through 0x7f080025
 * and the list_view entries take 0x7f080026 through 0x7f080034, and each block has no gaps. The
 * constants are sorted by name, so numeric order is not kept.
 */
package net.talterel.sdk.view;

public final class TalterelIdResources {
    public static final int talterel_detail_view_appIcon = 0x7f080014;
    public static final int talterel_detail_view_appName = 0x7f080015;
    public static final int talterel_detail_view_arrow_down = 0x7f08001b;
    public static final int talterel_detail_view_arrow_up = 0x7f08001a;
    public static final int talterel_detail_view_category = 0x7f080017;
    public static final int talterel_detail_view_close_button = 0x7f080025;
    public static final int talterel_detail_view_conversionEditText = 0x7f080020;
    public static final int talterel_detail_view_conversion_title_label = 0x7f08001f;
    public static final int talterel_detail_view_descriptionEditText = 0x7f080022;
    public static final int talterel_detail_view_description_title_label = 0x7f080021;
    public static final int talterel_detail_view_detailEditText = 0x7f080024;
    public static final int talterel_detail_view_detail_title_label = 0x7f080023;
    public static final int talterel_detail_view_install_button = 0x7f080018;
    public static final int talterel_detail_view_marketName = 0x7f080016;
    public static final int talterel_detail_view_point = 0x7f08001e;
    public static final int talterel_detail_view_point_imageView = 0x7f08001d;
    public static final int talterel_detail_view_price = 0x7f08001c;
    public static final int talterel_detail_view_price_imageView = 0x7f080019;
    public static final int talterel_list_view = 0x7f08002c;
    /**
     * FooterTextView and HeaderTextView sort ahead of appIcon because uppercase letters come
     * before lowercase letters in character order.
     */
    public static final int talterel_list_view_FooterTextView = 0x7f080027;
    public static final int talterel_list_view_HeaderTextView = 0x7f08002a;
    public static final int talterel_list_view_appIcon = 0x7f08002d;
    public static final int talterel_list_view_appName = 0x7f08002e;
    public static final int talterel_list_view_arrow_down = 0x7f080033;
    public static final int talterel_list_view_arrow_up = 0x7f080032;
    public static final int talterel_list_view_description = 0x7f08002f;
    public static final int talterel_list_view_footer = 0x7f080026;
    public static final int talterel_list_view_footer_progressbar = 0x7f080028;
    public static final int talterel_list_view_header = 0x7f080029;
    public static final int talterel_list_view_header_progressbar = 0x7f08002b;
    /**
     * The same name in TalterelStringResources holds 0x7f060007, a string ID, and
     * talterel_detail_view_close_button is shared the same way; the paired values belong to
     * different resource types and cannot stand in for each other.
     */
    public static final int talterel_list_view_install_button = 0x7f080034;
    public static final int talterel_list_view_price = 0x7f080031;
    public static final int talterel_list_view_price_icon = 0x7f080030;
}
