package com.selritra.adsdk.simple;

import com.selritra.adsdk.simple.runtime.RT;

/**
 * Drawable resource ids, looked up by name when the class is loaded.
 */
public final class DrawableResourceIds {
    public static final int mf_btn_close;
    public static final int ic_launcher;
    public static final int mf_test_image;

    static {
        // Uses the same name lookup as DimenResourceIds, so RT.application must be set before this
        // class is first used.
        mf_btn_close = ResourceLookup.getIdentifier(RT.application, "drawable", "mf_btn_close");
        ic_launcher = ResourceLookup.getIdentifier(RT.application, "drawable", "ic_launcher");
        mf_test_image = ResourceLookup.getIdentifier(RT.application, "drawable", "mf_test_image");
    }
}
