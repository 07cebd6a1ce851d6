/*
 * Lists integer ids for drawable resources as compile-time constants, sorted by strictly
 * increasing value. A private constructor leaves the class as a namespace only. Because the fields
 * are static final ints set from literals, javac inlines them into calling code, and a changed
 * value reaches a caller only after that caller is recompiled. Unlike the layout and string
 * tables, this one is sparse: short runs of consecutive ids alternate with large jumps. Arithmetic
 * on an id, such as adding an offset, should therefore not be assumed to land on another declared
 * field.
 */
package app.res.ids;

// Drawable resource ids.
public final class DrawableIds {
    /**
     * The name's hex suffix equals the value: 0x7f08002c = 2130706432 + 0x080000 (524288) + 0x2c
     * (44) = 2131230764. Every field below follows the same pairing, with a shared base of
     * 2131230720.
     */
    public static final int drawable_7f08002c = 2131230764;
    /**
     * These fields are constant expressions, so they can serve as case labels in a switch.
     * Duplicate labels would not compile, and no two values here are equal.
     */
    public static final int drawable_7f08002d = 2131230765;
    public static final int drawable_7f08002e = 2131230766;
    public static final int drawable_7f08002f = 2131230767;
    public static final int drawable_7f080030 = 2131230768;
    public static final int drawable_7f080031 = 2131230769;
    public static final int drawable_7f080032 = 2131230770;
    public static final int drawable_7f080033 = 2131230771;
    public static final int drawable_7f080034 = 2131230772;
    public static final int drawable_7f080035 = 2131230773;
    public static final int drawable_7f080036 = 2131230774;
    public static final int drawable_7f080037 = 2131230775;
    public static final int drawable_7f080038 = 2131230776;
    public static final int drawable_7f080039 = 2131230777;
    public static final int drawable_7f08003a = 2131230778;
    public static final int drawable_7f08003b = 2131230779;
    public static final int drawable_7f08003c = 2131230780;
    public static final int drawable_7f08003d = 2131230781;
    public static final int drawable_7f08003e = 2131230782;
    public static final int drawable_7f08003f = 2131230783;
    public static final int drawable_7f080040 = 2131230784;
    public static final int drawable_7f080041 = 2131230785;
    public static final int drawable_7f080042 = 2131230786;
    public static final int drawable_7f080043 = 2131230787;
    public static final int drawable_7f080044 = 2131230788;
    public static final int drawable_7f080045 = 2131230789;
    public static final int drawable_7f080046 = 2131230790;
    public static final int drawable_7f080047 = 2131230791;
    public static final int drawable_7f080048 = 2131230792;
    public static final int drawable_7f080049 = 2131230793;
    public static final int drawable_7f08004a = 2131230794;
    public static final int drawable_7f08004b = 2131230795;
    public static final int drawable_7f08004c = 2131230796;
    /**
     * Values are consecutive up to 0x4c, then skip to 0x4f, from 2131230796 to 2131230799.
     */
    public static final int drawable_7f08004f = 2131230799;
    public static final int drawable_7f080050 = 2131230800;
    public static final int drawable_7f080051 = 2131230801;
    public static final int drawable_7f080052 = 2131230802;
    public static final int drawable_7f080053 = 2131230803;
    public static final int drawable_7f080054 = 2131230804;
    public static final int drawable_7f080055 = 2131230805;
    public static final int drawable_7f080056 = 2131230806;
    public static final int drawable_7f080057 = 2131230807;
    public static final int drawable_7f080058 = 2131230808;
    public static final int drawable_7f080059 = 2131230809;
    /**
     * There is a single skip from 0x59 to 0x5b (2131230809 to 2131230811), after which the run
     * continues to 0x5f.
     */
    public static final int drawable_7f08005b = 2131230811;
    public static final int drawable_7f08005c = 2131230812;
    public static final int drawable_7f08005d = 2131230813;
    public static final int drawable_7f08005e = 2131230814;
    public static final int drawable_7f08005f = 2131230815;
    public static final int drawable_7f080061 = 2131230817;
    public static final int drawable_7f080062 = 2131230818;
    /**
     * From here the low bits grow in uneven steps (0x62, 0x65, 0x69, 0x72, 0x88, ...). The entries
     * that follow are scattered picks rather than a run.
     */
    public static final int drawable_7f080065 = 2131230821;
    public static final int drawable_7f080069 = 2131230825;
    public static final int drawable_7f080072 = 2131230834;
    public static final int drawable_7f080088 = 2131230856;
    public static final int drawable_7f080094 = 2131230868;
    public static final int drawable_7f0800ac = 2131230892;
    public static final int drawable_7f0800c4 = 2131230916;
    public static final int drawable_7f0800c5 = 2131230917;
    public static final int drawable_7f0800cb = 2131230923;
    public static final int drawable_7f0800df = 2131230943;
    public static final int drawable_7f0800e0 = 2131230944;
    public static final int drawable_7f0800fa = 2131230970;
    public static final int drawable_7f0800fb = 2131230971;
    public static final int drawable_7f080101 = 2131230977;
    public static final int drawable_7f080102 = 2131230978;
    public static final int drawable_7f08010b = 2131230987;
    /**
     * Worked value for a scattered entry: 0x131 is 305, and 2131230720 + 305 = 2131231025.
     */
    public static final int drawable_7f080131 = 2131231025;
    public static final int drawable_7f08015d = 2131231069;
    public static final int drawable_7f08015f = 2131231071;
    public static final int drawable_7f080184 = 2131231108;
    public static final int drawable_7f080185 = 2131231109;
    public static final int drawable_7f080192 = 2131231122;
    public static final int drawable_7f08019b = 2131231131;
    public static final int drawable_7f08019f = 2131231135;
    public static final int drawable_7f0801a0 = 2131231136;
    public static final int drawable_7f0801a5 = 2131231141;
    public static final int drawable_7f0801c0 = 2131231168;
    public static final int drawable_7f0801c7 = 2131231175;
    public static final int drawable_7f0801fd = 2131231229;
    public static final int drawable_7f0801fe = 2131231230;
    public static final int drawable_7f080205 = 2131231237;
    public static final int drawable_7f080208 = 2131231240;
    public static final int drawable_7f080247 = 2131231303;
    public static final int drawable_7f08026f = 2131231343;
    public static final int drawable_7f08027c = 2131231356;
    public static final int drawable_7f08027d = 2131231357;
    public static final int drawable_7f08027e = 2131231358;
    public static final int drawable_7f080283 = 2131231363;
    public static final int drawable_7f080284 = 2131231364;
    public static final int drawable_7f080285 = 2131231365;
    public static final int drawable_7f080287 = 2131231367;
    /**
     * This is one of the larger gaps: the low bits go from 0x287 to 0x2f2, that is from 647 to
     * 754, a step of 107.
     */
    public static final int drawable_7f0802f2 = 2131231474;
    public static final int drawable_7f08030c = 2131231500;
    public static final int drawable_7f08030d = 2131231501;
    public static final int drawable_7f080320 = 2131231520;
    public static final int drawable_7f080338 = 2131231544;
    public static final int drawable_7f08033a = 2131231546;
    public static final int drawable_7f080349 = 2131231561;
    public static final int drawable_7f08034b = 2131231563;
    public static final int drawable_7f08034c = 2131231564;
    public static final int drawable_7f08034d = 2131231565;
    public static final int drawable_7f080351 = 2131231569;
    /**
     * Lines from 0x351 to 0x35a form an unbroken run of ten ids, 2131231569 through 2131231578.
     * Here adding 1 does reach the next field, but only inside this run.
     */
    public static final int drawable_7f080352 = 2131231570;
    public static final int drawable_7f080353 = 2131231571;
    public static final int drawable_7f080354 = 2131231572;
    public static final int drawable_7f080355 = 2131231573;
    public static final int drawable_7f080356 = 2131231574;
    public static final int drawable_7f080357 = 2131231575;
    public static final int drawable_7f080358 = 2131231576;
    public static final int drawable_7f080359 = 2131231577;
    public static final int drawable_7f08035a = 2131231578;
    public static final int drawable_7f08035c = 2131231580;
    public static final int drawable_7f080360 = 2131231584;
    public static final int drawable_7f080374 = 2131231604;
    public static final int drawable_7f080377 = 2131231607;
    public static final int drawable_7f080379 = 2131231609;
    public static final int drawable_7f08037d = 2131231613;
    public static final int drawable_7f08037e = 2131231614;
    public static final int drawable_7f08037f = 2131231615;
    public static final int drawable_7f08039b = 2131231643;
    public static final int drawable_7f08039d = 2131231645;
    public static final int drawable_7f0803a2 = 2131231650;
    public static final int drawable_7f0803a4 = 2131231652;
    /**
     * A second run starts at 0x3a4 and goes through 0x3b0, thirteen consecutive ids from
     * 2131231652 to 2131231664.
     */
    public static final int drawable_7f0803a5 = 2131231653;
    public static final int drawable_7f0803a6 = 2131231654;
    public static final int drawable_7f0803a7 = 2131231655;
    public static final int drawable_7f0803a8 = 2131231656;
    public static final int drawable_7f0803a9 = 2131231657;
    public static final int drawable_7f0803aa = 2131231658;
    public static final int drawable_7f0803ab = 2131231659;
    public static final int drawable_7f0803ac = 2131231660;
    public static final int drawable_7f0803ad = 2131231661;
    public static final int drawable_7f0803ae = 2131231662;
    public static final int drawable_7f0803af = 2131231663;
    public static final int drawable_7f0803b0 = 2131231664;
    public static final int drawable_7f0803c0 = 2131231680;
    public static final int drawable_7f0803c1 = 2131231681;
    public static final int drawable_7f0803c4 = 2131231684;
    public static final int drawable_7f0803c5 = 2131231685;
    public static final int drawable_7f0803dc = 2131231708;
    public static final int drawable_7f0803e0 = 2131231712;
    public static final int drawable_7f0803e1 = 2131231713;
    public static final int drawable_7f0803e2 = 2131231714;
    public static final int drawable_7f0803f1 = 2131231729;
    /**
     * This is the widest step in the table: the low bits go from 0x3f1 (1009) to 0x496 (1174), or
     * 2131231729 to 2131231894.
     */
    public static final int drawable_7f080496 = 2131231894;
    public static final int drawable_7f080497 = 2131231895;
    public static final int drawable_7f080499 = 2131231897;
    public static final int drawable_7f0804b4 = 2131231924;
    public static final int drawable_7f0804b5 = 2131231925;
    public static final int drawable_7f0804b6 = 2131231926;
    public static final int drawable_7f0804bc = 2131231932;
    /**
     * This is the highest drawable id: 0x4c4 is 1220, and 2131230720 + 1220 = 2131231940. That is
     * still below the first layout id, 2131427328.
     */
    public static final int drawable_7f0804c4 = 2131231940;

    /**
     * The constructor is private, so the class cannot be instantiated. It exists only to carry the
     * static constants above.
     */
    private DrawableIds() {
    }
}
