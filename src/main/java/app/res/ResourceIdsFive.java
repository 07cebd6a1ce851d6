/*
 * Holds 99 public int constants on a final class that cannot be instantiated, each named RES_ plus
 * the upper-case hex of its own value, so RES_7F0F000A equals 0x7f0f000a. Every value shares the
 * upper half 0x7f0f, and the declarations run in ascending order with gaps, so a name suffix is a
 * label and not a dense index. As static final ints set from literals they are compile-time
 * constants that the Java compiler copies into each class that reads them, so those classes must
 * be recompiled to see a changed value. The formatter-off and formatter-on markers ask formatters
 * that honor them to leave the aligned columns alone.
 */
package app.res;

// @formatter:off
public final class ResourceIdsFive {
    /**
     * The first 27 constants, from here through RES_7F0F001A, step by exactly one, so the low half
     * runs 0 to 26 with no break; in decimal 0x7f0f0000 is 2131689472, which helps when one of
     * these shows up in a log as a plain int.
     */
    public static final int    RES_7F0F0000    = 0x7f0f0000;
    public static final int    RES_7F0F0001    = 0x7f0f0001;
    public static final int    RES_7F0F0002    = 0x7f0f0002;
    public static final int    RES_7F0F0003    = 0x7f0f0003;
    public static final int    RES_7F0F0004    = 0x7f0f0004;
    public static final int    RES_7F0F0005    = 0x7f0f0005;
    public static final int    RES_7F0F0006    = 0x7f0f0006;
    public static final int    RES_7F0F0007    = 0x7f0f0007;
    public static final int    RES_7F0F0008    = 0x7f0f0008;
    public static final int    RES_7F0F0009    = 0x7f0f0009;
    public static final int    RES_7F0F000A    = 0x7f0f000a;
    public static final int    RES_7F0F000B    = 0x7f0f000b;
    public static final int    RES_7F0F000C    = 0x7f0f000c;
    public static final int    RES_7F0F000D    = 0x7f0f000d;
    public static final int    RES_7F0F000E    = 0x7f0f000e;
    public static final int    RES_7F0F000F    = 0x7f0f000f;
    public static final int    RES_7F0F0010    = 0x7f0f0010;
    public static final int    RES_7F0F0011    = 0x7f0f0011;
    public static final int    RES_7F0F0012    = 0x7f0f0012;
    public static final int    RES_7F0F0013    = 0x7f0f0013;
    public static final int    RES_7F0F0014    = 0x7f0f0014;
    public static final int    RES_7F0F0015    = 0x7f0f0015;
    public static final int    RES_7F0F0016    = 0x7f0f0016;
    public static final int    RES_7F0F0017    = 0x7f0f0017;
    public static final int    RES_7F0F0018    = 0x7f0f0018;
    public static final int    RES_7F0F0019    = 0x7f0f0019;
    public static final int    RES_7F0F001A    = 0x7f0f001a;
    /**
     * The values jump from 0x7f0f001a to 0x7f0f0020 and then come in short runs: 0x26 and 0x27,
     * 0x2a to 0x2c, then 0x2e and 0x2f. A constant added in this stretch has to go where its value
     * falls so that the order stays ascending.
     */
    public static final int    RES_7F0F0020    = 0x7f0f0020;
    public static final int    RES_7F0F0026    = 0x7f0f0026;
    public static final int    RES_7F0F0027    = 0x7f0f0027;
    public static final int    RES_7F0F002A    = 0x7f0f002a;
    public static final int    RES_7F0F002B    = 0x7f0f002b;
    public static final int    RES_7F0F002C    = 0x7f0f002c;
    public static final int    RES_7F0F002E    = 0x7f0f002e;
    public static final int    RES_7F0F002F    = 0x7f0f002f;
    /**
     * After 0x7f0f002f the values jump to 0x7f0f004c and step by one to 0x7f0f004f; then 0x60,
     * 0x62 and 0x67 each stand alone.
     */
    public static final int    RES_7F0F004C    = 0x7f0f004c;
    public static final int    RES_7F0F004D    = 0x7f0f004d;
    public static final int    RES_7F0F004E    = 0x7f0f004e;
    public static final int    RES_7F0F004F    = 0x7f0f004f;
    public static final int    RES_7F0F0060    = 0x7f0f0060;
    public static final int    RES_7F0F0062    = 0x7f0f0062;
    public static final int    RES_7F0F0067    = 0x7f0f0067;
    /**
     * From 0x7f0f006d the values rise by one to 0x7f0f007b, and then 0x7f0f007c is stepped over.
     */
    public static final int    RES_7F0F006D    = 0x7f0f006d;
    public static final int    RES_7F0F006E    = 0x7f0f006e;
    public static final int    RES_7F0F006F    = 0x7f0f006f;
    public static final int    RES_7F0F0070    = 0x7f0f0070;
    public static final int    RES_7F0F0071    = 0x7f0f0071;
    public static final int    RES_7F0F0072    = 0x7f0f0072;
    public static final int    RES_7F0F0073    = 0x7f0f0073;
    public static final int    RES_7F0F0074    = 0x7f0f0074;
    public static final int    RES_7F0F0075    = 0x7f0f0075;
    public static final int    RES_7F0F0076    = 0x7f0f0076;
    public static final int    RES_7F0F0077    = 0x7f0f0077;
    public static final int    RES_7F0F0078    = 0x7f0f0078;
    public static final int    RES_7F0F0079    = 0x7f0f0079;
    public static final int    RES_7F0F007A    = 0x7f0f007a;
    public static final int    RES_7F0F007B    = 0x7f0f007b;
    /**
     * 0x7f0f007d starts the longest unbroken run in this class: 35 values by one, up to
     * 0x7f0f009f.
     */
    public static final int    RES_7F0F007D    = 0x7f0f007d;
    public static final int    RES_7F0F007E    = 0x7f0f007e;
    public static final int    RES_7F0F007F    = 0x7f0f007f;
    public static final int    RES_7F0F0080    = 0x7f0f0080;
    public static final int    RES_7F0F0081    = 0x7f0f0081;
    public static final int    RES_7F0F0082    = 0x7f0f0082;
    public static final int    RES_7F0F0083    = 0x7f0f0083;
    public static final int    RES_7F0F0084    = 0x7f0f0084;
    public static final int    RES_7F0F0085    = 0x7f0f0085;
    public static final int    RES_7F0F0086    = 0x7f0f0086;
    public static final int    RES_7F0F0087    = 0x7f0f0087;
    public static final int    RES_7F0F0088    = 0x7f0f0088;
    public static final int    RES_7F0F0089    = 0x7f0f0089;
    public static final int    RES_7F0F008A    = 0x7f0f008a;
    public static final int    RES_7F0F008B    = 0x7f0f008b;
    public static final int    RES_7F0F008C    = 0x7f0f008c;
    public static final int    RES_7F0F008D    = 0x7f0f008d;
    public static final int    RES_7F0F008E    = 0x7f0f008e;
    public static final int    RES_7F0F008F    = 0x7f0f008f;
    public static final int    RES_7F0F0090    = 0x7f0f0090;
    public static final int    RES_7F0F0091    = 0x7f0f0091;
    public static final int    RES_7F0F0092    = 0x7f0f0092;
    public static final int    RES_7F0F0093    = 0x7f0f0093;
    public static final int    RES_7F0F0094    = 0x7f0f0094;
    public static final int    RES_7F0F0095    = 0x7f0f0095;
    public static final int    RES_7F0F0096    = 0x7f0f0096;
    public static final int    RES_7F0F0097    = 0x7f0f0097;
    public static final int    RES_7F0F0098    = 0x7f0f0098;
    public static final int    RES_7F0F0099    = 0x7f0f0099;
    public static final int    RES_7F0F009A    = 0x7f0f009a;
    public static final int    RES_7F0F009B    = 0x7f0f009b;
    public static final int    RES_7F0F009C    = 0x7f0f009c;
    public static final int    RES_7F0F009D    = 0x7f0f009d;
    public static final int    RES_7F0F009E    = 0x7f0f009e;
    public static final int    RES_7F0F009F    = 0x7f0f009f;
    /**
     * After 0x7f0f009f the values skip to 0x7f0f00ab and run by one through 0x7f0f00af.
     */
    public static final int    RES_7F0F00AB    = 0x7f0f00ab;
    public static final int    RES_7F0F00AC    = 0x7f0f00ac;
    public static final int    RES_7F0F00AD    = 0x7f0f00ad;
    public static final int    RES_7F0F00AE    = 0x7f0f00ae;
    public static final int    RES_7F0F00AF    = 0x7f0f00af;
    /**
     * 0x7f0f00c7 and 0x7f0f00cc stand apart from the rest, and 0x7f0f00cc is the largest value
     * here, so any constant with a higher low half belongs at the end of the list.
     */
    public static final int    RES_7F0F00C7    = 0x7f0f00c7;
    public static final int    RES_7F0F00CC    = 0x7f0f00cc;

    /**
     * Private and empty, so no outside code can create an instance; with the class also final, the
     * only use left is static access through the class name.
     */
    private ResourceIdsFive() {
    }
}
// @formatter:on
