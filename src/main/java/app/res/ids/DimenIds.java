/*
 * Holds integer ids for dimension resources as compile-time constants, and a private constructor
 * keeps the class a plain namespace. Nothing here computes or looks anything up, and other code
 * reads the fields directly. Every field is a static final int set from a literal, so javac copies
 * the value into each class that uses it. Editing a value here therefore has no effect on a caller
 * until that caller is recompiled as well.
 */
package app.res.ids;

// Dimension resource ids.
public final class DimenIds {
    /**
     * The hex digits after the prefix of each name spell the field's value: 0x7f070006 =
     * 0x7f000000 (2130706432) + 0x070000 (458752) + 6 = 2131165190. When adding or changing a
     * field, keep the name and the value in step.
     */
    public static final int dimen_7f070006 = 2131165190;
    /**
     * Every dimension id shares the leading hex digits 0x7f07, so they all lie between 2131165190
     * and 2131165449. That range does not overlap the drawable, layout or string ids, so a value
     * alone shows which table it came from.
     */
    public static final int dimen_7f070007 = 2131165191;
    public static final int dimen_7f070008 = 2131165192;
    public static final int dimen_7f070009 = 2131165193;
    public static final int dimen_7f07000a = 2131165194;
    public static final int dimen_7f07000b = 2131165195;
    public static final int dimen_7f07000c = 2131165196;
    public static final int dimen_7f07000d = 2131165197;
    public static final int dimen_7f07000e = 2131165198;
    public static final int dimen_7f07000f = 2131165199;
    public static final int dimen_7f070010 = 2131165200;
    public static final int dimen_7f070011 = 2131165201;
    public static final int dimen_7f070012 = 2131165202;
    public static final int dimen_7f070013 = 2131165203;
    public static final int dimen_7f070014 = 2131165204;
    public static final int dimen_7f070015 = 2131165205;
    public static final int dimen_7f070016 = 2131165206;
    public static final int dimen_7f070017 = 2131165207;
    public static final int dimen_7f070018 = 2131165208;
    public static final int dimen_7f070019 = 2131165209;
    public static final int dimen_7f07001a = 2131165210;
    public static final int dimen_7f07001b = 2131165211;
    public static final int dimen_7f07001c = 2131165212;
    public static final int dimen_7f07001d = 2131165213;
    public static final int dimen_7f07001e = 2131165214;
    public static final int dimen_7f07001f = 2131165215;
    public static final int dimen_7f070020 = 2131165216;
    public static final int dimen_7f070021 = 2131165217;
    public static final int dimen_7f070022 = 2131165218;
    public static final int dimen_7f070023 = 2131165219;
    public static final int dimen_7f070024 = 2131165220;
    public static final int dimen_7f070025 = 2131165221;
    public static final int dimen_7f070026 = 2131165222;
    public static final int dimen_7f070027 = 2131165223;
    public static final int dimen_7f070028 = 2131165224;
    public static final int dimen_7f070029 = 2131165225;
    public static final int dimen_7f07002a = 2131165226;
    public static final int dimen_7f07002b = 2131165227;
    public static final int dimen_7f07002c = 2131165228;
    public static final int dimen_7f07002d = 2131165229;
    public static final int dimen_7f07002e = 2131165230;
    public static final int dimen_7f07002f = 2131165231;
    public static final int dimen_7f070030 = 2131165232;
    public static final int dimen_7f070031 = 2131165233;
    public static final int dimen_7f070032 = 2131165234;
    public static final int dimen_7f070033 = 2131165235;
    public static final int dimen_7f070034 = 2131165236;
    public static final int dimen_7f070035 = 2131165237;
    public static final int dimen_7f070036 = 2131165238;
    public static final int dimen_7f070037 = 2131165239;
    public static final int dimen_7f070038 = 2131165240;
    public static final int dimen_7f070039 = 2131165241;
    public static final int dimen_7f07003a = 2131165242;
    public static final int dimen_7f07003b = 2131165243;
    public static final int dimen_7f07003c = 2131165244;
    public static final int dimen_7f07003d = 2131165245;
    public static final int dimen_7f07003e = 2131165246;
    public static final int dimen_7f07003f = 2131165247;
    public static final int dimen_7f070040 = 2131165248;
    public static final int dimen_7f070041 = 2131165249;
    public static final int dimen_7f070042 = 2131165250;
    public static final int dimen_7f070043 = 2131165251;
    public static final int dimen_7f070044 = 2131165252;
    public static final int dimen_7f070045 = 2131165253;
    public static final int dimen_7f070046 = 2131165254;
    public static final int dimen_7f070047 = 2131165255;
    public static final int dimen_7f070048 = 2131165256;
    public static final int dimen_7f070049 = 2131165257;
    public static final int dimen_7f07004a = 2131165258;
    public static final int dimen_7f07004b = 2131165259;
    public static final int dimen_7f07004c = 2131165260;
    public static final int dimen_7f07004d = 2131165261;
    public static final int dimen_7f07004e = 2131165262;
    public static final int dimen_7f07004f = 2131165263;
    public static final int dimen_7f070050 = 2131165264;
    public static final int dimen_7f070051 = 2131165265;
    public static final int dimen_7f070052 = 2131165266;
    public static final int dimen_7f070053 = 2131165267;
    /**
     * Values rise by exactly 1 per line up to here, then jump from 0x7f070054 to 0x7f070067
     * (2131165268 to 2131165287). Code that moves to the "next" id by adding 1 would therefore
     * leave the declared set.
     */
    public static final int dimen_7f070054 = 2131165268;
    public static final int dimen_7f070067 = 2131165287;
    public static final int dimen_7f070068 = 2131165288;
    public static final int dimen_7f070069 = 2131165289;
    public static final int dimen_7f07006a = 2131165290;
    public static final int dimen_7f07006b = 2131165291;
    public static final int dimen_7f07006c = 2131165292;
    public static final int dimen_7f07006d = 2131165293;
    public static final int dimen_7f07006e = 2131165294;
    /**
     * There is another gap here: the low bits jump from 0x6e to 0xc6, that is from 110 to 198.
     * Fields are ordered by value, but they are not packed.
     */
    public static final int dimen_7f0700c6 = 2131165382;
    public static final int dimen_7f0700c7 = 2131165383;
    public static final int dimen_7f0700c8 = 2131165384;
    public static final int dimen_7f0700c9 = 2131165385;
    public static final int dimen_7f0700ca = 2131165386;
    public static final int dimen_7f0700cb = 2131165387;
    public static final int dimen_7f0700cc = 2131165388;
    public static final int dimen_7f0700cd = 2131165389;
    public static final int dimen_7f0700ce = 2131165390;
    public static final int dimen_7f0700cf = 2131165391;
    public static final int dimen_7f0700d0 = 2131165392;
    public static final int dimen_7f0700d1 = 2131165393;
    /**
     * This is the last jump, from 0x7f0700d1 to 0x7f070108 (2131165393 to 2131165448).
     */
    public static final int dimen_7f070108 = 2131165448;
    /**
     * This is the highest dimension id. Its top byte 0x7f is below 0x80, so it is a positive int,
     * and the same holds for every id in these tables.
     */
    public static final int dimen_7f070109 = 2131165449;

    /**
     * The constructor is private so that no instance can be made. Every member is static, so an
     * instance would hold nothing.
     */
    private DimenIds() {
    }
}
