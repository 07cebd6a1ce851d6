/*
 * Declares integer ids for string resources as static final int constants, which are inlined at
 * compile time into any code that uses them. A private constructor leaves the class as a
 * namespace.
 */
package app.res.ids;

// String resource ids.
public final class StringIds {
    /**
     * The suffix spells the value: 0x7f0f0000 = 2130706432 + 0x0f0000 (983040) = 2131689472, the
     * base for the fields below.
     */
    public static final int string_7f0f0000 = 2131689472;
    public static final int string_7f0f0001 = 2131689473;
    public static final int string_7f0f0002 = 2131689474;
    public static final int string_7f0f0003 = 2131689475;
    public static final int string_7f0f0004 = 2131689476;
    public static final int string_7f0f0005 = 2131689477;
    public static final int string_7f0f0006 = 2131689478;
    public static final int string_7f0f0007 = 2131689479;
    public static final int string_7f0f0008 = 2131689480;
    public static final int string_7f0f0009 = 2131689481;
    public static final int string_7f0f000a = 2131689482;
    public static final int string_7f0f000b = 2131689483;
    public static final int string_7f0f000c = 2131689484;
    public static final int string_7f0f000d = 2131689485;
    public static final int string_7f0f000e = 2131689486;
    public static final int string_7f0f000f = 2131689487;
    public static final int string_7f0f0010 = 2131689488;
    public static final int string_7f0f0011 = 2131689489;
    public static final int string_7f0f0012 = 2131689490;
    public static final int string_7f0f0013 = 2131689491;
    public static final int string_7f0f0014 = 2131689492;
    public static final int string_7f0f0015 = 2131689493;
    public static final int string_7f0f0016 = 2131689494;
    public static final int string_7f0f0017 = 2131689495;
    public static final int string_7f0f0018 = 2131689496;
    public static final int string_7f0f0019 = 2131689497;
    public static final int string_7f0f001a = 2131689498;
    /**
     * After the consecutive run ending at 0x1a (2131689498), values jump to 0xc7 (199), or
     * 2131689671.
     */
    public static final int string_7f0f00c7 = 2131689671;
    public static final int string_7f0f00cc = 2131689676;

    /**
     * The constructor is private, so the class cannot be instantiated.
     */
    private StringIds() {
    }
}
