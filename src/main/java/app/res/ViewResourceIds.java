/*
 * Holds int view identifiers as public static final fields, in two parts that are declared
 * differently. The first part is a lettered table of literal values, one group per upper- or
 * lowercase letter with numbered suffixes. Because these are Java compile-time constants, their
 * values are copied into the code of any class that reads them, so a changed literal takes effect
 * only where that reader is recompiled. The second part gives readable names whose values are read
 * from the R.id field of the same name. There are no methods and no mutable state, so no call
 * order applies.
 */
package app.res;

/**
 * No constructor is declared, so Java supplies the implicit public one. Every field is static, so
 * an instance would hold nothing of its own, and the constants can be read through the class name
 * without one.
 */
public final class ViewResourceIds {

	/**
	 * Within each uppercase group the values rise with the suffix, here from 2131361979 for the
	 * base to 2131363865 for A5. All uppercase bases exceed all lowercase bases, and viewIdUpperA
	 * is exactly one above viewIdLowerZ (2131361978), so no value between them is unused.
	 */
	public static final int viewIdUpperA = 2131361979;
	/**
	 * Sorted by value, the literal constants run as follows: lowercase bases a to z, then
	 * uppercase bases A to Z, then for each suffix from 0 to 5 the lowercase members a to z
	 * followed by the uppercase members A to Z, and last a6 to q6. The order is strict throughout,
	 * so no two constants share a value.
	 */
	public static final int viewIdUpperA0 = 2131362363;
	public static final int viewIdUpperA1 = 2131362757;
	public static final int viewIdUpperA2 = 2131362936;
	public static final int viewIdUpperA3 = 2131363341;
	public static final int viewIdUpperA4 = 2131363592;
	public static final int viewIdUpperA5 = 2131363865;

	/**
	 * Each B member sits just above its A counterpart. The base, B0, B3 and B5 are one higher, B2
	 * is three higher (2131362939 against 2131362936), B4 is five higher and B1 is eight higher
	 * (2131362765 against 2131362757).
	 */
	public static final int viewIdUpperB = 2131361980;
	public static final int viewIdUpperB0 = 2131362364;
	public static final int viewIdUpperB1 = 2131362765;
	public static final int viewIdUpperB2 = 2131362939;
	public static final int viewIdUpperB3 = 2131363342;
	public static final int viewIdUpperB4 = 2131363597;
	public static final int viewIdUpperB5 = 2131363866;

	/**
	 * A, B and C have consecutive bases (2131361979 to 2131361981). D's base at 2131361986 is five
	 * higher than C's, which leaves 2131361982 to 2131361985 unused by this class.
	 */
	public static final int viewIdUpperC = 2131361981;
	public static final int viewIdUpperC0 = 2131362367;
	public static final int viewIdUpperC1 = 2131362767;
	public static final int viewIdUpperC2 = 2131362943;
	public static final int viewIdUpperC3 = 2131363344;
	public static final int viewIdUpperC4 = 2131363598;
	public static final int viewIdUpperC5 = 2131363867;

	/**
	 * D4 at 2131363613 is 15 above C4 (2131363598). Before it, the uppercase suffix-4 run moves by
	 * only one to five from A4 through C4.
	 */
	public static final int viewIdUpperD = 2131361986;
	public static final int viewIdUpperD0 = 2131362371;
	public static final int viewIdUpperD1 = 2131362772;
	public static final int viewIdUpperD2 = 2131362945;
	public static final int viewIdUpperD3 = 2131363346;
	public static final int viewIdUpperD4 = 2131363613;
	public static final int viewIdUpperD5 = 2131363869;

	/**
	 * E0 at 2131362380 is nine above D0 (2131362371). The E and F bases differ by one (2131361989,
	 * 2131361990), and so do E0 and F0 (2131362380, 2131362381).
	 */
	public static final int viewIdUpperE = 2131361989;
	public static final int viewIdUpperE0 = 2131362380;
	public static final int viewIdUpperE1 = 2131362774;
	public static final int viewIdUpperE2 = 2131362948;
	public static final int viewIdUpperE3 = 2131363347;
	public static final int viewIdUpperE4 = 2131363615;
	public static final int viewIdUpperE5 = 2131363870;

	/**
	 * G's base at 2131362022 is 32 above F's 2131361990, the widest step between neighbouring
	 * uppercase bases.
	 */
	public static final int viewIdUpperF = 2131361990;
	public static final int viewIdUpperF0 = 2131362381;
	public static final int viewIdUpperF1 = 2131362776;
	public static final int viewIdUpperF2 = 2131362950;
	public static final int viewIdUpperF3 = 2131363350;
	public static final int viewIdUpperF4 = 2131363622;
	public static final int viewIdUpperF5 = 2131363871;

	/**
	 * G3 at 2131363361 is 11 above F3, and G4 at 2131363642 is 20 above F4 (2131363622). G5 stays
	 * close, four above F5.
	 */
	public static final int viewIdUpperG = 2131362022;
	public static final int viewIdUpperG0 = 2131362384;
	public static final int viewIdUpperG1 = 2131362778;
	public static final int viewIdUpperG2 = 2131362959;
	public static final int viewIdUpperG3 = 2131363361;
	public static final int viewIdUpperG4 = 2131363642;
	public static final int viewIdUpperG5 = 2131363875;

	/**
	 * H3 at 2131363380 is 19 above G3. Every other H member is within seven of its G counterpart;
	 * for example, H0 at 2131362387 is three above G0.
	 */
	public static final int viewIdUpperH = 2131362028;
	public static final int viewIdUpperH0 = 2131362387;
	public static final int viewIdUpperH1 = 2131362781;
	public static final int viewIdUpperH2 = 2131362966;
	public static final int viewIdUpperH3 = 2131363380;
	public static final int viewIdUpperH4 = 2131363647;
	public static final int viewIdUpperH5 = 2131363876;

	/**
	 * I2 (2131362967) is one above H2 and I5 (2131363877) is one above H5. I's base, at
	 * 2131362047, is 19 above H's.
	 */
	public static final int viewIdUpperI = 2131362047;
	public static final int viewIdUpperI0 = 2131362389;
	public static final int viewIdUpperI1 = 2131362788;
	public static final int viewIdUpperI2 = 2131362967;
	public static final int viewIdUpperI3 = 2131363387;
	public static final int viewIdUpperI4 = 2131363654;
	public static final int viewIdUpperI5 = 2131363877;

	/**
	 * J0 at 2131362450 is 61 above I0 (2131362389), the widest step between neighbouring uppercase
	 * suffix-0 values.
	 */
	public static final int viewIdUpperJ = 2131362074;
	public static final int viewIdUpperJ0 = 2131362450;
	public static final int viewIdUpperJ1 = 2131362789;
	public static final int viewIdUpperJ2 = 2131362968;
	public static final int viewIdUpperJ3 = 2131363388;
	public static final int viewIdUpperJ4 = 2131363656;
	public static final int viewIdUpperJ5 = 2131363880;

	/**
	 * K0 is 18 above J0, and K4 at 2131363682 is 26 above J4 (2131363656). After K4, the values
	 * L4, M4, N4 and O4 follow one apart (2131363683 to 2131363686).
	 */
	public static final int viewIdUpperK = 2131362076;
	public static final int viewIdUpperK0 = 2131362468;
	public static final int viewIdUpperK1 = 2131362795;
	public static final int viewIdUpperK2 = 2131362970;
	public static final int viewIdUpperK3 = 2131363392;
	public static final int viewIdUpperK4 = 2131363682;
	public static final int viewIdUpperK5 = 2131363883;

	/**
	 * K0 through P0 are consecutive (2131362468 to 2131362473), so this class leaves no value
	 * between them unused.
	 */
	public static final int viewIdUpperL = 2131362080;
	public static final int viewIdUpperL0 = 2131362469;
	public static final int viewIdUpperL1 = 2131362798;
	public static final int viewIdUpperL2 = 2131362972;
	public static final int viewIdUpperL3 = 2131363395;
	public static final int viewIdUpperL4 = 2131363683;
	public static final int viewIdUpperL5 = 2131363886;

	/**
	 * M1 at 2131362816 is 18 above L1 (2131362798). M1, N1 and O1 then follow one apart.
	 */
	public static final int viewIdUpperM = 2131362084;
	public static final int viewIdUpperM0 = 2131362470;
	public static final int viewIdUpperM1 = 2131362816;
	public static final int viewIdUpperM2 = 2131362975;
	public static final int viewIdUpperM3 = 2131363399;
	public static final int viewIdUpperM4 = 2131363684;
	public static final int viewIdUpperM5 = 2131363891;

	/**
	 * N2 at 2131363007 is 32 above M2 (2131362975). Among uppercase suffix-2 steps, only the 110
	 * from X2 to Y2 and the 65 from S2 to T2 are wider.
	 */
	public static final int viewIdUpperN = 2131362094;
	public static final int viewIdUpperN0 = 2131362471;
	public static final int viewIdUpperN1 = 2131362817;
	public static final int viewIdUpperN2 = 2131363007;
	public static final int viewIdUpperN3 = 2131363406;
	public static final int viewIdUpperN4 = 2131363685;
	public static final int viewIdUpperN5 = 2131363892;

	/**
	 * O0 through O4 are each one above their N counterparts. O's base is nine higher (2131362103
	 * against 2131362094), and O5 is two higher.
	 */
	public static final int viewIdUpperO = 2131362103;
	public static final int viewIdUpperO0 = 2131362472;
	public static final int viewIdUpperO1 = 2131362818;
	public static final int viewIdUpperO2 = 2131363008;
	public static final int viewIdUpperO3 = 2131363407;
	public static final int viewIdUpperO4 = 2131363686;
	public static final int viewIdUpperO5 = 2131363894;

	/**
	 * P1 at 2131362826 and P3 at 2131363415 are each eight above O's. The P and Q bases are
	 * adjacent (2131362110, 2131362111).
	 */
	public static final int viewIdUpperP = 2131362110;
	public static final int viewIdUpperP0 = 2131362473;
	public static final int viewIdUpperP1 = 2131362826;
	public static final int viewIdUpperP2 = 2131363010;
	public static final int viewIdUpperP3 = 2131363415;
	public static final int viewIdUpperP4 = 2131363690;
	public static final int viewIdUpperP5 = 2131363895;

	/**
	 * Q2 at 2131363020 is ten above P2, and Q3 at 2131363430 is 15 above P3. Q1 and R1 are
	 * adjacent (2131362827, 2131362828).
	 */
	public static final int viewIdUpperQ = 2131362111;
	public static final int viewIdUpperQ0 = 2131362475;
	public static final int viewIdUpperQ1 = 2131362827;
	public static final int viewIdUpperQ2 = 2131363020;
	public static final int viewIdUpperQ3 = 2131363430;
	public static final int viewIdUpperQ4 = 2131363691;
	public static final int viewIdUpperQ5 = 2131363897;

	/**
	 * Every R member is within five of its Q counterpart. The widest of these gaps is at R3,
	 * 2131363435, five above Q3.
	 */
	public static final int viewIdUpperR = 2131362114;
	public static final int viewIdUpperR0 = 2131362476;
	public static final int viewIdUpperR1 = 2131362828;
	public static final int viewIdUpperR2 = 2131363022;
	public static final int viewIdUpperR3 = 2131363435;
	public static final int viewIdUpperR4 = 2131363692;
	public static final int viewIdUpperR5 = 2131363898;

	/**
	 * S3 at 2131363478 is 43 above R3 (2131363435), the widest step in the uppercase suffix-3 run.
	 * The rest of S sits within seven of R.
	 */
	public static final int viewIdUpperS = 2131362117;
	public static final int viewIdUpperS0 = 2131362477;
	public static final int viewIdUpperS1 = 2131362835;
	public static final int viewIdUpperS2 = 2131363029;
	public static final int viewIdUpperS3 = 2131363478;
	public static final int viewIdUpperS4 = 2131363694;
	public static final int viewIdUpperS5 = 2131363900;

	/**
	 * T2 at 2131363094 is 65 above S2 (2131363029), and T3 is 11 above S3. The other T members are
	 * one to seven above their S counterparts.
	 */
	public static final int viewIdUpperT = 2131362119;
	public static final int viewIdUpperT0 = 2131362478;
	public static final int viewIdUpperT1 = 2131362837;
	public static final int viewIdUpperT2 = 2131363094;
	public static final int viewIdUpperT3 = 2131363489;
	public static final int viewIdUpperT4 = 2131363695;
	public static final int viewIdUpperT5 = 2131363907;

	/**
	 * U2 is eight above T2 (2131363102) and U1 is six above T1 (2131362843). The other U members
	 * are one to four above T's.
	 */
	public static final int viewIdUpperU = 2131362121;
	public static final int viewIdUpperU0 = 2131362479;
	public static final int viewIdUpperU1 = 2131362843;
	public static final int viewIdUpperU2 = 2131363102;
	public static final int viewIdUpperU3 = 2131363491;
	public static final int viewIdUpperU4 = 2131363698;
	public static final int viewIdUpperU5 = 2131363911;

	/**
	 * V3, V4 and V5 are each one above U's (2131363492, 2131363699, 2131363912). V1 is seven above
	 * U1 and V2 six above U2.
	 */
	public static final int viewIdUpperV = 2131362124;
	public static final int viewIdUpperV0 = 2131362482;
	public static final int viewIdUpperV1 = 2131362850;
	public static final int viewIdUpperV2 = 2131363108;
	public static final int viewIdUpperV3 = 2131363492;
	public static final int viewIdUpperV4 = 2131363699;
	public static final int viewIdUpperV5 = 2131363912;

	/**
	 * W0 at 2131362521 is 39 above V0, and W2 at 2131363137 is 29 above V2. W1, by contrast, is
	 * one above V1.
	 */
	public static final int viewIdUpperW = 2131362135;
	public static final int viewIdUpperW0 = 2131362521;
	public static final int viewIdUpperW1 = 2131362851;
	public static final int viewIdUpperW2 = 2131363137;
	public static final int viewIdUpperW3 = 2131363498;
	public static final int viewIdUpperW4 = 2131363700;
	public static final int viewIdUpperW5 = 2131363914;

	/**
	 * X0 at 2131362538 is 17 above W0. X1, X3 and X4 sit one or two above W's, and X5 at
	 * 2131363921 is seven above W5.
	 */
	public static final int viewIdUpperX = 2131362138;
	public static final int viewIdUpperX0 = 2131362538;
	public static final int viewIdUpperX1 = 2131362852;
	public static final int viewIdUpperX2 = 2131363144;
	public static final int viewIdUpperX3 = 2131363499;
	public static final int viewIdUpperX4 = 2131363702;
	public static final int viewIdUpperX5 = 2131363921;

	/**
	 * Y2 at 2131363254 is 110 above X2 (2131363144), the widest step between neighbouring
	 * uppercase members of one suffix. Y's base, Y0, Y3, Y4 and Y5 are each one above X's.
	 */
	public static final int viewIdUpperY = 2131362139;
	public static final int viewIdUpperY0 = 2131362539;
	public static final int viewIdUpperY1 = 2131362859;
	public static final int viewIdUpperY2 = 2131363254;
	public static final int viewIdUpperY3 = 2131363500;
	public static final int viewIdUpperY4 = 2131363703;
	public static final int viewIdUpperY5 = 2131363922;

	/**
	 * Z closes each uppercase run, and in sorted order the next value is the lowercase group of
	 * the following suffix. viewIdLowerA0 at 2131362144 is one above Z's base, a2 is one above Z1,
	 * a4 one above Z3 and a5 one above Z4. a1, a3 and a6 sit 18, 8 and 3 above Z0, Z2 and Z5.
	 */
	public static final int viewIdUpperZ = 2131362143;
	public static final int viewIdUpperZ0 = 2131362550;
	public static final int viewIdUpperZ1 = 2131362861;
	public static final int viewIdUpperZ2 = 2131363255;
	public static final int viewIdUpperZ3 = 2131363501;
	public static final int viewIdUpperZ4 = 2131363712;
	public static final int viewIdUpperZ5 = 2131363929;

	/**
	 * Lowercase groups a to q carry suffixes 0 to 6, one more than the uppercase groups.
	 * viewIdLowerA, at 2131361801, is the smallest value here and sits 77 below viewIdLowerB, the
	 * widest step between lowercase bases. The largest value, viewIdLowerQ6 at 2131364083, is 2282
	 * higher.
	 */
	public static final int viewIdLowerA = 2131361801;
	public static final int viewIdLowerA0 = 2131362144;
	public static final int viewIdLowerA1 = 2131362568;
	public static final int viewIdLowerA2 = 2131362862;
	public static final int viewIdLowerA3 = 2131363263;
	public static final int viewIdLowerA4 = 2131363502;
	public static final int viewIdLowerA5 = 2131363713;
	public static final int viewIdLowerA6 = 2131363932;

	/**
	 * The bases of b through g are consecutive (2131361878 to 2131361883). From b to j, only
	 * 2131361884 is unused.
	 */
	public static final int viewIdLowerB = 2131361878;
	public static final int viewIdLowerB0 = 2131362145;
	public static final int viewIdLowerB1 = 2131362580;
	public static final int viewIdLowerB2 = 2131362867;
	public static final int viewIdLowerB3 = 2131363264;
	public static final int viewIdLowerB4 = 2131363505;
	public static final int viewIdLowerB5 = 2131363714;
	public static final int viewIdLowerB6 = 2131363933;

	/**
	 * c5 at 2131363741 is 27 above b5 (2131363714), the widest step in the lowercase suffix-5 run.
	 * c6 is 11 above b6.
	 */
	public static final int viewIdLowerC = 2131361879;
	public static final int viewIdLowerC0 = 2131362146;
	public static final int viewIdLowerC1 = 2131362584;
	public static final int viewIdLowerC2 = 2131362868;
	public static final int viewIdLowerC3 = 2131363266;
	public static final int viewIdLowerC4 = 2131363510;
	public static final int viewIdLowerC5 = 2131363741;
	public static final int viewIdLowerC6 = 2131363944;

	/**
	 * d0 at 2131362148 is two above c0, which leaves 2131362147 unused. d2, d3 and d4 are one or
	 * two above c's.
	 */
	public static final int viewIdLowerD = 2131361880;
	public static final int viewIdLowerD0 = 2131362148;
	public static final int viewIdLowerD1 = 2131362588;
	public static final int viewIdLowerD2 = 2131362870;
	public static final int viewIdLowerD3 = 2131363267;
	public static final int viewIdLowerD4 = 2131363511;
	public static final int viewIdLowerD5 = 2131363743;
	public static final int viewIdLowerD6 = 2131363946;

	/**
	 * e0 at 2131362162 is 14 above d0. e1 through e6 stay within four of d's values.
	 */
	public static final int viewIdLowerE = 2131361881;
	public static final int viewIdLowerE0 = 2131362162;
	public static final int viewIdLowerE1 = 2131362592;
	public static final int viewIdLowerE2 = 2131362872;
	public static final int viewIdLowerE3 = 2131363271;
	public static final int viewIdLowerE4 = 2131363513;
	public static final int viewIdLowerE5 = 2131363744;
	public static final int viewIdLowerE6 = 2131363950;

	/**
	 * e2 through h2 are consecutive (2131362872 to 2131362875), and so are e3 through k3
	 * (2131363271 to 2131363277).
	 */
	public static final int viewIdLowerF = 2131361882;
	public static final int viewIdLowerF0 = 2131362164;
	public static final int viewIdLowerF1 = 2131362594;
	public static final int viewIdLowerF2 = 2131362873;
	public static final int viewIdLowerF3 = 2131363272;
	public static final int viewIdLowerF4 = 2131363514;
	public static final int viewIdLowerF5 = 2131363749;
	public static final int viewIdLowerF6 = 2131363951;

	/**
	 * g0 at 2131362177 is 13 above f0, and g5 at 2131363759 is ten above f5. g1 to g4 sit one to
	 * seven above f's.
	 */
	public static final int viewIdLowerG = 2131361883;
	public static final int viewIdLowerG0 = 2131362177;
	public static final int viewIdLowerG1 = 2131362601;
	public static final int viewIdLowerG2 = 2131362874;
	public static final int viewIdLowerG3 = 2131363273;
	public static final int viewIdLowerG4 = 2131363516;
	public static final int viewIdLowerG5 = 2131363759;
	public static final int viewIdLowerG6 = 2131363962;

	/**
	 * h's base at 2131361885 is two above g's. h0 is ten above g0 (2131362187 against 2131362177),
	 * and h6 is two above g6.
	 */
	public static final int viewIdLowerH = 2131361885;
	public static final int viewIdLowerH0 = 2131362187;
	public static final int viewIdLowerH1 = 2131362602;
	public static final int viewIdLowerH2 = 2131362875;
	public static final int viewIdLowerH3 = 2131363274;
	public static final int viewIdLowerH4 = 2131363517;
	public static final int viewIdLowerH5 = 2131363760;
	public static final int viewIdLowerH6 = 2131363964;

	/**
	 * i0 at 2131362192 is five above h0, and i5 at 2131363762 is two above h5. i2 at 2131362877
	 * leaves 2131362876 unused between it and h2.
	 */
	public static final int viewIdLowerI = 2131361886;
	public static final int viewIdLowerI0 = 2131362192;
	public static final int viewIdLowerI1 = 2131362605;
	public static final int viewIdLowerI2 = 2131362877;
	public static final int viewIdLowerI3 = 2131363275;
	public static final int viewIdLowerI4 = 2131363518;
	public static final int viewIdLowerI5 = 2131363762;
	public static final int viewIdLowerI6 = 2131363967;

	/**
	 * j5 at 2131363777 is 15 above i5, and k5 is a further 15 above it at 2131363792. The other j
	 * members are one to four above i's.
	 */
	public static final int viewIdLowerJ = 2131361887;
	public static final int viewIdLowerJ0 = 2131362194;
	public static final int viewIdLowerJ1 = 2131362606;
	public static final int viewIdLowerJ2 = 2131362878;
	public static final int viewIdLowerJ3 = 2131363276;
	public static final int viewIdLowerJ4 = 2131363519;
	public static final int viewIdLowerJ5 = 2131363777;
	public static final int viewIdLowerJ6 = 2131363971;

	/**
	 * k's base at 2131361915 is 28 above j's (2131361887), and k4 at 2131363533 is 14 above j4. k1
	 * is eight above j1.
	 */
	public static final int viewIdLowerK = 2131361915;
	public static final int viewIdLowerK0 = 2131362196;
	public static final int viewIdLowerK1 = 2131362614;
	public static final int viewIdLowerK2 = 2131362879;
	public static final int viewIdLowerK3 = 2131363277;
	public static final int viewIdLowerK4 = 2131363533;
	public static final int viewIdLowerK5 = 2131363792;
	public static final int viewIdLowerK6 = 2131363972;

	/**
	 * The bases l through u are consecutive (2131361919 to 2131361928), so none between them is
	 * free. l1 at 2131362619 is five above k1.
	 */
	public static final int viewIdLowerL = 2131361919;
	public static final int viewIdLowerL0 = 2131362202;
	public static final int viewIdLowerL1 = 2131362619;
	public static final int viewIdLowerL2 = 2131362880;
	public static final int viewIdLowerL3 = 2131363279;
	public static final int viewIdLowerL4 = 2131363534;
	public static final int viewIdLowerL5 = 2131363794;
	public static final int viewIdLowerL6 = 2131363973;

	/**
	 * m0 at 2131362212 is ten above l0 and m1 is eight above l1. m6, at 2131363988, is 15 above l6
	 * (2131363973).
	 */
	public static final int viewIdLowerM = 2131361920;
	public static final int viewIdLowerM0 = 2131362212;
	public static final int viewIdLowerM1 = 2131362627;
	public static final int viewIdLowerM2 = 2131362881;
	public static final int viewIdLowerM3 = 2131363280;
	public static final int viewIdLowerM4 = 2131363535;
	public static final int viewIdLowerM5 = 2131363799;
	public static final int viewIdLowerM6 = 2131363988;

	/**
	 * n5 at 2131363816 is 17 above m5 (2131363799). n2, n3, n4 and n6 are one or two above m's.
	 */
	public static final int viewIdLowerN = 2131361921;
	public static final int viewIdLowerN0 = 2131362220;
	public static final int viewIdLowerN1 = 2131362629;
	public static final int viewIdLowerN2 = 2131362883;
	public static final int viewIdLowerN3 = 2131363281;
	public static final int viewIdLowerN4 = 2131363536;
	public static final int viewIdLowerN5 = 2131363816;
	public static final int viewIdLowerN6 = 2131363989;

	/**
	 * o0 at 2131362241 is 21 above n0 (2131362220). o1 to o6 stay within four of n's values.
	 */
	public static final int viewIdLowerO = 2131361922;
	public static final int viewIdLowerO0 = 2131362241;
	public static final int viewIdLowerO1 = 2131362630;
	public static final int viewIdLowerO2 = 2131362884;
	public static final int viewIdLowerO3 = 2131363282;
	public static final int viewIdLowerO4 = 2131363537;
	public static final int viewIdLowerO5 = 2131363820;
	public static final int viewIdLowerO6 = 2131363991;

	/**
	 * p6 at 2131364066 is 75 above o6 (2131363991), the widest step among the suffix-6 values,
	 * which only groups a to q have.
	 */
	public static final int viewIdLowerP = 2131361923;
	public static final int viewIdLowerP0 = 2131362258;
	public static final int viewIdLowerP1 = 2131362632;
	public static final int viewIdLowerP2 = 2131362885;
	public static final int viewIdLowerP3 = 2131363284;
	public static final int viewIdLowerP4 = 2131363538;
	public static final int viewIdLowerP5 = 2131363821;
	public static final int viewIdLowerP6 = 2131364066;

	/**
	 * q is the last group with a suffix-6 member. q3 at 2131363300 is 16 above p3.
	 */
	public static final int viewIdLowerQ = 2131361924;
	public static final int viewIdLowerQ0 = 2131362260;
	public static final int viewIdLowerQ1 = 2131362633;
	public static final int viewIdLowerQ2 = 2131362886;
	public static final int viewIdLowerQ3 = 2131363300;
	public static final int viewIdLowerQ4 = 2131363539;
	public static final int viewIdLowerQ5 = 2131363824;
	public static final int viewIdLowerQ6 = 2131364083;

	/**
	 * Groups r to z stop at suffix 5, so names such as viewIdLowerR6 are not declared and any
	 * reference to them fails to compile. r1 at 2131362655 is 22 above q1, and r4 at 2131363553 is
	 * 14 above q4.
	 */
	public static final int viewIdLowerR = 2131361925;
	public static final int viewIdLowerR0 = 2131362267;
	public static final int viewIdLowerR1 = 2131362655;
	public static final int viewIdLowerR2 = 2131362887;
	public static final int viewIdLowerR3 = 2131363302;
	public static final int viewIdLowerR4 = 2131363553;
	public static final int viewIdLowerR5 = 2131363828;

	/**
	 * s0 at 2131362277 is ten above r0 and s1 is eight above r1. The rest of s sits within five of
	 * r's values.
	 */
	public static final int viewIdLowerS = 2131361926;
	public static final int viewIdLowerS0 = 2131362277;
	public static final int viewIdLowerS1 = 2131362663;
	public static final int viewIdLowerS2 = 2131362888;
	public static final int viewIdLowerS3 = 2131363306;
	public static final int viewIdLowerS4 = 2131363558;
	public static final int viewIdLowerS5 = 2131363830;

	/**
	 * t0 at 2131362306 is 29 above s0, the widest step in the lowercase suffix-0 run. t4 at
	 * 2131363577 is 19 above s4.
	 */
	public static final int viewIdLowerT = 2131361927;
	public static final int viewIdLowerT0 = 2131362306;
	public static final int viewIdLowerT1 = 2131362664;
	public static final int viewIdLowerT2 = 2131362889;
	public static final int viewIdLowerT3 = 2131363310;
	public static final int viewIdLowerT4 = 2131363577;
	public static final int viewIdLowerT5 = 2131363838;

	/**
	 * u3 at 2131363324 is 14 above t3 (2131363310). u's base, u0, u1, u2 and u5 are each one above
	 * t's.
	 */
	public static final int viewIdLowerU = 2131361928;
	public static final int viewIdLowerU0 = 2131362307;
	public static final int viewIdLowerU1 = 2131362665;
	public static final int viewIdLowerU2 = 2131362890;
	public static final int viewIdLowerU3 = 2131363324;
	public static final int viewIdLowerU4 = 2131363579;
	public static final int viewIdLowerU5 = 2131363839;

	/**
	 * v's base at 2131361938 is ten above u's. v1 at 2131362691 is 26 above u1, and v2 is six
	 * above u2.
	 */
	public static final int viewIdLowerV = 2131361938;
	public static final int viewIdLowerV0 = 2131362309;
	public static final int viewIdLowerV1 = 2131362691;
	public static final int viewIdLowerV2 = 2131362896;
	public static final int viewIdLowerV3 = 2131363327;
	public static final int viewIdLowerV4 = 2131363582;
	public static final int viewIdLowerV5 = 2131363844;

	/**
	 * w1 at 2131362713 is 22 above v1. v0, w0 and x0 are consecutive (2131362309 to 2131362311),
	 * and so are w2, x2 and y2 (2131362897 to 2131362899).
	 */
	public static final int viewIdLowerW = 2131361939;
	public static final int viewIdLowerW0 = 2131362310;
	public static final int viewIdLowerW1 = 2131362713;
	public static final int viewIdLowerW2 = 2131362897;
	public static final int viewIdLowerW3 = 2131363331;
	public static final int viewIdLowerW4 = 2131363587;
	public static final int viewIdLowerW5 = 2131363847;

	/**
	 * x's base at 2131361965 is 26 above w's, and x5 at 2131363859 is 12 above w5. x1 and y1 are
	 * adjacent.
	 */
	public static final int viewIdLowerX = 2131361965;
	public static final int viewIdLowerX0 = 2131362311;
	public static final int viewIdLowerX1 = 2131362727;
	public static final int viewIdLowerX2 = 2131362898;
	public static final int viewIdLowerX3 = 2131363334;
	public static final int viewIdLowerX4 = 2131363588;
	public static final int viewIdLowerX5 = 2131363859;

	/**
	 * y0 at 2131362326 is 15 above x0. y's base and y1 through y5 are one to three above x's.
	 */
	public static final int viewIdLowerY = 2131361966;
	public static final int viewIdLowerY0 = 2131362326;
	public static final int viewIdLowerY1 = 2131362728;
	public static final int viewIdLowerY2 = 2131362899;
	public static final int viewIdLowerY3 = 2131363337;
	public static final int viewIdLowerY4 = 2131363589;
	public static final int viewIdLowerY5 = 2131363862;

	/**
	 * z ends each lowercase run, and the uppercase group of the same suffix begins right after it.
	 * viewIdUpperA, A3, A4 and A5 are each one above z's matching value, while A0, A1 and A2 sit
	 * 30, 16 and 6 above z0, z1 and z2.
	 */
	public static final int viewIdLowerZ = 2131361978;
	public static final int viewIdLowerZ0 = 2131362333;
	public static final int viewIdLowerZ1 = 2131362741;
	public static final int viewIdLowerZ2 = 2131362930;
	public static final int viewIdLowerZ3 = 2131363340;
	public static final int viewIdLowerZ4 = 2131363591;
	public static final int viewIdLowerZ5 = 2131363864;

	// Views of the slot list rows (item_slot_card, item_slot_text).
	public static final int text_view_slot_card_time = com.tortevio.R.id.text_view_slot_card_time;
	/**
	 * From here to the end, each field takes its value from the R.id field of the same name rather
	 * than from a literal. If that field is not a compile-time constant, Java reads it while this
	 * class is initialised, and the read also initialises R.id.
	 */
	public static final int image_view_slot_card_icon = com.tortevio.R.id.image_view_slot_card_icon;
	public static final int text_view_slot_card_status = com.tortevio.R.id.text_view_slot_card_status;
	public static final int image_view_slot_card_check = com.tortevio.R.id.image_view_slot_card_check;
	public static final int constraint_layout_slot_card_container = com.tortevio.R.id.constraint_layout_slot_card_container;
	public static final int text_view_slot_item_text = com.tortevio.R.id.text_view_slot_item_text;
	public static final int categoryTitle = com.tortevio.R.id.categoryTitle;
	public static final int categoryImage = com.tortevio.R.id.categoryImage;
	public static final int hourStatus = com.tortevio.R.id.hourStatus;
	public static final int hourDate = com.tortevio.R.id.hourDate;
	public static final int legalTermTitle = com.tortevio.R.id.legalTermTitle;
	public static final int deliveryHeaderLeft = com.tortevio.R.id.deliveryHeaderLeft;
	public static final int deliveryHeaderRight = com.tortevio.R.id.deliveryHeaderRight;
	public static final int deliveryItemLabel = com.tortevio.R.id.deliveryItemLabel;
	public static final int deliveryItemAmount = com.tortevio.R.id.deliveryItemAmount;

	// Views looked up by the product card, carousel and home bindings (app.binding2, app.ui.binding).
	public static final int actionButton = com.tortevio.R.id.actionButton;
	public static final int addToCart = com.tortevio.R.id.addToCart;
	public static final int add_to_cart_button = com.tortevio.R.id.add_to_cart_button;
	public static final int add_to_cart_discount = com.tortevio.R.id.add_to_cart_discount;
	public static final int add_to_cart_extras = com.tortevio.R.id.add_to_cart_extras;
	public static final int add_to_cart_flow = com.tortevio.R.id.add_to_cart_flow;
	public static final int add_to_cart_footer = com.tortevio.R.id.add_to_cart_footer;
	public static final int add_to_cart_image = com.tortevio.R.id.add_to_cart_image;
	public static final int add_to_cart_original_price = com.tortevio.R.id.add_to_cart_original_price;
	public static final int add_to_cart_overlay = com.tortevio.R.id.add_to_cart_overlay;
	public static final int add_to_cart_price = com.tortevio.R.id.add_to_cart_price;
	public static final int add_to_cart_price_block = com.tortevio.R.id.add_to_cart_price_block;
	public static final int add_to_cart_secondary_stepper = com.tortevio.R.id.add_to_cart_secondary_stepper;
	public static final int add_to_cart_stepper = com.tortevio.R.id.add_to_cart_stepper;
	public static final int add_to_cart_subtitle = com.tortevio.R.id.add_to_cart_subtitle;
	public static final int add_to_cart_summary = com.tortevio.R.id.add_to_cart_summary;
	public static final int add_to_cart_tags = com.tortevio.R.id.add_to_cart_tags;
	public static final int add_to_cart_title = com.tortevio.R.id.add_to_cart_title;
	public static final int add_to_cart_view = com.tortevio.R.id.add_to_cart_view;
	public static final int button = com.tortevio.R.id.button;
	public static final int button_item_button = com.tortevio.R.id.button_item_button;
	public static final int button_recycler_button = com.tortevio.R.id.button_recycler_button;
	public static final int button_recycler_list = com.tortevio.R.id.button_recycler_list;
	public static final int button_recycler_subtitle = com.tortevio.R.id.button_recycler_subtitle;
	public static final int button_recycler_title = com.tortevio.R.id.button_recycler_title;
	public static final int caption = com.tortevio.R.id.caption;
	public static final int card_image = com.tortevio.R.id.card_image;
	public static final int card_label = com.tortevio.R.id.card_label;
	public static final int container = com.tortevio.R.id.container;
	public static final int content_barrier = com.tortevio.R.id.content_barrier;
	public static final int detail_card_badge = com.tortevio.R.id.detail_card_badge;
	public static final int detail_card_image = com.tortevio.R.id.detail_card_image;
	public static final int detail_card_price = com.tortevio.R.id.detail_card_price;
	public static final int detail_card_subtitle = com.tortevio.R.id.detail_card_subtitle;
	public static final int detail_card_title = com.tortevio.R.id.detail_card_title;
	/**
	 * detailsLayout, viewIdDetailsLayout and detailLayout read three different R.id fields.
	 * Nothing here ties their values together, so using one in place of another yields whatever
	 * R.id holds for that other name.
	 */
	public static final int detailsLayout = com.tortevio.R.id.detailsLayout;
	public static final int discount = com.tortevio.R.id.discount;
	public static final int footer = com.tortevio.R.id.footer;
	public static final int footerText = com.tortevio.R.id.footerText;
	public static final int footer_action_button = com.tortevio.R.id.footer_action_button;
	public static final int footer_divider_view = com.tortevio.R.id.footer_divider_view;
	public static final int footer_item_list = com.tortevio.R.id.footer_item_list;
	public static final int footer_shimmer_layout = com.tortevio.R.id.footer_shimmer_layout;
	public static final int header = com.tortevio.R.id.header;
	public static final int header_icon = com.tortevio.R.id.header_icon;
	public static final int header_subtitle_text = com.tortevio.R.id.header_subtitle_text;
	public static final int header_title_text = com.tortevio.R.id.header_title_text;
	public static final int header_value_text = com.tortevio.R.id.header_value_text;
	public static final int headingText = com.tortevio.R.id.headingText;
	public static final int history_list = com.tortevio.R.id.history_list;
	public static final int icon = com.tortevio.R.id.icon;
	public static final int iconLabelIconView = com.tortevio.R.id.iconLabelIconView;
	public static final int image = com.tortevio.R.id.image;
	public static final int imageTextRowIconView = com.tortevio.R.id.imageTextRowIconView;
	public static final int imageTextRowTitleText = com.tortevio.R.id.imageTextRowTitleText;
	public static final int infoLayout = com.tortevio.R.id.infoLayout;
	public static final int label = com.tortevio.R.id.label;
	public static final int labelText = com.tortevio.R.id.labelText;
	public static final int leftItem = com.tortevio.R.id.leftItem;
	public static final int linear_item_image = com.tortevio.R.id.linear_item_image;
	public static final int linear_item_layout = com.tortevio.R.id.linear_item_layout;
	public static final int linear_item_text = com.tortevio.R.id.linear_item_text;
	public static final int list_recycler_view = com.tortevio.R.id.list_recycler_view;
	public static final int logo_image = com.tortevio.R.id.logo_image;
	public static final int messageText = com.tortevio.R.id.messageText;
	public static final int nameText = com.tortevio.R.id.nameText;
	public static final int noteText = com.tortevio.R.id.noteText;
	public static final int pair_text_subtitle = com.tortevio.R.id.pair_text_subtitle;
	public static final int pair_text_title = com.tortevio.R.id.pair_text_title;
	public static final int price = com.tortevio.R.id.price;
	public static final int priceText = com.tortevio.R.id.priceText;
	/**
	 * primaryButton and viewIdPrimaryButton, like secondaryButton and viewIdSecondaryButton, each
	 * copy their own R.id field; the shared wording does not make them one value.
	 */
	public static final int primaryButton = com.tortevio.R.id.primaryButton;
	public static final int productList = com.tortevio.R.id.productList;
	public static final int product_card_badge = com.tortevio.R.id.product_card_badge;
	public static final int product_card_image = com.tortevio.R.id.product_card_image;
	public static final int product_card_info = com.tortevio.R.id.product_card_info;
	public static final int product_card_layout = com.tortevio.R.id.product_card_layout;
	public static final int product_card_old_price = com.tortevio.R.id.product_card_old_price;
	public static final int product_card_price = com.tortevio.R.id.product_card_price;
	public static final int product_card_subtitle = com.tortevio.R.id.product_card_subtitle;
	public static final int product_card_title = com.tortevio.R.id.product_card_title;
	public static final int progressBar = com.tortevio.R.id.progressBar;
	public static final int promo = com.tortevio.R.id.promo;
	public static final int promoView = com.tortevio.R.id.promoView;
	public static final int recycler_item_list = com.tortevio.R.id.recycler_item_list;
	public static final int recycler_item_text = com.tortevio.R.id.recycler_item_text;
	public static final int rightItem = com.tortevio.R.id.rightItem;
	public static final int secondaryButton = com.tortevio.R.id.secondaryButton;
	public static final int stockText = com.tortevio.R.id.stockText;
	public static final int subtitle = com.tortevio.R.id.subtitle;
	public static final int subtitleText = com.tortevio.R.id.subtitleText;
	public static final int summaryPrice = com.tortevio.R.id.summaryPrice;
	public static final int summaryStock = com.tortevio.R.id.summaryStock;
	public static final int surface = com.tortevio.R.id.surface;
	public static final int thumbnail = com.tortevio.R.id.thumbnail;
	/**
	 * titleText, title_text and viewIdTitleText differ only in naming style, yet each reads a
	 * separate R.id field.
	 */
	public static final int titleText = com.tortevio.R.id.titleText;
	public static final int videoThumbnail = com.tortevio.R.id.videoThumbnail;
	public static final int viewIdAttributesFlexbox = com.tortevio.R.id.viewIdAttributesFlexbox;
	public static final int viewIdBadgeRow = com.tortevio.R.id.viewIdBadgeRow;
	public static final int viewIdBottomBar = com.tortevio.R.id.viewIdBottomBar;
	public static final int viewIdBottomFab = com.tortevio.R.id.viewIdBottomFab;
	public static final int viewIdBottomLayout = com.tortevio.R.id.viewIdBottomLayout;
	public static final int viewIdBrandText = com.tortevio.R.id.viewIdBrandText;
	public static final int viewIdBundleProductView = com.tortevio.R.id.viewIdBundleProductView;
	public static final int viewIdContentLayout = com.tortevio.R.id.viewIdContentLayout;
	public static final int viewIdDeliveryText = com.tortevio.R.id.viewIdDeliveryText;
	public static final int viewIdDescriptionText = com.tortevio.R.id.viewIdDescriptionText;
	public static final int viewIdDetailsLayout = com.tortevio.R.id.viewIdDetailsLayout;
	public static final int viewIdEighthDivider = com.tortevio.R.id.viewIdEighthDivider;
	public static final int viewIdFifthDivider = com.tortevio.R.id.viewIdFifthDivider;
	public static final int viewIdFirstCaption = com.tortevio.R.id.viewIdFirstCaption;
	public static final int viewIdFirstDivider = com.tortevio.R.id.viewIdFirstDivider;
	public static final int viewIdFirstIncluded = com.tortevio.R.id.viewIdFirstIncluded;
	public static final int viewIdFirstRow = com.tortevio.R.id.viewIdFirstRow;
	public static final int viewIdFirstShimmer = com.tortevio.R.id.viewIdFirstShimmer;
	public static final int viewIdFooterLayout = com.tortevio.R.id.viewIdFooterLayout;
	public static final int viewIdFourthDivider = com.tortevio.R.id.viewIdFourthDivider;
	public static final int viewIdFourthIncluded = com.tortevio.R.id.viewIdFourthIncluded;
	public static final int viewIdHeaderLayout = com.tortevio.R.id.viewIdHeaderLayout;
	public static final int viewIdIcon = com.tortevio.R.id.viewIdIcon;
	public static final int viewIdImageList = com.tortevio.R.id.viewIdImageList;
	public static final int viewIdLabel = com.tortevio.R.id.viewIdLabel;
	public static final int viewIdLeftArrow = com.tortevio.R.id.viewIdLeftArrow;
	public static final int viewIdMainImage = com.tortevio.R.id.viewIdMainImage;
	public static final int viewIdNinthDivider = com.tortevio.R.id.viewIdNinthDivider;
	public static final int viewIdOldPriceText = com.tortevio.R.id.viewIdOldPriceText;
	public static final int viewIdPhotoPager = com.tortevio.R.id.viewIdPhotoPager;
	public static final int viewIdPriceLayout = com.tortevio.R.id.viewIdPriceLayout;
	public static final int viewIdPriceText = com.tortevio.R.id.viewIdPriceText;
	public static final int viewIdPrimaryButton = com.tortevio.R.id.viewIdPrimaryButton;
	public static final int viewIdPrimaryFab = com.tortevio.R.id.viewIdPrimaryFab;
	public static final int viewIdPromoView = com.tortevio.R.id.viewIdPromoView;
	public static final int viewIdRatingBar = com.tortevio.R.id.viewIdRatingBar;
	public static final int viewIdRatingText = com.tortevio.R.id.viewIdRatingText;
	public static final int viewIdReturnText = com.tortevio.R.id.viewIdReturnText;
	public static final int viewIdReviewCountText = com.tortevio.R.id.viewIdReviewCountText;
	public static final int viewIdReviewList = com.tortevio.R.id.viewIdReviewList;
	public static final int viewIdReviewSummary = com.tortevio.R.id.viewIdReviewSummary;
	public static final int viewIdReviewsLayout = com.tortevio.R.id.viewIdReviewsLayout;
	public static final int viewIdReviewsRow = com.tortevio.R.id.viewIdReviewsRow;
	public static final int viewIdRightArrow = com.tortevio.R.id.viewIdRightArrow;
	public static final int viewIdScrollView = com.tortevio.R.id.viewIdScrollView;
	public static final int viewIdSecondCaption = com.tortevio.R.id.viewIdSecondCaption;
	public static final int viewIdSecondDivider = com.tortevio.R.id.viewIdSecondDivider;
	public static final int viewIdSecondIncluded = com.tortevio.R.id.viewIdSecondIncluded;
	public static final int viewIdSecondRow = com.tortevio.R.id.viewIdSecondRow;
	public static final int viewIdSecondShimmer = com.tortevio.R.id.viewIdSecondShimmer;
	public static final int viewIdSecondaryButton = com.tortevio.R.id.viewIdSecondaryButton;
	public static final int viewIdSecondaryFab = com.tortevio.R.id.viewIdSecondaryFab;
	public static final int viewIdSellerText = com.tortevio.R.id.viewIdSellerText;
	public static final int viewIdSeparatorView = com.tortevio.R.id.viewIdSeparatorView;
	public static final int viewIdSeventhDivider = com.tortevio.R.id.viewIdSeventhDivider;
	public static final int viewIdShippingText = com.tortevio.R.id.viewIdShippingText;
	public static final int viewIdSixthDivider = com.tortevio.R.id.viewIdSixthDivider;
	public static final int viewIdSkuText = com.tortevio.R.id.viewIdSkuText;
	public static final int viewIdSpacer = com.tortevio.R.id.viewIdSpacer;
	public static final int viewIdStockText = com.tortevio.R.id.viewIdStockText;
	public static final int viewIdTabLayout = com.tortevio.R.id.viewIdTabLayout;
	public static final int viewIdTagFlow = com.tortevio.R.id.viewIdTagFlow;
	public static final int viewIdTagsFlexbox = com.tortevio.R.id.viewIdTagsFlexbox;
	public static final int viewIdThirdDivider = com.tortevio.R.id.viewIdThirdDivider;
	public static final int viewIdThirdIncluded = com.tortevio.R.id.viewIdThirdIncluded;
	public static final int viewIdThirdRow = com.tortevio.R.id.viewIdThirdRow;
	public static final int viewIdTitleText = com.tortevio.R.id.viewIdTitleText;
	public static final int viewIdTopFab = com.tortevio.R.id.viewIdTopFab;
	public static final int viewIdWarrantyText = com.tortevio.R.id.viewIdWarrantyText;
	public static final int list = com.tortevio.R.id.list;
	public static final int tv_carousel_title = com.tortevio.R.id.tv_carousel_title;
	public static final int image_list_container = com.tortevio.R.id.image_list_container;
	public static final int image_list_image = com.tortevio.R.id.image_list_image;
	public static final int image_list_recycler = com.tortevio.R.id.image_list_recycler;
	public static final int image_list_title = com.tortevio.R.id.image_list_title;
	public static final int linear_text_text = com.tortevio.R.id.linear_text_text;
	public static final int textview_title = com.tortevio.R.id.textview_title;
	public static final int description = com.tortevio.R.id.description;
	public static final int attribute = com.tortevio.R.id.attribute;
	public static final int gml = com.tortevio.R.id.gml;
	public static final int percent = com.tortevio.R.id.percent;
	public static final int action_PLPFragment_to_subcategoriesFragment = com.tortevio.R.id.action_PLPFragment_to_subcategoriesFragment;
	public static final int action_wishlistFragment_to_wishlistDetailFragment = com.tortevio.R.id.action_wishlistFragment_to_wishlistDetailFragment;
	public static final int actionIcon = com.tortevio.R.id.actionIcon;
	public static final int actionRow = com.tortevio.R.id.actionRow;
	public static final int actions = com.tortevio.R.id.actions;
	public static final int animationView = com.tortevio.R.id.animationView;
	public static final int appBar = com.tortevio.R.id.appBar;
	public static final int backgroundImage = com.tortevio.R.id.backgroundImage;
	public static final int badgeImage = com.tortevio.R.id.badgeImage;
	public static final int bannerView = com.tortevio.R.id.bannerView;
	public static final int barrier = com.tortevio.R.id.barrier;
	public static final int bodyLayout = com.tortevio.R.id.bodyLayout;
	public static final int bottomBar = com.tortevio.R.id.bottomBar;
	public static final int bottomBarrier = com.tortevio.R.id.bottomBarrier;
	public static final int bottomLayout = com.tortevio.R.id.bottomLayout;
	/**
	 * cancelButton and cancel_button, like retryButton and retry_button further down, are two
	 * fields copying two distinct R.id names.
	 */
	public static final int cancelButton = com.tortevio.R.id.cancelButton;
	public static final int cancel_button = com.tortevio.R.id.cancel_button;
	public static final int caption2Text = com.tortevio.R.id.caption2Text;
	public static final int captionText = com.tortevio.R.id.captionText;
	public static final int checkBox = com.tortevio.R.id.checkBox;
	public static final int closeButton = com.tortevio.R.id.closeButton;
	public static final int collapsingToolbar = com.tortevio.R.id.collapsingToolbar;
	public static final int content = com.tortevio.R.id.content;
	/**
	 * contentLayout, content_layout and viewIdContentLayout each read a separate R.id field.
	 */
	public static final int contentLayout = com.tortevio.R.id.contentLayout;
	public static final int content_layout = com.tortevio.R.id.content_layout;
	public static final int dateText = com.tortevio.R.id.dateText;
	public static final int descriptionText = com.tortevio.R.id.descriptionText;
	public static final int detailLayout = com.tortevio.R.id.detailLayout;
	public static final int detail_action_button = com.tortevio.R.id.detail_action_button;
	public static final int detail_animation_view = com.tortevio.R.id.detail_animation_view;
	public static final int detail_badge_image = com.tortevio.R.id.detail_badge_image;
	public static final int detail_content_layout = com.tortevio.R.id.detail_content_layout;
	public static final int detail_footer_layout = com.tortevio.R.id.detail_footer_layout;
	public static final int detail_header_layout = com.tortevio.R.id.detail_header_layout;
	public static final int detail_message_text = com.tortevio.R.id.detail_message_text;
	public static final int detail_scroll_view = com.tortevio.R.id.detail_scroll_view;
	public static final int detail_text = com.tortevio.R.id.detail_text;
	public static final int discountText = com.tortevio.R.id.discountText;
	public static final int divider = com.tortevio.R.id.divider;
	public static final int dividerBottom = com.tortevio.R.id.dividerBottom;
	public static final int dividerMiddle = com.tortevio.R.id.dividerMiddle;
	public static final int dividerTop = com.tortevio.R.id.dividerTop;
	public static final int dividerView = com.tortevio.R.id.dividerView;
	public static final int dropdown = com.tortevio.R.id.dropdown;
	public static final int dropdownLayout = com.tortevio.R.id.dropdownLayout;
	public static final int edgeView = com.tortevio.R.id.edgeView;
	public static final int emptyStateContentLayout = com.tortevio.R.id.emptyStateContentLayout;
	public static final int emptyStateImageView = com.tortevio.R.id.emptyStateImageView;
	public static final int emptyStateTitleText = com.tortevio.R.id.emptyStateTitleText;
	public static final int endGuideline = com.tortevio.R.id.endGuideline;
	public static final int extraLayout = com.tortevio.R.id.extraLayout;
	public static final int fab = com.tortevio.R.id.fab;
	public static final int firstList = com.tortevio.R.id.firstList;
	public static final int firstText = com.tortevio.R.id.firstText;
	public static final int footerLayout = com.tortevio.R.id.footerLayout;
	public static final int frameContainer = com.tortevio.R.id.frameContainer;
	public static final int frameLayout = com.tortevio.R.id.frameLayout;
	public static final int guideline = com.tortevio.R.id.guideline;
	public static final int headerLayout = com.tortevio.R.id.headerLayout;
	public static final int headerView = com.tortevio.R.id.headerView;
	public static final int hint = com.tortevio.R.id.hint;
	public static final int hintText = com.tortevio.R.id.hintText;
	public static final int home_action_button = com.tortevio.R.id.home_action_button;
	public static final int home_banner_layout = com.tortevio.R.id.home_banner_layout;
	public static final int home_banner_view = com.tortevio.R.id.home_banner_view;
	public static final int home_content_layout = com.tortevio.R.id.home_content_layout;
	public static final int home_empty_layout = com.tortevio.R.id.home_empty_layout;
	public static final int home_footer_layout = com.tortevio.R.id.home_footer_layout;
	public static final int home_grid_list = com.tortevio.R.id.home_grid_list;
	public static final int home_header_layout = com.tortevio.R.id.home_header_layout;
	public static final int home_icon_first = com.tortevio.R.id.home_icon_first;
	public static final int home_icon_second = com.tortevio.R.id.home_icon_second;
	public static final int home_icon_third = com.tortevio.R.id.home_icon_third;
	public static final int home_included_footer = com.tortevio.R.id.home_included_footer;
	public static final int home_included_header = com.tortevio.R.id.home_included_header;
	public static final int home_message_text = com.tortevio.R.id.home_message_text;
	public static final int home_overlay_layout = com.tortevio.R.id.home_overlay_layout;
	public static final int home_primary_list = com.tortevio.R.id.home_primary_list;
	public static final int home_recent_list = com.tortevio.R.id.home_recent_list;
	public static final int home_scroll_view = com.tortevio.R.id.home_scroll_view;
	public static final int home_second_button = com.tortevio.R.id.home_second_button;
	public static final int home_secondary_list = com.tortevio.R.id.home_secondary_list;
	public static final int home_section_layout = com.tortevio.R.id.home_section_layout;
	public static final int home_shimmer_layout = com.tortevio.R.id.home_shimmer_layout;
	public static final int home_status_layout = com.tortevio.R.id.home_status_layout;
	public static final int home_third_button = com.tortevio.R.id.home_third_button;
	public static final int home_title_text = com.tortevio.R.id.home_title_text;
	public static final int home_toolbar_layout = com.tortevio.R.id.home_toolbar_layout;
	public static final int iconImage = com.tortevio.R.id.iconImage;
	public static final int iconLabel = com.tortevio.R.id.iconLabel;
	public static final int imageView = com.tortevio.R.id.imageView;
	public static final int includedPanel = com.tortevio.R.id.includedPanel;
	public static final int infoText = com.tortevio.R.id.infoText;
	public static final int input = com.tortevio.R.id.input;
	public static final int inputLayout = com.tortevio.R.id.inputLayout;
	public static final int itemList = com.tortevio.R.id.itemList;
	/**
	 * Declaration order has no effect on these values: the label fields appear alphabetically by
	 * name, and each value comes only from its matching R.id field.
	 */
	public static final int labelFive = com.tortevio.R.id.labelFive;
	public static final int labelFour = com.tortevio.R.id.labelFour;
	public static final int labelOne = com.tortevio.R.id.labelOne;
	public static final int labelThree = com.tortevio.R.id.labelThree;
	public static final int labelTwo = com.tortevio.R.id.labelTwo;
	public static final int leftIcon = com.tortevio.R.id.leftIcon;
	public static final int loadingListContentLayout = com.tortevio.R.id.loadingListContentLayout;
	public static final int loadingListRecyclerView = com.tortevio.R.id.loadingListRecyclerView;
	public static final int loadingListShimmerLayout = com.tortevio.R.id.loadingListShimmerLayout;
	public static final int loadingListTitleText = com.tortevio.R.id.loadingListTitleText;
	public static final int loading_animation = com.tortevio.R.id.loading_animation;
	public static final int logoImage = com.tortevio.R.id.logoImage;
	public static final int oldPriceText = com.tortevio.R.id.oldPriceText;
	public static final int onboardingButton = com.tortevio.R.id.onboardingButton;
	public static final int onboardingContainer = com.tortevio.R.id.onboardingContainer;
	public static final int onboardingTitle = com.tortevio.R.id.onboardingTitle;
	public static final int optionsRow = com.tortevio.R.id.optionsRow;
	public static final int overlayLayout = com.tortevio.R.id.overlayLayout;
	public static final int pageList = com.tortevio.R.id.pageList;
	public static final int panelBottom = com.tortevio.R.id.panelBottom;
	public static final int panelFooterLayout = com.tortevio.R.id.panelFooterLayout;
	public static final int panelLayout = com.tortevio.R.id.panelLayout;
	public static final int panelMiddle = com.tortevio.R.id.panelMiddle;
	public static final int panelTop = com.tortevio.R.id.panelTop;
	public static final int photo = com.tortevio.R.id.photo;
	public static final int picker = com.tortevio.R.id.picker;
	public static final int productCardContentLayout = com.tortevio.R.id.productCardContentLayout;
	public static final int productCardImageView = com.tortevio.R.id.productCardImageView;
	public static final int radioGroup = com.tortevio.R.id.radioGroup;
	public static final int ratingBar = com.tortevio.R.id.ratingBar;
	public static final int ratingContainer = com.tortevio.R.id.ratingContainer;
	public static final int ratingText = com.tortevio.R.id.ratingText;
	public static final int relatedList = com.tortevio.R.id.relatedList;
	public static final int result_barrier = com.tortevio.R.id.result_barrier;
	public static final int result_image = com.tortevio.R.id.result_image;
	public static final int retryButton = com.tortevio.R.id.retryButton;
	public static final int retry_button = com.tortevio.R.id.retry_button;
	public static final int rightIcon = com.tortevio.R.id.rightIcon;
	public static final int scrollView = com.tortevio.R.id.scrollView;
	public static final int secondList = com.tortevio.R.id.secondList;
	public static final int secondText = com.tortevio.R.id.secondText;
	public static final int sectionOne = com.tortevio.R.id.sectionOne;
	public static final int sectionTwo = com.tortevio.R.id.sectionTwo;
	public static final int separator1 = com.tortevio.R.id.separator1;
	/**
	 * separator10 is declared between separator1 and separator2 because the list follows name
	 * order, not numeric order; each of these fields still copies only its own R.id entry.
	 */
	public static final int separator10 = com.tortevio.R.id.separator10;
	public static final int separator2 = com.tortevio.R.id.separator2;
	public static final int separator3 = com.tortevio.R.id.separator3;
	public static final int separator4 = com.tortevio.R.id.separator4;
	public static final int separator5 = com.tortevio.R.id.separator5;
	public static final int separator6 = com.tortevio.R.id.separator6;
	public static final int separator7 = com.tortevio.R.id.separator7;
	public static final int separator8 = com.tortevio.R.id.separator8;
	public static final int separator9 = com.tortevio.R.id.separator9;
	public static final int separatorOne = com.tortevio.R.id.separatorOne;
	public static final int shimmer = com.tortevio.R.id.shimmer;
	public static final int shimmerHeaderButton = com.tortevio.R.id.shimmerHeaderButton;
	public static final int shimmerHeaderShimmerLayout = com.tortevio.R.id.shimmerHeaderShimmerLayout;
	public static final int shimmerListButton = com.tortevio.R.id.shimmerListButton;
	public static final int shimmerListContentLayout = com.tortevio.R.id.shimmerListContentLayout;
	public static final int shimmerRecyclerView = com.tortevio.R.id.shimmerRecyclerView;
	public static final int spacerView = com.tortevio.R.id.spacerView;
	public static final int startGuideline = com.tortevio.R.id.startGuideline;
	public static final int stats = com.tortevio.R.id.stats;
	public static final int statusText = com.tortevio.R.id.statusText;
	public static final int stripLayout = com.tortevio.R.id.stripLayout;
	public static final int submitButton = com.tortevio.R.id.submitButton;
	public static final int subtitle_text = com.tortevio.R.id.subtitle_text;
	public static final int tertiaryButton = com.tortevio.R.id.tertiaryButton;
	public static final int thirdList = com.tortevio.R.id.thirdList;
	public static final int thumbnailImage = com.tortevio.R.id.thumbnailImage;
	/**
	 * title and title_text are separate fields reading separate R.id names, as are subtitle and
	 * subtitle_text above.
	 */
	public static final int title = com.tortevio.R.id.title;
	public static final int title_text = com.tortevio.R.id.title_text;
	public static final int topBarrier = com.tortevio.R.id.topBarrier;
	public static final int valueOne = com.tortevio.R.id.valueOne;
	public static final int valueTwo = com.tortevio.R.id.valueTwo;
}
