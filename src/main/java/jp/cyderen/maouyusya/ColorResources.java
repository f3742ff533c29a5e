/*
 * Integer IDs for 32 color resources: SDK view colors, sign-in button text colors and wallet theme
 * colors. Each is an Android resource ID, with 0x7f in the top byte for the app package, 0x05 in
 * the next byte for this resource type, and the entry in the low 16 bits. Together the entries
 * fill 0x7f050000 through 0x7f05001f with no gap or repeat, but they are listed by name group, not
 * by number.
 */
package jp.cyderen.maouyusya;

public final class ColorResources {
    /**
     * These five talterel entries have the same values as R.color and TalterelColorResources, so
     * all three copies must change together.
     */
    public static final int talterel_background_color = 0x7f050000;
    public static final int talterel_button_text_color = 0x7f050003;
    public static final int talterel_header_footer_text_color = 0x7f050004;
    public static final int talterel_selected_color = 0x7f050001;
    public static final int talterel_text_color = 0x7f050002;
    public static final int common_action_bar_splitter = 0x7f05000e;
    public static final int common_signin_btn_dark_text_default = 0x7f050005;
    public static final int common_signin_btn_dark_text_disabled = 0x7f050007;
    public static final int common_signin_btn_dark_text_focused = 0x7f050008;
    public static final int common_signin_btn_dark_text_pressed = 0x7f050006;
    public static final int common_signin_btn_default_background = 0x7f05000d;
    public static final int common_signin_btn_light_text_default = 0x7f050009;
    public static final int common_signin_btn_light_text_disabled = 0x7f05000b;
    public static final int common_signin_btn_light_text_focused = 0x7f05000c;
    public static final int common_signin_btn_light_text_pressed = 0x7f05000a;
    /**
     * text_dark and text_light are the only common_signin entries with no state suffix, and they
     * take entries 0x1c and 0x1d, inside the wallet block's numbers.
     */
    public static final int common_signin_btn_text_dark = 0x7f05001c;
    public static final int common_signin_btn_text_light = 0x7f05001d;
    public static final int wallet_bright_foreground_disabled_holo_light = 0x7f050014;
    public static final int wallet_bright_foreground_holo_dark = 0x7f05000f;
    public static final int wallet_bright_foreground_holo_light = 0x7f050015;
    public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f050011;
    public static final int wallet_dim_foreground_holo_dark = 0x7f050010;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f050013;
    public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f050012;
    public static final int wallet_highlighted_text_holo_dark = 0x7f050019;
    public static final int wallet_highlighted_text_holo_light = 0x7f050018;
    public static final int wallet_hint_foreground_holo_dark = 0x7f050017;
    public static final int wallet_hint_foreground_holo_light = 0x7f050016;
    public static final int wallet_holo_blue_light = 0x7f05001a;
    public static final int wallet_link_text_light = 0x7f05001b;
    public static final int wallet_primary_text_holo_light = 0x7f05001e;
    public static final int wallet_secondary_text_holo_dark = 0x7f05001f;
}
