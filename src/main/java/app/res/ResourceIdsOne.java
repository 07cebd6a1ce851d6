/*
 * Lists 355 public int constants whose values all begin with the upper half 0x7f08, each named
 * RES_ followed by its own value in upper-case hex, in strictly ascending order from 0x7f080001 to
 * 0x7f0804d1. The low halves are sparse: short unbroken runs sit between jumps of up to 0x9a, so a
 * name suffix can serve neither as an array index nor as a count. Because every value here starts
 * with 0x7f08 and each sibling class in this package uses a different upper half, no value here
 * equals one in those classes. The class only holds values: it has no methods and cannot be
 * instantiated.
 */
package app.res;

// @formatter:off
public final class ResourceIdsOne {
    /**
     * The list opens with 0x7f080001 and 0x7f080002. No constant has low half zero, so code must
     * not take the first constant as the base of the range. In decimal 0x7f080001 is 2131230721.
     */
    public static final int    RES_7F080001    = 0x7f080001;
    public static final int    RES_7F080002    = 0x7f080002;
    /**
     * 0x7f08000b stands alone between the opening pair and the next cluster, which begins at
     * 0x7f080023.
     */
    public static final int    RES_7F08000B    = 0x7f08000b;
    /**
     * From 0x7f080023 the values rise in small steps, with 0x26, 0x27 and 0x2a stepped over. These
     * are constant expressions, so they may appear as case labels in a switch, where two equal
     * values would fail to compile; each value must therefore stay unique.
     */
    public static final int    RES_7F080023    = 0x7f080023;
    public static final int    RES_7F080024    = 0x7f080024;
    public static final int    RES_7F080025    = 0x7f080025;
    public static final int    RES_7F080028    = 0x7f080028;
    public static final int    RES_7F080029    = 0x7f080029;
    /**
     * 0x7f08002b starts the longest unbroken run in this class: 34 values climbing by one, up to
     * 0x7f08004c.
     */
    public static final int    RES_7F08002B    = 0x7f08002b;
    public static final int    RES_7F08002C    = 0x7f08002c;
    public static final int    RES_7F08002D    = 0x7f08002d;
    public static final int    RES_7F08002E    = 0x7f08002e;
    public static final int    RES_7F08002F    = 0x7f08002f;
    public static final int    RES_7F080030    = 0x7f080030;
    public static final int    RES_7F080031    = 0x7f080031;
    public static final int    RES_7F080032    = 0x7f080032;
    public static final int    RES_7F080033    = 0x7f080033;
    public static final int    RES_7F080034    = 0x7f080034;
    public static final int    RES_7F080035    = 0x7f080035;
    public static final int    RES_7F080036    = 0x7f080036;
    public static final int    RES_7F080037    = 0x7f080037;
    public static final int    RES_7F080038    = 0x7f080038;
    public static final int    RES_7F080039    = 0x7f080039;
    public static final int    RES_7F08003A    = 0x7f08003a;
    public static final int    RES_7F08003B    = 0x7f08003b;
    public static final int    RES_7F08003C    = 0x7f08003c;
    public static final int    RES_7F08003D    = 0x7f08003d;
    public static final int    RES_7F08003E    = 0x7f08003e;
    public static final int    RES_7F08003F    = 0x7f08003f;
    public static final int    RES_7F080040    = 0x7f080040;
    public static final int    RES_7F080041    = 0x7f080041;
    public static final int    RES_7F080042    = 0x7f080042;
    public static final int    RES_7F080043    = 0x7f080043;
    public static final int    RES_7F080044    = 0x7f080044;
    public static final int    RES_7F080045    = 0x7f080045;
    public static final int    RES_7F080046    = 0x7f080046;
    public static final int    RES_7F080047    = 0x7f080047;
    public static final int    RES_7F080048    = 0x7f080048;
    public static final int    RES_7F080049    = 0x7f080049;
    public static final int    RES_7F08004A    = 0x7f08004a;
    public static final int    RES_7F08004B    = 0x7f08004b;
    public static final int    RES_7F08004C    = 0x7f08004c;
    /**
     * After 0x7f08004c the values skip two steps to 0x7f08004f and rise by one to 0x7f080059. 0x5a
     * is then stepped over before a five-value run from 0x7f08005b to 0x7f08005f.
     */
    public static final int    RES_7F08004F    = 0x7f08004f;
    public static final int    RES_7F080050    = 0x7f080050;
    public static final int    RES_7F080051    = 0x7f080051;
    public static final int    RES_7F080052    = 0x7f080052;
    public static final int    RES_7F080053    = 0x7f080053;
    public static final int    RES_7F080054    = 0x7f080054;
    public static final int    RES_7F080055    = 0x7f080055;
    public static final int    RES_7F080056    = 0x7f080056;
    public static final int    RES_7F080057    = 0x7f080057;
    public static final int    RES_7F080058    = 0x7f080058;
    public static final int    RES_7F080059    = 0x7f080059;
    public static final int    RES_7F08005B    = 0x7f08005b;
    public static final int    RES_7F08005C    = 0x7f08005c;
    public static final int    RES_7F08005D    = 0x7f08005d;
    public static final int    RES_7F08005E    = 0x7f08005e;
    public static final int    RES_7F08005F    = 0x7f08005f;
    /**
     * From here the values thin out into pairs and single values: 0x61 and 0x62, then 0x65, then
     * 0x69, then 0x72 and 0x73, then 0x7b and 0x7c.
     */
    public static final int    RES_7F080061    = 0x7f080061;
    public static final int    RES_7F080062    = 0x7f080062;
    public static final int    RES_7F080065    = 0x7f080065;
    public static final int    RES_7F080069    = 0x7f080069;
    public static final int    RES_7F080072    = 0x7f080072;
    public static final int    RES_7F080073    = 0x7f080073;
    public static final int    RES_7F08007B    = 0x7f08007b;
    public static final int    RES_7F08007C    = 0x7f08007c;
    /**
     * 0x86 and 0x88 stand alone before a four-value run from 0x8a to 0x8d, followed by 0x90 and
     * 0x91, then 0x94, 0x96 and 0x98, each two apart.
     */
    public static final int    RES_7F080086    = 0x7f080086;
    public static final int    RES_7F080088    = 0x7f080088;
    public static final int    RES_7F08008A    = 0x7f08008a;
    public static final int    RES_7F08008B    = 0x7f08008b;
    public static final int    RES_7F08008C    = 0x7f08008c;
    public static final int    RES_7F08008D    = 0x7f08008d;
    public static final int    RES_7F080090    = 0x7f080090;
    public static final int    RES_7F080091    = 0x7f080091;
    public static final int    RES_7F080094    = 0x7f080094;
    public static final int    RES_7F080096    = 0x7f080096;
    public static final int    RES_7F080098    = 0x7f080098;
    /**
     * From 0x7f080098 to 0x7f0800ac the values jump by 0x14 (20). The values 0xac, 0xb6, 0xbb and
     * 0xc1 that follow are each several steps apart.
     */
    public static final int    RES_7F0800AC    = 0x7f0800ac;
    public static final int    RES_7F0800B6    = 0x7f0800b6;
    public static final int    RES_7F0800BB    = 0x7f0800bb;
    public static final int    RES_7F0800C1    = 0x7f0800c1;
    /**
     * 0x7f0800c4 starts an eight-value run that climbs by one to 0x7f0800cb; 0xcc is stepped over
     * before 0x7f0800cd.
     */
    public static final int    RES_7F0800C4    = 0x7f0800c4;
    public static final int    RES_7F0800C5    = 0x7f0800c5;
    public static final int    RES_7F0800C6    = 0x7f0800c6;
    public static final int    RES_7F0800C7    = 0x7f0800c7;
    public static final int    RES_7F0800C8    = 0x7f0800c8;
    public static final int    RES_7F0800C9    = 0x7f0800c9;
    public static final int    RES_7F0800CA    = 0x7f0800ca;
    public static final int    RES_7F0800CB    = 0x7f0800cb;
    public static final int    RES_7F0800CD    = 0x7f0800cd;
    /**
     * 0xd3, 0xd6 and 0xdb are scattered. A four-value run from 0xde to 0xe1 follows, then 0xe3,
     * then the pair 0xe5 and 0xe6.
     */
    public static final int    RES_7F0800D3    = 0x7f0800d3;
    public static final int    RES_7F0800D6    = 0x7f0800d6;
    public static final int    RES_7F0800DB    = 0x7f0800db;
    public static final int    RES_7F0800DE    = 0x7f0800de;
    public static final int    RES_7F0800DF    = 0x7f0800df;
    public static final int    RES_7F0800E0    = 0x7f0800e0;
    public static final int    RES_7F0800E1    = 0x7f0800e1;
    public static final int    RES_7F0800E3    = 0x7f0800e3;
    public static final int    RES_7F0800E5    = 0x7f0800e5;
    public static final int    RES_7F0800E6    = 0x7f0800e6;
    /**
     * The values jump 20 from 0x7f0800e6 to 0x7f0800fa. Then come 0xfa to 0xfc, and 0xfe and 0xff,
     * with 0xfd stepped over.
     */
    public static final int    RES_7F0800FA    = 0x7f0800fa;
    public static final int    RES_7F0800FB    = 0x7f0800fb;
    public static final int    RES_7F0800FC    = 0x7f0800fc;
    public static final int    RES_7F0800FE    = 0x7f0800fe;
    public static final int    RES_7F0800FF    = 0x7f0800ff;
    /**
     * The low half crosses 0x100 here. Names always carry four hex digits after RES_7F08, so
     * RES_7F080100 sorts after RES_7F0800FF both as text and as a number. Every value is below
     * 0x7fffffff, so each is a positive int and comparing them as ints gives the same order as
     * their hex spelling.
     */
    public static final int    RES_7F080100    = 0x7f080100;
    public static final int    RES_7F080101    = 0x7f080101;
    public static final int    RES_7F080102    = 0x7f080102;
    public static final int    RES_7F080103    = 0x7f080103;
    /**
     * 0x7f080104 is stepped over. Then 0x105 to 0x109 run by one, and 0x10b and 0x115 stand apart.
     */
    public static final int    RES_7F080105    = 0x7f080105;
    public static final int    RES_7F080106    = 0x7f080106;
    public static final int    RES_7F080107    = 0x7f080107;
    public static final int    RES_7F080108    = 0x7f080108;
    public static final int    RES_7F080109    = 0x7f080109;
    public static final int    RES_7F08010B    = 0x7f08010b;
    public static final int    RES_7F080115    = 0x7f080115;
    /**
     * 0x7f080121 through 0x7f080126 climb by one, six values. Then 0x128 stands alone between
     * stepped-over neighbours, and 0x12a to 0x12c run by one.
     */
    public static final int    RES_7F080121    = 0x7f080121;
    public static final int    RES_7F080122    = 0x7f080122;
    public static final int    RES_7F080123    = 0x7f080123;
    public static final int    RES_7F080124    = 0x7f080124;
    public static final int    RES_7F080125    = 0x7f080125;
    public static final int    RES_7F080126    = 0x7f080126;
    public static final int    RES_7F080128    = 0x7f080128;
    public static final int    RES_7F08012A    = 0x7f08012a;
    public static final int    RES_7F08012B    = 0x7f08012b;
    public static final int    RES_7F08012C    = 0x7f08012c;
    /**
     * 0x131, 0x134 and the pair 0x13a and 0x13b are spread out ahead of a wider gap.
     */
    public static final int    RES_7F080131    = 0x7f080131;
    public static final int    RES_7F080134    = 0x7f080134;
    public static final int    RES_7F08013A    = 0x7f08013a;
    public static final int    RES_7F08013B    = 0x7f08013b;
    /**
     * From 0x7f08013b the values jump by 0x22 (34) to 0x7f08015d, one of the wider gaps in this
     * class. 0x15f follows two steps later.
     */
    public static final int    RES_7F08015D    = 0x7f08015d;
    public static final int    RES_7F08015F    = 0x7f08015f;
    /**
     * From 0x175 to 0x1a5 the values form a loose cluster: no run is longer than three values
     * (0x1a3 to 0x1a5), and single values and pairs sit in between.
     */
    public static final int    RES_7F080175    = 0x7f080175;
    public static final int    RES_7F080176    = 0x7f080176;
    public static final int    RES_7F080179    = 0x7f080179;
    public static final int    RES_7F08017F    = 0x7f08017f;
    public static final int    RES_7F080181    = 0x7f080181;
    public static final int    RES_7F080182    = 0x7f080182;
    public static final int    RES_7F080184    = 0x7f080184;
    public static final int    RES_7F08018A    = 0x7f08018a;
    public static final int    RES_7F08018B    = 0x7f08018b;
    public static final int    RES_7F08018D    = 0x7f08018d;
    public static final int    RES_7F080192    = 0x7f080192;
    public static final int    RES_7F080197    = 0x7f080197;
    public static final int    RES_7F080198    = 0x7f080198;
    public static final int    RES_7F08019B    = 0x7f08019b;
    public static final int    RES_7F08019D    = 0x7f08019d;
    public static final int    RES_7F08019F    = 0x7f08019f;
    public static final int    RES_7F0801A0    = 0x7f0801a0;
    public static final int    RES_7F0801A3    = 0x7f0801a3;
    public static final int    RES_7F0801A4    = 0x7f0801a4;
    public static final int    RES_7F0801A5    = 0x7f0801a5;
    /**
     * 0x7f0801c0 stands alone. Then 0x1c5 through 0x1cc climb by one, eight values, and 0x1cd is
     * stepped over before 0x1ce and 0x1cf.
     */
    public static final int    RES_7F0801C0    = 0x7f0801c0;
    public static final int    RES_7F0801C5    = 0x7f0801c5;
    public static final int    RES_7F0801C6    = 0x7f0801c6;
    public static final int    RES_7F0801C7    = 0x7f0801c7;
    public static final int    RES_7F0801C8    = 0x7f0801c8;
    public static final int    RES_7F0801C9    = 0x7f0801c9;
    public static final int    RES_7F0801CA    = 0x7f0801ca;
    public static final int    RES_7F0801CB    = 0x7f0801cb;
    public static final int    RES_7F0801CC    = 0x7f0801cc;
    public static final int    RES_7F0801CE    = 0x7f0801ce;
    public static final int    RES_7F0801CF    = 0x7f0801cf;
    /**
     * The values jump 0x29 (41) from 0x7f0801cf to 0x7f0801f8. After 0x1f8 and 0x1f9 come the run
     * 0x1fd to 0x1ff and the single values 0x205 and 0x208.
     */
    public static final int    RES_7F0801F8    = 0x7f0801f8;
    public static final int    RES_7F0801F9    = 0x7f0801f9;
    public static final int    RES_7F0801FD    = 0x7f0801fd;
    public static final int    RES_7F0801FE    = 0x7f0801fe;
    public static final int    RES_7F0801FF    = 0x7f0801ff;
    public static final int    RES_7F080205    = 0x7f080205;
    public static final int    RES_7F080208    = 0x7f080208;
    /**
     * After a jump of 0x28 (40), 0x7f080230 starts a run of 20 values that climbs by one to
     * 0x7f080243. Three values from 0x247 to 0x249 follow.
     */
    public static final int    RES_7F080230    = 0x7f080230;
    public static final int    RES_7F080231    = 0x7f080231;
    public static final int    RES_7F080232    = 0x7f080232;
    public static final int    RES_7F080233    = 0x7f080233;
    public static final int    RES_7F080234    = 0x7f080234;
    public static final int    RES_7F080235    = 0x7f080235;
    public static final int    RES_7F080236    = 0x7f080236;
    public static final int    RES_7F080237    = 0x7f080237;
    public static final int    RES_7F080238    = 0x7f080238;
    public static final int    RES_7F080239    = 0x7f080239;
    public static final int    RES_7F08023A    = 0x7f08023a;
    public static final int    RES_7F08023B    = 0x7f08023b;
    public static final int    RES_7F08023C    = 0x7f08023c;
    public static final int    RES_7F08023D    = 0x7f08023d;
    public static final int    RES_7F08023E    = 0x7f08023e;
    public static final int    RES_7F08023F    = 0x7f08023f;
    public static final int    RES_7F080240    = 0x7f080240;
    public static final int    RES_7F080241    = 0x7f080241;
    public static final int    RES_7F080242    = 0x7f080242;
    public static final int    RES_7F080243    = 0x7f080243;
    public static final int    RES_7F080247    = 0x7f080247;
    public static final int    RES_7F080248    = 0x7f080248;
    public static final int    RES_7F080249    = 0x7f080249;
    /**
     * 0x7f080250 starts a 30-value run that climbs by one to 0x7f08026d; only the run from
     * 0x7f08002b is longer.
     */
    public static final int    RES_7F080250    = 0x7f080250;
    public static final int    RES_7F080251    = 0x7f080251;
    public static final int    RES_7F080252    = 0x7f080252;
    public static final int    RES_7F080253    = 0x7f080253;
    public static final int    RES_7F080254    = 0x7f080254;
    public static final int    RES_7F080255    = 0x7f080255;
    public static final int    RES_7F080256    = 0x7f080256;
    public static final int    RES_7F080257    = 0x7f080257;
    public static final int    RES_7F080258    = 0x7f080258;
    public static final int    RES_7F080259    = 0x7f080259;
    public static final int    RES_7F08025A    = 0x7f08025a;
    public static final int    RES_7F08025B    = 0x7f08025b;
    public static final int    RES_7F08025C    = 0x7f08025c;
    public static final int    RES_7F08025D    = 0x7f08025d;
    public static final int    RES_7F08025E    = 0x7f08025e;
    public static final int    RES_7F08025F    = 0x7f08025f;
    public static final int    RES_7F080260    = 0x7f080260;
    public static final int    RES_7F080261    = 0x7f080261;
    public static final int    RES_7F080262    = 0x7f080262;
    public static final int    RES_7F080263    = 0x7f080263;
    public static final int    RES_7F080264    = 0x7f080264;
    public static final int    RES_7F080265    = 0x7f080265;
    public static final int    RES_7F080266    = 0x7f080266;
    public static final int    RES_7F080267    = 0x7f080267;
    public static final int    RES_7F080268    = 0x7f080268;
    public static final int    RES_7F080269    = 0x7f080269;
    public static final int    RES_7F08026A    = 0x7f08026a;
    public static final int    RES_7F08026B    = 0x7f08026b;
    public static final int    RES_7F08026C    = 0x7f08026c;
    public static final int    RES_7F08026D    = 0x7f08026d;
    /**
     * 0x26e is stepped over before 0x7f08026f. After it come 0x276, the run 0x27c to 0x27e, the
     * run 0x283 to 0x285, and 0x287.
     */
    public static final int    RES_7F08026F    = 0x7f08026f;
    public static final int    RES_7F080276    = 0x7f080276;
    public static final int    RES_7F08027C    = 0x7f08027c;
    public static final int    RES_7F08027D    = 0x7f08027d;
    public static final int    RES_7F08027E    = 0x7f08027e;
    public static final int    RES_7F080283    = 0x7f080283;
    public static final int    RES_7F080284    = 0x7f080284;
    public static final int    RES_7F080285    = 0x7f080285;
    public static final int    RES_7F080287    = 0x7f080287;
    /**
     * From 0x7f080287 the values jump 0x5f (95) to 0x7f0802e6. Only the gap ahead at 0x7f080496 is
     * wider.
     */
    public static final int    RES_7F0802E6    = 0x7f0802e6;
    public static final int    RES_7F0802E7    = 0x7f0802e7;
    /**
     * 0x2ef to 0x2f3 run by one, then comes 0x2f5, then 0x2fa to 0x2fc.
     */
    public static final int    RES_7F0802EF    = 0x7f0802ef;
    public static final int    RES_7F0802F0    = 0x7f0802f0;
    public static final int    RES_7F0802F1    = 0x7f0802f1;
    public static final int    RES_7F0802F2    = 0x7f0802f2;
    public static final int    RES_7F0802F3    = 0x7f0802f3;
    public static final int    RES_7F0802F5    = 0x7f0802f5;
    public static final int    RES_7F0802FA    = 0x7f0802fa;
    public static final int    RES_7F0802FB    = 0x7f0802fb;
    public static final int    RES_7F0802FC    = 0x7f0802fc;
    /**
     * From 0x301 to 0x30d the values are scattered: 0x301, 0x304, the pair 0x307 and 0x308, and
     * the pair 0x30c and 0x30d.
     */
    public static final int    RES_7F080301    = 0x7f080301;
    public static final int    RES_7F080304    = 0x7f080304;
    public static final int    RES_7F080307    = 0x7f080307;
    public static final int    RES_7F080308    = 0x7f080308;
    public static final int    RES_7F08030C    = 0x7f08030c;
    public static final int    RES_7F08030D    = 0x7f08030d;
    /**
     * From 0x7f080320 to 0x7f08034e the values are scattered, and no run is longer than four
     * values (0x342 to 0x345, and 0x34b to 0x34e).
     */
    public static final int    RES_7F080320    = 0x7f080320;
    public static final int    RES_7F080325    = 0x7f080325;
    public static final int    RES_7F08032F    = 0x7f08032f;
    public static final int    RES_7F080334    = 0x7f080334;
    public static final int    RES_7F080335    = 0x7f080335;
    public static final int    RES_7F080338    = 0x7f080338;
    public static final int    RES_7F08033A    = 0x7f08033a;
    public static final int    RES_7F08033F    = 0x7f08033f;
    public static final int    RES_7F080340    = 0x7f080340;
    public static final int    RES_7F080342    = 0x7f080342;
    public static final int    RES_7F080343    = 0x7f080343;
    public static final int    RES_7F080344    = 0x7f080344;
    public static final int    RES_7F080345    = 0x7f080345;
    public static final int    RES_7F080349    = 0x7f080349;
    public static final int    RES_7F08034B    = 0x7f08034b;
    public static final int    RES_7F08034C    = 0x7f08034c;
    public static final int    RES_7F08034D    = 0x7f08034d;
    public static final int    RES_7F08034E    = 0x7f08034e;
    /**
     * 0x7f080351 through 0x7f08035a climb by one, ten values. 0x35b is stepped over, and 0x35c to
     * 0x35e follow.
     */
    public static final int    RES_7F080351    = 0x7f080351;
    public static final int    RES_7F080352    = 0x7f080352;
    public static final int    RES_7F080353    = 0x7f080353;
    public static final int    RES_7F080354    = 0x7f080354;
    public static final int    RES_7F080355    = 0x7f080355;
    public static final int    RES_7F080356    = 0x7f080356;
    public static final int    RES_7F080357    = 0x7f080357;
    public static final int    RES_7F080358    = 0x7f080358;
    public static final int    RES_7F080359    = 0x7f080359;
    public static final int    RES_7F08035A    = 0x7f08035a;
    public static final int    RES_7F08035C    = 0x7f08035c;
    public static final int    RES_7F08035D    = 0x7f08035d;
    public static final int    RES_7F08035E    = 0x7f08035e;
    /**
     * 0x360, 0x366, 0x36a, the run 0x36c to 0x36e, and 0x374 are spread out before the next long
     * run.
     */
    public static final int    RES_7F080360    = 0x7f080360;
    public static final int    RES_7F080366    = 0x7f080366;
    public static final int    RES_7F08036A    = 0x7f08036a;
    public static final int    RES_7F08036C    = 0x7f08036c;
    public static final int    RES_7F08036D    = 0x7f08036d;
    public static final int    RES_7F08036E    = 0x7f08036e;
    public static final int    RES_7F080374    = 0x7f080374;
    /**
     * 0x7f080378 through 0x7f080384 run by one, 13 values.
     */
    public static final int    RES_7F080378    = 0x7f080378;
    public static final int    RES_7F080379    = 0x7f080379;
    public static final int    RES_7F08037A    = 0x7f08037a;
    public static final int    RES_7F08037B    = 0x7f08037b;
    public static final int    RES_7F08037C    = 0x7f08037c;
    public static final int    RES_7F08037D    = 0x7f08037d;
    public static final int    RES_7F08037E    = 0x7f08037e;
    public static final int    RES_7F08037F    = 0x7f08037f;
    public static final int    RES_7F080380    = 0x7f080380;
    public static final int    RES_7F080381    = 0x7f080381;
    public static final int    RES_7F080382    = 0x7f080382;
    public static final int    RES_7F080383    = 0x7f080383;
    public static final int    RES_7F080384    = 0x7f080384;
    /**
     * Past 0x384 the values come in pairs, 0x38a and 0x38b, then 0x38d and 0x38e, followed by the
     * single values 0x39b and 0x39d.
     */
    public static final int    RES_7F08038A    = 0x7f08038a;
    public static final int    RES_7F08038B    = 0x7f08038b;
    public static final int    RES_7F08038D    = 0x7f08038d;
    public static final int    RES_7F08038E    = 0x7f08038e;
    public static final int    RES_7F08039B    = 0x7f08039b;
    public static final int    RES_7F08039D    = 0x7f08039d;
    /**
     * From 0x7f0803a2 to 0x7f0803fc the runs stay short. The longest are 0x3d5 to 0x3da and 0x3f7
     * to 0x3fc, six values each.
     */
    public static final int    RES_7F0803A2    = 0x7f0803a2;
    public static final int    RES_7F0803A4    = 0x7f0803a4;
    public static final int    RES_7F0803A5    = 0x7f0803a5;
    public static final int    RES_7F0803A6    = 0x7f0803a6;
    public static final int    RES_7F0803A7    = 0x7f0803a7;
    public static final int    RES_7F0803AB    = 0x7f0803ab;
    public static final int    RES_7F0803AD    = 0x7f0803ad;
    public static final int    RES_7F0803AE    = 0x7f0803ae;
    public static final int    RES_7F0803AF    = 0x7f0803af;
    public static final int    RES_7F0803B4    = 0x7f0803b4;
    public static final int    RES_7F0803B5    = 0x7f0803b5;
    public static final int    RES_7F0803BA    = 0x7f0803ba;
    public static final int    RES_7F0803BB    = 0x7f0803bb;
    public static final int    RES_7F0803C0    = 0x7f0803c0;
    public static final int    RES_7F0803C1    = 0x7f0803c1;
    public static final int    RES_7F0803C4    = 0x7f0803c4;
    public static final int    RES_7F0803C5    = 0x7f0803c5;
    public static final int    RES_7F0803C8    = 0x7f0803c8;
    public static final int    RES_7F0803C9    = 0x7f0803c9;
    public static final int    RES_7F0803CA    = 0x7f0803ca;
    public static final int    RES_7F0803D5    = 0x7f0803d5;
    public static final int    RES_7F0803D6    = 0x7f0803d6;
    public static final int    RES_7F0803D7    = 0x7f0803d7;
    public static final int    RES_7F0803D8    = 0x7f0803d8;
    public static final int    RES_7F0803D9    = 0x7f0803d9;
    public static final int    RES_7F0803DA    = 0x7f0803da;
    public static final int    RES_7F0803DC    = 0x7f0803dc;
    public static final int    RES_7F0803E0    = 0x7f0803e0;
    public static final int    RES_7F0803E1    = 0x7f0803e1;
    public static final int    RES_7F0803E2    = 0x7f0803e2;
    public static final int    RES_7F0803F0    = 0x7f0803f0;
    public static final int    RES_7F0803F1    = 0x7f0803f1;
    public static final int    RES_7F0803F4    = 0x7f0803f4;
    public static final int    RES_7F0803F7    = 0x7f0803f7;
    public static final int    RES_7F0803F8    = 0x7f0803f8;
    public static final int    RES_7F0803F9    = 0x7f0803f9;
    public static final int    RES_7F0803FA    = 0x7f0803fa;
    public static final int    RES_7F0803FB    = 0x7f0803fb;
    public static final int    RES_7F0803FC    = 0x7f0803fc;
    /**
     * The values jump 0x9a (154) from 0x7f0803fc to 0x7f080496, the widest gap in the class. 0x496
     * to 0x499 then follow by one.
     */
    public static final int    RES_7F080496    = 0x7f080496;
    public static final int    RES_7F080497    = 0x7f080497;
    public static final int    RES_7F080498    = 0x7f080498;
    public static final int    RES_7F080499    = 0x7f080499;
    /**
     * 0x4b2, 0x4bb, the run 0x4c2 to 0x4c4, and 0x4d1 close the list at wide spacing.
     */
    public static final int    RES_7F0804B2    = 0x7f0804b2;
    public static final int    RES_7F0804BB    = 0x7f0804bb;
    public static final int    RES_7F0804C2    = 0x7f0804c2;
    public static final int    RES_7F0804C3    = 0x7f0804c3;
    public static final int    RES_7F0804C4    = 0x7f0804c4;
    /**
     * 0x7f0804d1 is the largest value here, 2131231953 in decimal. A constant added above it goes
     * after this one to keep the list ascending, and its name must repeat its value in upper-case
     * hex like the rest.
     */
    public static final int    RES_7F0804D1    = 0x7f0804d1;

    /**
     * The only constructor is private, so an instance cannot be created from outside this class;
     * together with final, this means the fields are only ever read as static members.
     */
    private ResourceIdsOne() {
    }
}
// @formatter:on
