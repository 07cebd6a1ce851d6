/*
 * Holds 110 public int constants whose values share the upper half 0x7f0b, each named RES_ plus
 * its value in upper-case hex, listed in ascending order. The low halves fall into a few dense
 * blocks separated by jumps, from 0x0000 up to 0x00df. The class is final and has a private
 * constructor, so it is never instantiated and its fields are read statically.
 */
package app.res;

// @formatter:off
public final class ResourceIdsThree {
    /**
     * 0x7f0b0000 through 0x7f0b001b climb by one without a break, 28 values; 0x7f0b0000 is
     * 2131427328 in decimal.
     */
    public static final int    RES_7F0B0000    = 0x7f0b0000;
    public static final int    RES_7F0B0001    = 0x7f0b0001;
    public static final int    RES_7F0B0002    = 0x7f0b0002;
    public static final int    RES_7F0B0003    = 0x7f0b0003;
    public static final int    RES_7F0B0004    = 0x7f0b0004;
    public static final int    RES_7F0B0005    = 0x7f0b0005;
    public static final int    RES_7F0B0006    = 0x7f0b0006;
    public static final int    RES_7F0B0007    = 0x7f0b0007;
    public static final int    RES_7F0B0008    = 0x7f0b0008;
    public static final int    RES_7F0B0009    = 0x7f0b0009;
    public static final int    RES_7F0B000A    = 0x7f0b000a;
    public static final int    RES_7F0B000B    = 0x7f0b000b;
    public static final int    RES_7F0B000C    = 0x7f0b000c;
    public static final int    RES_7F0B000D    = 0x7f0b000d;
    public static final int    RES_7F0B000E    = 0x7f0b000e;
    public static final int    RES_7F0B000F    = 0x7f0b000f;
    public static final int    RES_7F0B0010    = 0x7f0b0010;
    public static final int    RES_7F0B0011    = 0x7f0b0011;
    public static final int    RES_7F0B0012    = 0x7f0b0012;
    public static final int    RES_7F0B0013    = 0x7f0b0013;
    public static final int    RES_7F0B0014    = 0x7f0b0014;
    public static final int    RES_7F0B0015    = 0x7f0b0015;
    public static final int    RES_7F0B0016    = 0x7f0b0016;
    public static final int    RES_7F0B0017    = 0x7f0b0017;
    public static final int    RES_7F0B0018    = 0x7f0b0018;
    public static final int    RES_7F0B0019    = 0x7f0b0019;
    public static final int    RES_7F0B001A    = 0x7f0b001a;
    public static final int    RES_7F0B001B    = 0x7f0b001b;
    /**
     * The values jump from 0x7f0b001b to 0x7f0b004b, a gap of 0x30 (48), then run by one through
     * 0x7f0b005a, 16 values.
     */
    public static final int    RES_7F0B004B    = 0x7f0b004b;
    public static final int    RES_7F0B004C    = 0x7f0b004c;
    public static final int    RES_7F0B004D    = 0x7f0b004d;
    public static final int    RES_7F0B004E    = 0x7f0b004e;
    public static final int    RES_7F0B004F    = 0x7f0b004f;
    public static final int    RES_7F0B0050    = 0x7f0b0050;
    public static final int    RES_7F0B0051    = 0x7f0b0051;
    public static final int    RES_7F0B0052    = 0x7f0b0052;
    public static final int    RES_7F0B0053    = 0x7f0b0053;
    public static final int    RES_7F0B0054    = 0x7f0b0054;
    public static final int    RES_7F0B0055    = 0x7f0b0055;
    public static final int    RES_7F0B0056    = 0x7f0b0056;
    public static final int    RES_7F0B0057    = 0x7f0b0057;
    public static final int    RES_7F0B0058    = 0x7f0b0058;
    public static final int    RES_7F0B0059    = 0x7f0b0059;
    public static final int    RES_7F0B005A    = 0x7f0b005a;
    /**
     * A jump of 0x1a (26) leads to 0x7f0b0074. From there the values run by one to 0x7f0b0081, 14
     * values, and then 0x7f0b0082 is stepped over.
     */
    public static final int    RES_7F0B0074    = 0x7f0b0074;
    public static final int    RES_7F0B0075    = 0x7f0b0075;
    public static final int    RES_7F0B0076    = 0x7f0b0076;
    public static final int    RES_7F0B0077    = 0x7f0b0077;
    public static final int    RES_7F0B0078    = 0x7f0b0078;
    public static final int    RES_7F0B0079    = 0x7f0b0079;
    public static final int    RES_7F0B007A    = 0x7f0b007a;
    public static final int    RES_7F0B007B    = 0x7f0b007b;
    public static final int    RES_7F0B007C    = 0x7f0b007c;
    public static final int    RES_7F0B007D    = 0x7f0b007d;
    public static final int    RES_7F0B007E    = 0x7f0b007e;
    public static final int    RES_7F0B007F    = 0x7f0b007f;
    public static final int    RES_7F0B0080    = 0x7f0b0080;
    public static final int    RES_7F0B0081    = 0x7f0b0081;
    /**
     * 0x7f0b0083 starts a 28-value run that climbs by one to 0x7f0b009e, tying the opening run as
     * the longest in this class.
     */
    public static final int    RES_7F0B0083    = 0x7f0b0083;
    public static final int    RES_7F0B0084    = 0x7f0b0084;
    public static final int    RES_7F0B0085    = 0x7f0b0085;
    public static final int    RES_7F0B0086    = 0x7f0b0086;
    public static final int    RES_7F0B0087    = 0x7f0b0087;
    public static final int    RES_7F0B0088    = 0x7f0b0088;
    public static final int    RES_7F0B0089    = 0x7f0b0089;
    public static final int    RES_7F0B008A    = 0x7f0b008a;
    public static final int    RES_7F0B008B    = 0x7f0b008b;
    public static final int    RES_7F0B008C    = 0x7f0b008c;
    public static final int    RES_7F0B008D    = 0x7f0b008d;
    public static final int    RES_7F0B008E    = 0x7f0b008e;
    public static final int    RES_7F0B008F    = 0x7f0b008f;
    public static final int    RES_7F0B0090    = 0x7f0b0090;
    public static final int    RES_7F0B0091    = 0x7f0b0091;
    public static final int    RES_7F0B0092    = 0x7f0b0092;
    public static final int    RES_7F0B0093    = 0x7f0b0093;
    public static final int    RES_7F0B0094    = 0x7f0b0094;
    public static final int    RES_7F0B0095    = 0x7f0b0095;
    public static final int    RES_7F0B0096    = 0x7f0b0096;
    public static final int    RES_7F0B0097    = 0x7f0b0097;
    public static final int    RES_7F0B0098    = 0x7f0b0098;
    public static final int    RES_7F0B0099    = 0x7f0b0099;
    public static final int    RES_7F0B009A    = 0x7f0b009a;
    public static final int    RES_7F0B009B    = 0x7f0b009b;
    public static final int    RES_7F0B009C    = 0x7f0b009c;
    public static final int    RES_7F0B009D    = 0x7f0b009d;
    public static final int    RES_7F0B009E    = 0x7f0b009e;
    /**
     * Past 0x9e the values come in pairs: 0xa5 and 0xa6, 0xae and 0xaf, 0xb3 and 0xb4.
     */
    public static final int    RES_7F0B00A5    = 0x7f0b00a5;
    public static final int    RES_7F0B00A6    = 0x7f0b00a6;
    public static final int    RES_7F0B00AE    = 0x7f0b00ae;
    public static final int    RES_7F0B00AF    = 0x7f0b00af;
    public static final int    RES_7F0B00B3    = 0x7f0b00b3;
    public static final int    RES_7F0B00B4    = 0x7f0b00b4;
    /**
     * 0xc1 to 0xc3 run by one, followed by a jump of 0x0d (13) to the next block.
     */
    public static final int    RES_7F0B00C1    = 0x7f0b00c1;
    public static final int    RES_7F0B00C2    = 0x7f0b00c2;
    public static final int    RES_7F0B00C3    = 0x7f0b00c3;
    /**
     * 0x7f0b00d0 to 0x7f0b00d4 run by one. Only 0xd5 is stepped over before the final run,
     * 0x7f0b00d6 to 0x7f0b00df, ten values.
     */
    public static final int    RES_7F0B00D0    = 0x7f0b00d0;
    public static final int    RES_7F0B00D1    = 0x7f0b00d1;
    public static final int    RES_7F0B00D2    = 0x7f0b00d2;
    public static final int    RES_7F0B00D3    = 0x7f0b00d3;
    public static final int    RES_7F0B00D4    = 0x7f0b00d4;
    public static final int    RES_7F0B00D6    = 0x7f0b00d6;
    public static final int    RES_7F0B00D7    = 0x7f0b00d7;
    public static final int    RES_7F0B00D8    = 0x7f0b00d8;
    public static final int    RES_7F0B00D9    = 0x7f0b00d9;
    public static final int    RES_7F0B00DA    = 0x7f0b00da;
    public static final int    RES_7F0B00DB    = 0x7f0b00db;
    public static final int    RES_7F0B00DC    = 0x7f0b00dc;
    public static final int    RES_7F0B00DD    = 0x7f0b00dd;
    public static final int    RES_7F0B00DE    = 0x7f0b00de;
    /**
     * 0x7f0b00df is the largest value here. A constant added above it belongs after this one so
     * that the ascending order holds.
     */
    public static final int    RES_7F0B00DF    = 0x7f0b00df;

    /**
     * Private constructor: nothing outside the class can instantiate it, and the final class
     * declaration also rules out subclasses.
     */
    private ResourceIdsThree() {
    }
}
// @formatter:on
