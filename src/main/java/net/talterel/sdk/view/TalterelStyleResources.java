/*
 * A flat copy of the three style IDs in R.style, entries 0 to 2 of the 0x7f07 type.
 */
package net.talterel.sdk.view;

public final class TalterelStyleResources {
    public static final int talterel_Animation = 0x7f070000;
    public static final int talterel_Animation_UpDownActivity = 0x7f070001;
    public static final int talterel_updown_theme = 0x7f070002;
}
