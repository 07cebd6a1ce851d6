/*
 * Holds a fixed set of int constants, and the value of each field is the number spelled out in its
 * name, for other code to read by name. Most fields carry their value on the declaration, which
 * makes them compile-time constants that javac copies into every class that reads them. Five are
 * blank finals that get their values in the static initializer, so reads of those go to the field
 * at run time and first initialize this class. Nothing here is mutable, and the class cannot be
 * instantiated or subclassed, so static field access is its only use.
 */
package app.res.ids;

/** Resource identifiers. */
public final class ResourceIds {
    /**
     * Like every field initialized on its own declaration here, this is a constant variable. javac
     * copies 2131755045 into each class that reads it, so a change to the value reaches those
     * callers only after they are recompiled. Reading it also does not trigger initialization of
     * this class. Because it is a constant expression, it can serve as a switch case label or as
     * an annotation element value.
     */
    public static final int resId2131755045 = 2131755045;
    /**
     * Each value equals the digits in its field's name, and the compiler rejects duplicate field
     * names, so keeping that match is what keeps all the values distinct. For example, a new field
     * holding 2131755616 would be named resId2131755616, and a second field with that value could
     * not get the same name.
     */
    public static final int resId2131755093 = 2131755093;
    public static final int resId2131755193 = 2131755193;
    public static final int resId2131755281 = 2131755281;
    public static final int resId2131755367 = 2131755367;
    public static final int resId2131755552 = 2131755552;
    public static final int resId2131755604 = 2131755604;
    /**
     * Source order does not follow numeric order: this 2131755046 comes right after 2131755604.
     * Anyone adding a field should therefore search for its value rather than assume a sorted
     * position to slot it into.
     */
    public static final int resId2131755046 = 2131755046;
    public static final int resId2131755094 = 2131755094;
    public static final int resId2131755194 = 2131755194;
    public static final int resId2131755282 = 2131755282;
    public static final int resId2131755368 = 2131755368;
    public static final int resId2131755558 = 2131755558;
    public static final int resId2131755605 = 2131755605;
    public static final int resId2131755047 = 2131755047;
    public static final int resId2131755095 = 2131755095;
    public static final int resId2131755195 = 2131755195;
    public static final int resId2131755283 = 2131755283;
    public static final int resId2131755369 = 2131755369;
    public static final int resId2131755559 = 2131755559;
    public static final int resId2131755606 = 2131755606;
    public static final int resId2131755048 = 2131755048;
    public static final int resId2131755148 = 2131755148;
    public static final int resId2131755196 = 2131755196;
    public static final int resId2131755284 = 2131755284;
    public static final int resId2131755370 = 2131755370;
    public static final int resId2131755553 = 2131755553;
    public static final int resId2131755607 = 2131755607;
    public static final int resId2131755049 = 2131755049;
    public static final int resId2131755140 = 2131755140;
    public static final int resId2131755197 = 2131755197;
    public static final int resId2131755286 = 2131755286;
    public static final int resId2131755372 = 2131755372;
    public static final int resId2131755554 = 2131755554;
    public static final int resId2131755608 = 2131755608;
    public static final int resId2131755050 = 2131755050;
    public static final int resId2131755141 = 2131755141;
    public static final int resId2131755198 = 2131755198;
    public static final int resId2131755287 = 2131755287;
    public static final int resId2131755375 = 2131755375;
    public static final int resId2131755555 = 2131755555;
    public static final int resId2131755609 = 2131755609;
    public static final int resId2131755051 = 2131755051;
    public static final int resId2131755142 = 2131755142;
    public static final int resId2131755199 = 2131755199;
    public static final int resId2131755321 = 2131755321;
    public static final int resId2131755377 = 2131755377;
    public static final int resId2131755556 = 2131755556;
    public static final int resId2131755610 = 2131755610;
    public static final int resId2131755052 = 2131755052;
    public static final int resId2131755143 = 2131755143;
    public static final int resId2131755200 = 2131755200;
    public static final int resId2131755322 = 2131755322;
    public static final int resId2131755407 = 2131755407;
    public static final int resId2131755557 = 2131755557;
    public static final int resId2131755611 = 2131755611;
    public static final int resId2131755053 = 2131755053;
    public static final int resId2131755149 = 2131755149;
    public static final int resId2131755201 = 2131755201;
    public static final int resId2131755323 = 2131755323;
    public static final int resId2131755408 = 2131755408;
    public static final int resId2131755560 = 2131755560;
    public static final int resId2131755612 = 2131755612;
    public static final int resId2131755054 = 2131755054;
    public static final int resId2131755150 = 2131755150;
    public static final int resId2131755202 = 2131755202;
    public static final int resId2131755324 = 2131755324;
    public static final int resId2131755409 = 2131755409;
    public static final int resId2131755561 = 2131755561;
    public static final int resId2131755613 = 2131755613;
    public static final int resId2131755055 = 2131755055;
    public static final int resId2131755151 = 2131755151;
    public static final int resId2131755203 = 2131755203;
    public static final int resId2131755325 = 2131755325;
    public static final int resId2131755489 = 2131755489;
    public static final int resId2131755562 = 2131755562;
    public static final int resId2131755614 = 2131755614;
    public static final int resId2131755056 = 2131755056;
    public static final int resId2131755152 = 2131755152;
    public static final int resId2131755204 = 2131755204;
    public static final int resId2131755326 = 2131755326;
    public static final int resId2131755490 = 2131755490;
    public static final int resId2131755563 = 2131755563;
    /**
     * This is the largest value in the class, 2131755615, which is well below Integer.MAX_VALUE of
     * 2147483647. Every value therefore fits an int literal without a cast or overflow.
     */
    public static final int resId2131755615 = 2131755615;
    public static final int resId2131755057 = 2131755057;
    public static final int resId2131755153 = 2131755153;
    public static final int resId2131755205 = 2131755205;
    public static final int resId2131755327 = 2131755327;
    public static final int resId2131755491 = 2131755491;
    public static final int resId2131755564 = 2131755564;
    public static final int resId2131755058 = 2131755058;
    public static final int resId2131755154 = 2131755154;
    public static final int resId2131755206 = 2131755206;
    public static final int resId2131755328 = 2131755328;
    public static final int resId2131755492 = 2131755492;
    public static final int resId2131755565 = 2131755565;
    public static final int resId2131755059 = 2131755059;
    public static final int resId2131755155 = 2131755155;
    public static final int resId2131755207 = 2131755207;
    public static final int resId2131755329 = 2131755329;
    public static final int resId2131755493 = 2131755493;
    public static final int resId2131755566 = 2131755566;
    public static final int resId2131755060 = 2131755060;
    public static final int resId2131755156 = 2131755156;
    public static final int resId2131755208 = 2131755208;
    public static final int resId2131755330 = 2131755330;
    public static final int resId2131755494 = 2131755494;
    public static final int resId2131755567 = 2131755567;
    public static final int resId2131755061 = 2131755061;
    public static final int resId2131755157 = 2131755157;
    public static final int resId2131755209 = 2131755209;
    public static final int resId2131755331 = 2131755331;
    public static final int resId2131755495 = 2131755495;
    public static final int resId2131755568 = 2131755568;
    public static final int resId2131755062 = 2131755062;
    public static final int resId2131755162 = 2131755162;
    public static final int resId2131755210 = 2131755210;
    public static final int resId2131755332 = 2131755332;
    public static final int resId2131755496 = 2131755496;
    public static final int resId2131755569 = 2131755569;
    public static final int resId2131755063 = 2131755063;
    public static final int resId2131755158 = 2131755158;
    public static final int resId2131755211 = 2131755211;
    public static final int resId2131755333 = 2131755333;
    public static final int resId2131755497 = 2131755497;
    public static final int resId2131755570 = 2131755570;
    public static final int resId2131755064 = 2131755064;
    public static final int resId2131755159 = 2131755159;
    public static final int resId2131755212 = 2131755212;
    public static final int resId2131755334 = 2131755334;
    public static final int resId2131755410 = 2131755410;
    public static final int resId2131755571 = 2131755571;
    public static final int resId2131755065 = 2131755065;
    public static final int resId2131755160 = 2131755160;
    public static final int resId2131755213 = 2131755213;
    public static final int resId2131755335 = 2131755335;
    /**
     * There is no initializer here, so this is not a constant variable even though it is a static
     * final int. Its value exists only once the static block has run. Reading it from another
     * class forces this class to initialize, and callers keep a live field reference instead of a
     * copied number.
     */
    public static final int resId2131755411;
    public static final int resId2131755572 = 2131755572;
    public static final int resId2131755066 = 2131755066;
    public static final int resId2131755161 = 2131755161;
    public static final int resId2131755214 = 2131755214;
    public static final int resId2131755336 = 2131755336;
    public static final int resId2131755412 = 2131755412;
    public static final int resId2131755573 = 2131755573;
    public static final int resId2131755067 = 2131755067;
    public static final int resId2131755163 = 2131755163;
    public static final int resId2131755215 = 2131755215;
    public static final int resId2131755337 = 2131755337;
    public static final int resId2131755413 = 2131755413;
    public static final int resId2131755574 = 2131755574;
    public static final int resId2131755068 = 2131755068;
    public static final int resId2131755164 = 2131755164;
    public static final int resId2131755216 = 2131755216;
    public static final int resId2131755338 = 2131755338;
    public static final int resId2131755414 = 2131755414;
    public static final int resId2131755575 = 2131755575;
    public static final int resId2131755069 = 2131755069;
    public static final int resId2131755165 = 2131755165;
    public static final int resId2131755217 = 2131755217;
    public static final int resId2131755339 = 2131755339;
    public static final int resId2131755417 = 2131755417;
    public static final int resId2131755576 = 2131755576;
    public static final int resId2131755070 = 2131755070;
    public static final int resId2131755166 = 2131755166;
    public static final int resId2131755218 = 2131755218;
    public static final int resId2131755340 = 2131755340;
    public static final int resId2131755415 = 2131755415;
    public static final int resId2131755577 = 2131755577;
    /**
     * This is the smallest value in the class, 2131755008. With 2131755615 as the largest, the
     * values span 2131755615 - 2131755008 = 607, although not every number in that span has a
     * field.
     */
    public static final int resId2131755008 = 2131755008;
    public static final int resId2131755071 = 2131755071;
    public static final int resId2131755167 = 2131755167;
    public static final int resId2131755219 = 2131755219;
    public static final int resId2131755341 = 2131755341;
    public static final int resId2131755416 = 2131755416;
    public static final int resId2131755578 = 2131755578;
    public static final int resId2131755009 = 2131755009;
    public static final int resId2131755072 = 2131755072;
    public static final int resId2131755168 = 2131755168;
    public static final int resId2131755220 = 2131755220;
    public static final int resId2131755342 = 2131755342;
    public static final int resId2131755418 = 2131755418;
    public static final int resId2131755579 = 2131755579;
    /**
     * 2131755010 has no field: the values jump from 2131755009 straight to this 2131755011. The
     * set is not contiguous, so a number computed inside the range may match no name here.
     */
    public static final int resId2131755011 = 2131755011;
    public static final int resId2131755073 = 2131755073;
    public static final int resId2131755169 = 2131755169;
    public static final int resId2131755221 = 2131755221;
    public static final int resId2131755343 = 2131755343;
    public static final int resId2131755419 = 2131755419;
    public static final int resId2131755580 = 2131755580;
    public static final int resId2131755012 = 2131755012;
    public static final int resId2131755074 = 2131755074;
    public static final int resId2131755170 = 2131755170;
    public static final int resId2131755222 = 2131755222;
    public static final int resId2131755344 = 2131755344;
    public static final int resId2131755422 = 2131755422;
    public static final int resId2131755581 = 2131755581;
    /**
     * A switch on an int with case ResourceIds.resId2131755013 fails to compile because this blank
     * final is not a constant expression. A case for resId2131755012, declared just above with an
     * initializer, compiles.
     */
    public static final int resId2131755013;
    public static final int resId2131755075 = 2131755075;
    public static final int resId2131755171 = 2131755171;
    public static final int resId2131755223 = 2131755223;
    public static final int resId2131755345 = 2131755345;
    public static final int resId2131755420 = 2131755420;
    public static final int resId2131755582 = 2131755582;
    public static final int resId2131755020 = 2131755020;
    public static final int resId2131755080 = 2131755080;
    public static final int resId2131755172 = 2131755172;
    public static final int resId2131755257 = 2131755257;
    public static final int resId2131755346 = 2131755346;
    public static final int resId2131755421 = 2131755421;
    public static final int resId2131755583 = 2131755583;
    public static final int resId2131755021 = 2131755021;
    public static final int resId2131755081 = 2131755081;
    public static final int resId2131755173 = 2131755173;
    public static final int resId2131755258 = 2131755258;
    public static final int resId2131755347 = 2131755347;
    /**
     * Because callers read this field at run time rather than holding an inlined copy, changing
     * its assignment in the static block takes effect without recompiling them. That is unlike the
     * constant fields around it.
     */
    public static final int resId2131755423;
    public static final int resId2131755584 = 2131755584;
    public static final int resId2131755022 = 2131755022;
    public static final int resId2131755082 = 2131755082;
    public static final int resId2131755174 = 2131755174;
    public static final int resId2131755263 = 2131755263;
    public static final int resId2131755348 = 2131755348;
    /**
     * The compiler's definite-assignment check ties this blank final to its single assignment in
     * the static block. Deleting that assignment, or adding a second one, makes the class fail to
     * compile.
     */
    public static final int resId2131755424;
    public static final int resId2131755585 = 2131755585;
    public static final int resId2131755023 = 2131755023;
    public static final int resId2131755116 = 2131755116;
    public static final int resId2131755175 = 2131755175;
    public static final int resId2131755264 = 2131755264;
    public static final int resId2131755349 = 2131755349;
    public static final int resId2131755425 = 2131755425;
    public static final int resId2131755586 = 2131755586;
    public static final int resId2131755024 = 2131755024;
    public static final int resId2131755117 = 2131755117;
    public static final int resId2131755176 = 2131755176;
    public static final int resId2131755265 = 2131755265;
    public static final int resId2131755350 = 2131755350;
    public static final int resId2131755426 = 2131755426;
    public static final int resId2131755587 = 2131755587;
    public static final int resId2131755027 = 2131755027;
    public static final int resId2131755118 = 2131755118;
    public static final int resId2131755177 = 2131755177;
    public static final int resId2131755266 = 2131755266;
    public static final int resId2131755351 = 2131755351;
    public static final int resId2131755429 = 2131755429;
    public static final int resId2131755588 = 2131755588;
    public static final int resId2131755026 = 2131755026;
    public static final int resId2131755119 = 2131755119;
    public static final int resId2131755183 = 2131755183;
    public static final int resId2131755267 = 2131755267;
    public static final int resId2131755352 = 2131755352;
    public static final int resId2131755427 = 2131755427;
    public static final int resId2131755589 = 2131755589;
    public static final int resId2131755031 = 2131755031;
    public static final int resId2131755120 = 2131755120;
    public static final int resId2131755184 = 2131755184;
    public static final int resId2131755268 = 2131755268;
    public static final int resId2131755353 = 2131755353;
    public static final int resId2131755428 = 2131755428;
    public static final int resId2131755590 = 2131755590;
    public static final int resId2131755032 = 2131755032;
    public static final int resId2131755121 = 2131755121;
    public static final int resId2131755178 = 2131755178;
    public static final int resId2131755269 = 2131755269;
    public static final int resId2131755354 = 2131755354;
    public static final int resId2131755430 = 2131755430;
    public static final int resId2131755591 = 2131755591;
    public static final int resId2131755033 = 2131755033;
    public static final int resId2131755122 = 2131755122;
    public static final int resId2131755179 = 2131755179;
    public static final int resId2131755270 = 2131755270;
    public static final int resId2131755355 = 2131755355;
    public static final int resId2131755432 = 2131755432;
    public static final int resId2131755592 = 2131755592;
    public static final int resId2131755034 = 2131755034;
    public static final int resId2131755083 = 2131755083;
    public static final int resId2131755180 = 2131755180;
    public static final int resId2131755271 = 2131755271;
    public static final int resId2131755356 = 2131755356;
    public static final int resId2131755541 = 2131755541;
    public static final int resId2131755593 = 2131755593;
    public static final int resId2131755035 = 2131755035;
    public static final int resId2131755084 = 2131755084;
    public static final int resId2131755181 = 2131755181;
    public static final int resId2131755272 = 2131755272;
    public static final int resId2131755357 = 2131755357;
    public static final int resId2131755542 = 2131755542;
    public static final int resId2131755594 = 2131755594;
    public static final int resId2131755036 = 2131755036;
    public static final int resId2131755085 = 2131755085;
    public static final int resId2131755182 = 2131755182;
    public static final int resId2131755273 = 2131755273;
    public static final int resId2131755358 = 2131755358;
    public static final int resId2131755543 = 2131755543;
    public static final int resId2131755595 = 2131755595;
    public static final int resId2131755037 = 2131755037;
    public static final int resId2131755089 = 2131755089;
    public static final int resId2131755185 = 2131755185;
    public static final int resId2131755274 = 2131755274;
    public static final int resId2131755359 = 2131755359;
    public static final int resId2131755544 = 2131755544;
    public static final int resId2131755596 = 2131755596;
    public static final int resId2131755038 = 2131755038;
    public static final int resId2131755086 = 2131755086;
    public static final int resId2131755186 = 2131755186;
    public static final int resId2131755275 = 2131755275;
    public static final int resId2131755360 = 2131755360;
    public static final int resId2131755545 = 2131755545;
    public static final int resId2131755597 = 2131755597;
    public static final int resId2131755039 = 2131755039;
    public static final int resId2131755087 = 2131755087;
    public static final int resId2131755187 = 2131755187;
    public static final int resId2131755276 = 2131755276;
    public static final int resId2131755361 = 2131755361;
    public static final int resId2131755546 = 2131755546;
    public static final int resId2131755598 = 2131755598;
    public static final int resId2131755040 = 2131755040;
    public static final int resId2131755088 = 2131755088;
    /**
     * The first read of this field from outside the class runs the whole static block. All five
     * assigned fields therefore become visible to other classes together, each already holding its
     * value. The block refers to no other class, so no initialization cycle through it can expose
     * a default zero.
     */
    public static final int resId2131755188;
    public static final int resId2131755277 = 2131755277;
    public static final int resId2131755362 = 2131755362;
    public static final int resId2131755547 = 2131755547;
    public static final int resId2131755599 = 2131755599;
    public static final int resId2131755041 = 2131755041;
    public static final int resId2131755090 = 2131755090;
    public static final int resId2131755189 = 2131755189;
    public static final int resId2131755278 = 2131755278;
    public static final int resId2131755363 = 2131755363;
    public static final int resId2131755548 = 2131755548;
    public static final int resId2131755600 = 2131755600;
    public static final int resId2131755042 = 2131755042;
    public static final int resId2131755091 = 2131755091;
    public static final int resId2131755190 = 2131755190;
    public static final int resId2131755279 = 2131755279;
    public static final int resId2131755364 = 2131755364;
    public static final int resId2131755549 = 2131755549;
    public static final int resId2131755601 = 2131755601;
    public static final int resId2131755043 = 2131755043;
    public static final int resId2131755092 = 2131755092;
    public static final int resId2131755191 = 2131755191;
    public static final int resId2131755285 = 2131755285;
    public static final int resId2131755365 = 2131755365;
    public static final int resId2131755550 = 2131755550;
    public static final int resId2131755602 = 2131755602;
    public static final int resId2131755044 = 2131755044;
    public static final int resId2131755096 = 2131755096;
    public static final int resId2131755192 = 2131755192;
    public static final int resId2131755280 = 2131755280;
    public static final int resId2131755366 = 2131755366;
    public static final int resId2131755551 = 2131755551;
    /**
     * This is the last declared field, but its value is not the largest. During class
     * initialization, the constant fields declared with values are fixed before the static block
     * runs, so the block could read any of them.
     */
    public static final int resId2131755603 = 2131755603;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // Each assignment uses the same literal that its field's name spells, so the
        // name-equals-value rule holds for these five just as it does for the constant fields. The
        // five statements can be reordered freely, since none of them reads another field.
        resId2131755411 = 2131755411;
        resId2131755013 = 2131755013;
        resId2131755423 = 2131755423;
        resId2131755424 = 2131755424;
        // After this last assignment the class is fully initialized. Every field is final, so none
        // of these values can change for as long as the class stays loaded.
        resId2131755188 = 2131755188;
    }

    /**
     * The constructor is private and empty, so no code outside the class can create an instance.
     * Combined with the final class, this leaves the static fields as the only usable members, and
     * no per-instance state exists.
     */
    private ResourceIds() {

    }
}
