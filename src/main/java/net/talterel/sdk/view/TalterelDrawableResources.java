/*
 * A flat copy of the twelve drawable IDs in R.drawable, with matching values. The constants are
 * sorted by name, and that order also runs by number from 0x7f020000 to 0x7f02000b, one entry per
 * step with no gaps, so name order and numeric order agree here.
 */
package net.talterel.sdk.view;

public final class TalterelDrawableResources {
    public static final int talterel_arrow_down = 0x7f020000;
    public static final int talterel_arrow_up = 0x7f020001;
    public static final int talterel_background = 0x7f020002;
    public static final int talterel_blank_icon = 0x7f020003;
    public static final int talterel_detail_close_button = 0x7f020004;
    public static final int talterel_icon = 0x7f020005;
    public static final int talterel_install_button = 0x7f020006;
    public static final int talterel_installed_button = 0x7f020007;
    public static final int talterel_list_item = 0x7f020008;
    public static final int talterel_money = 0x7f020009;
    public static final int talterel_point = 0x7f02000a;
    public static final int talterel_selected_background = 0x7f02000b;
}
