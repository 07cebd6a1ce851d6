/*
 * Holds 21 int constants that share the upper half 0x7f09, each named RES_ plus its upper-case hex
 * value and listed in ascending order from 0x7f090000 to 0x7f090016; the class is final and cannot
 * be instantiated.
 */
package app.res;

// @formatter:off
public final class ResourceIdsTwo {
    public static final int    RES_7F090000    = 0x7f090000;
    public static final int    RES_7F090001    = 0x7f090001;
    public static final int    RES_7F090002    = 0x7f090002;
    public static final int    RES_7F090003    = 0x7f090003;
    public static final int    RES_7F090004    = 0x7f090004;
    /**
     * 0x7f090005 is stepped over here, and 0x7f090009 after 0x7f090008, so a name suffix cannot be
     * used as an index.
     */
    public static final int    RES_7F090006    = 0x7f090006;
    public static final int    RES_7F090007    = 0x7f090007;
    public static final int    RES_7F090008    = 0x7f090008;
    /**
     * From 0x7f09000a the values climb by one to 0x7f090016, 13 values.
     */
    public static final int    RES_7F09000A    = 0x7f09000a;
    public static final int    RES_7F09000B    = 0x7f09000b;
    public static final int    RES_7F09000C    = 0x7f09000c;
    public static final int    RES_7F09000D    = 0x7f09000d;
    public static final int    RES_7F09000E    = 0x7f09000e;
    public static final int    RES_7F09000F    = 0x7f09000f;
    public static final int    RES_7F090010    = 0x7f090010;
    public static final int    RES_7F090011    = 0x7f090011;
    public static final int    RES_7F090012    = 0x7f090012;
    public static final int    RES_7F090013    = 0x7f090013;
    public static final int    RES_7F090014    = 0x7f090014;
    public static final int    RES_7F090015    = 0x7f090015;
    public static final int    RES_7F090016    = 0x7f090016;

    private ResourceIdsTwo() {
    }
}
// @formatter:on
