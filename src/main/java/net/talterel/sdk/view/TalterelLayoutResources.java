/*
 * A flat copy of the four layout IDs in R.layout, entries 0 to 3 of the 0x7f03 type, sorted by
 * name.
 */
package net.talterel.sdk.view;

public final class TalterelLayoutResources {
    public static final int talterel_view_detail = 0x7f030000;
    public static final int talterel_view_footer = 0x7f030001;
    public static final int talterel_view_header = 0x7f030002;
    public static final int talterel_view_list = 0x7f030003;
}
