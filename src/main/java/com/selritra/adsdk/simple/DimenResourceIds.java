/*
 * Exposes eighteen dimension resource ids as int constants, each set once in the static
 * initializer from ResourceLookup.getIdentifier against RT.application. The constants are static
 * final but not compile-time literals, so their values are fixed on first use of the class and
 * never reread. RT.application must already be set when the class is first touched, because its
 * value at that moment is what every lookup receives.
 */
package com.selritra.adsdk.simple;

import com.selritra.adsdk.simple.runtime.RT;

/**
 * Dimension resource ids, looked up by name when the class is loaded.
 */
public final class DimenResourceIds {
    /**
     * Each field name equals the resource name string passed for it below; the string, not the
     * field name, decides which dimension is found, so renaming a field alone leaves it bound to
     * the old resource.
     */
    public static final int mf_image_portrait_small_width;
    public static final int mf_float_offer_width;
    public static final int mf_image_portrait_width;
    public static final int mf_image_feed_middle_height;
    public static final int mf_image_chat_middle_height;
    public static final int activity_vertical_margin;
    public static final int mf_float_offer_height;
    public static final int mf_image_game_icon_height;
    public static final int mf_image_portrait_height;
    public static final int activity_horizontal_margin;
    public static final int mf_image_activity_width;
    public static final int mf_image_chat_middle_width;
    public static final int mf_float_title_height;
    public static final int mf_dialog_button_height;
    public static final int mf_image_activity_height;
    public static final int mf_image_feed_middle_width;
    public static final int mf_image_portrait_small_height;
    public static final int mf_image_game_icon_width;

    static {
        // All lookups use type "dimen"; a name the application lacks is not detected here, and
        // whatever ResourceLookup returns for it is stored as the constant. The eighteen
        // assignments are independent, so their order does not matter.
        mf_image_portrait_small_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_portrait_small_width");
        mf_float_offer_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_float_offer_width");
        mf_image_portrait_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_portrait_width");
        mf_image_feed_middle_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_feed_middle_height");
        mf_image_chat_middle_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_chat_middle_height");
        activity_vertical_margin = ResourceLookup.getIdentifier(RT.application, "dimen", "activity_vertical_margin");
        mf_float_offer_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_float_offer_height");
        mf_image_game_icon_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_game_icon_height");
        mf_image_portrait_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_portrait_height");
        activity_horizontal_margin = ResourceLookup.getIdentifier(RT.application, "dimen", "activity_horizontal_margin");
        mf_image_activity_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_activity_width");
        mf_image_chat_middle_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_chat_middle_width");
        mf_float_title_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_float_title_height");
        mf_dialog_button_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_dialog_button_height");
        mf_image_activity_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_activity_height");
        mf_image_feed_middle_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_feed_middle_width");
        mf_image_portrait_small_height = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_portrait_small_height");
        mf_image_game_icon_width = ResourceLookup.getIdentifier(RT.application, "dimen", "mf_image_game_icon_width");
    }
}
