/*
 * Declares integer ids for layout resources as static final int constants, which javac inlines
 * into any class that reads them, so callers must be recompiled after a value changes. A private
 * constructor blocks instances, and values rise in the same order as the fields.
 */
package app.res.ids;

// Layout resource ids.
public final class LayoutIds {
    /**
     * The suffix spells the value: 0x7f0b0000 = 2130706432 + 0x0b0000 (720896) + 0 = 2131427328.
     * The remaining fields add their low hex digits to that base.
     */
    public static final int layout_7f0b0000 = 2131427328;
    public static final int layout_7f0b0001 = 2131427329;
    public static final int layout_7f0b0002 = 2131427330;
    public static final int layout_7f0b0003 = 2131427331;
    public static final int layout_7f0b0004 = 2131427332;
    public static final int layout_7f0b0005 = 2131427333;
    public static final int layout_7f0b0006 = 2131427334;
    public static final int layout_7f0b0007 = 2131427335;
    public static final int layout_7f0b0008 = 2131427336;
    public static final int layout_7f0b0009 = 2131427337;
    public static final int layout_7f0b000a = 2131427338;
    public static final int layout_7f0b000b = 2131427339;
    public static final int layout_7f0b000c = 2131427340;
    public static final int layout_7f0b000d = 2131427341;
    public static final int layout_7f0b000e = 2131427342;
    public static final int layout_7f0b000f = 2131427343;
    public static final int layout_7f0b0010 = 2131427344;
    public static final int layout_7f0b0011 = 2131427345;
    public static final int layout_7f0b0012 = 2131427346;
    public static final int layout_7f0b0013 = 2131427347;
    public static final int layout_7f0b0014 = 2131427348;
    public static final int layout_7f0b0015 = 2131427349;
    public static final int layout_7f0b0016 = 2131427350;
    public static final int layout_7f0b0017 = 2131427351;
    public static final int layout_7f0b0018 = 2131427352;
    public static final int layout_7f0b0019 = 2131427353;
    public static final int layout_7f0b001a = 2131427354;
    public static final int layout_7f0b001b = 2131427355;
    /**
     * The run 0x00 to 0x1b ends here, and the next value jumps to 0x4b (75), or 2131427403.
     */
    public static final int layout_7f0b004b = 2131427403;
    public static final int layout_7f0b00a5 = 2131427493;
    public static final int layout_7f0b00a6 = 2131427494;
    public static final int layout_7f0b00ae = 2131427502;
    public static final int layout_7f0b00af = 2131427503;
    public static final int layout_7f0b00b3 = 2131427507;
    public static final int layout_7f0b00b4 = 2131427508;
    public static final int layout_7f0b00c1 = 2131427521;
    public static final int layout_7f0b00c2 = 2131427522;
    public static final int layout_7f0b00c3 = 2131427523;
    /**
     * This is the highest layout id: 0xd0 is 208, and 2131427328 + 208 = 2131427536.
     */
    public static final int layout_7f0b00d0 = 2131427536;

    private LayoutIds() {
    }
}
