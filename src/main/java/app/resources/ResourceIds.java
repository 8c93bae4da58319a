/*
 * Holds fixed tables of integer attribute ids as public static int arrays, plus int constants
 * giving positions inside those arrays; there is no logic beyond an empty constructor. A caller
 * picks an array and reads an entry through an INDEX constant whose prefix names that same array,
 * so ATTRS_010100D4_9[ATTRS_010100D4_9_INDEX_3] yields 2130969023. In each non-empty array the ids
 * strictly ascend, and the hex part of a name equals the first element: 0x010100D4 is 16842964,
 * the value at position 0. The same id often sits at different positions in different arrays, so
 * an INDEX constant is only meaningful for its own array. Inserting, removing or reordering an
 * entry shifts every later position, so the matching constants must change with it.
 */
package app.resources;

/**
 * Attribute id sets and the positions of single attributes within them. Each set is named after the id of its
 * first attribute and its length; an INDEX constant is the position of an attribute in the set named by its prefix.
 */
public final class ResourceIds {
        /**
         * Public and empty; every member is static, so an instance holds no state and nothing has
         * to be constructed before the tables are read.
         */
        public ResourceIds() {            
        }


        /**
         * Positions for ATTRS_010100D4_9, covering all nine slots 0 to 8; INDEX_0 reads 16842964,
         * INDEX_3 reads 2130969023 and INDEX_8 reads 2130969741. Because each of these is a static
         * final int set from a literal, Java treats it as a compile-time constant and copies the
         * number into any class that uses it, so changing a value here only takes effect in
         * callers that are recompiled.
         */
        public final static int ATTRS_010100D4_9_INDEX_0 = 0;
        public final static int ATTRS_010100D4_9_INDEX_1 = 1;
        public final static int ATTRS_010100D4_9_INDEX_2 = 2;
        public final static int ATTRS_010100D4_9_INDEX_3 = 3;
        public final static int ATTRS_010100D4_9_INDEX_4 = 4;
        public final static int ATTRS_010100D4_9_INDEX_5 = 5;
        public final static int ATTRS_010100D4_9_INDEX_6 = 6;
        public final static int ATTRS_010100D4_9_INDEX_7 = 7;
        public final static int ATTRS_010100D4_9_INDEX_8 = 8;

        /**
         * Positions for ATTRS_7F0402EB_3, whose three ids run consecutively from 2130969323 to
         * 2130969325, so here the position equals the id minus 2130969323; INDEX_2 reads
         * 2130969325.
         */
        public final static int ATTRS_7F0402EB_3_INDEX_0 = 0;
        public final static int ATTRS_7F0402EB_3_INDEX_1 = 1;
        public final static int ATTRS_7F0402EB_3_INDEX_2 = 2;

        /**
         * Positions for ATTRS_7F040049_27, covering all 27 slots. The array is not one unbroken
         * run: INDEX_6 reads 2130968675 but INDEX_7 reads 2130968677, and INDEX_18 jumps to
         * 2130969165, so an id cannot be found from a position by adding an offset.
         */
        public final static int ATTRS_7F040049_27_INDEX_0 = 0;
        public final static int ATTRS_7F040049_27_INDEX_1 = 1;
        public final static int ATTRS_7F040049_27_INDEX_2 = 2;
        public final static int ATTRS_7F040049_27_INDEX_3 = 3;
        public final static int ATTRS_7F040049_27_INDEX_4 = 4;
        public final static int ATTRS_7F040049_27_INDEX_5 = 5;
        public final static int ATTRS_7F040049_27_INDEX_6 = 6;
        public final static int ATTRS_7F040049_27_INDEX_7 = 7;
        public final static int ATTRS_7F040049_27_INDEX_8 = 8;
        public final static int ATTRS_7F040049_27_INDEX_9 = 9;
        public final static int ATTRS_7F040049_27_INDEX_10 = 10;
        public final static int ATTRS_7F040049_27_INDEX_11 = 11;
        public final static int ATTRS_7F040049_27_INDEX_12 = 12;
        public final static int ATTRS_7F040049_27_INDEX_13 = 13;
        public final static int ATTRS_7F040049_27_INDEX_14 = 14;
        public final static int ATTRS_7F040049_27_INDEX_15 = 15;
        public final static int ATTRS_7F040049_27_INDEX_16 = 16;
        public final static int ATTRS_7F040049_27_INDEX_17 = 17;
        public final static int ATTRS_7F040049_27_INDEX_18 = 18;
        public final static int ATTRS_7F040049_27_INDEX_19 = 19;
        public final static int ATTRS_7F040049_27_INDEX_20 = 20;
        public final static int ATTRS_7F040049_27_INDEX_21 = 21;
        public final static int ATTRS_7F040049_27_INDEX_22 = 22;
        public final static int ATTRS_7F040049_27_INDEX_23 = 23;
        public final static int ATTRS_7F040049_27_INDEX_24 = 24;
        public final static int ATTRS_7F040049_27_INDEX_25 = 25;
        public final static int ATTRS_7F040049_27_INDEX_26 = 26;

        /**
         * Positions for ATTRS_01010139_9 start at INDEX_1; slot 0, holding 16843065, has no named
         * constant here. INDEX_1 reads 2130969154 and INDEX_8 reads the last id, 2130969927.
         */
        public final static int ATTRS_01010139_9_INDEX_1 = 1;
        public final static int ATTRS_01010139_9_INDEX_2 = 2;
        public final static int ATTRS_01010139_9_INDEX_3 = 3;
        public final static int ATTRS_01010139_9_INDEX_4 = 4;
        public final static int ATTRS_01010139_9_INDEX_5 = 5;
        public final static int ATTRS_01010139_9_INDEX_6 = 6;
        public final static int ATTRS_01010139_9_INDEX_7 = 7;
        public final static int ATTRS_01010139_9_INDEX_8 = 8;

        /**
         * Only slots 0 to 2 of the five-entry ATTRS_01010140_5 are named: INDEX_0 reads 16843072,
         * INDEX_2 reads 2130969203; slots 3 and 4, holding 2130969646 and 2130969654, have no
         * constant.
         */
        public final static int ATTRS_01010140_5_INDEX_0 = 0;
        public final static int ATTRS_01010140_5_INDEX_1 = 1;
        public final static int ATTRS_01010140_5_INDEX_2 = 2;

        /**
         * Positions for ATTRS_0101011F_24 cover slots 0 to 21 and then 23; slot 22, holding
         * 2130969654, has no constant. INDEX_21 reads 2130969646 and INDEX_23 reads the final id
         * 2130969678, so the value of each constant still matches its suffix even where the run of
         * names skips one.
         */
        public final static int ATTRS_0101011F_24_INDEX_0 = 0;
        public final static int ATTRS_0101011F_24_INDEX_1 = 1;
        public final static int ATTRS_0101011F_24_INDEX_2 = 2;
        public final static int ATTRS_0101011F_24_INDEX_3 = 3;
        public final static int ATTRS_0101011F_24_INDEX_4 = 4;
        public final static int ATTRS_0101011F_24_INDEX_5 = 5;
        public final static int ATTRS_0101011F_24_INDEX_6 = 6;
        public final static int ATTRS_0101011F_24_INDEX_7 = 7;
        public final static int ATTRS_0101011F_24_INDEX_8 = 8;
        public final static int ATTRS_0101011F_24_INDEX_9 = 9;
        public final static int ATTRS_0101011F_24_INDEX_10 = 10;
        public final static int ATTRS_0101011F_24_INDEX_11 = 11;
        public final static int ATTRS_0101011F_24_INDEX_12 = 12;
        public final static int ATTRS_0101011F_24_INDEX_13 = 13;
        public final static int ATTRS_0101011F_24_INDEX_14 = 14;
        public final static int ATTRS_0101011F_24_INDEX_15 = 15;
        public final static int ATTRS_0101011F_24_INDEX_16 = 16;
        public final static int ATTRS_0101011F_24_INDEX_17 = 17;
        public final static int ATTRS_0101011F_24_INDEX_18 = 18;
        public final static int ATTRS_0101011F_24_INDEX_19 = 19;
        public final static int ATTRS_0101011F_24_INDEX_20 = 20;
        public final static int ATTRS_0101011F_24_INDEX_21 = 21;
        public final static int ATTRS_0101011F_24_INDEX_23 = 23;

        /**
         * ATTRS_0101011F_24 and this array's constants are separate: ATTRS_7F0400B8_11 holds
         * eleven consecutive ids 2130968760 to 2130968770, but only INDEX_0, reading 2130968760,
         * is named.
         */
        public final static int ATTRS_7F0400B8_11_INDEX_0 = 0;

        /**
         * Positions for the 42-entry ATTRS_01010034_42 cover slots 0, 1, 3 to 37 and 39 to 41;
         * slot 2 (16842904) and slot 38 (2130969654) have no constant. Slots 25 to 31 hold the
         * consecutive run 2130968823 to 2130968829, so INDEX_25 reads 2130968823 and INDEX_31
         * reads 2130968829.
         */
        public final static int ATTRS_01010034_42_INDEX_0 = 0;
        public final static int ATTRS_01010034_42_INDEX_1 = 1;
        public final static int ATTRS_01010034_42_INDEX_3 = 3;
        public final static int ATTRS_01010034_42_INDEX_4 = 4;
        public final static int ATTRS_01010034_42_INDEX_5 = 5;
        public final static int ATTRS_01010034_42_INDEX_6 = 6;
        public final static int ATTRS_01010034_42_INDEX_7 = 7;
        public final static int ATTRS_01010034_42_INDEX_8 = 8;
        public final static int ATTRS_01010034_42_INDEX_9 = 9;
        public final static int ATTRS_01010034_42_INDEX_10 = 10;
        public final static int ATTRS_01010034_42_INDEX_11 = 11;
        public final static int ATTRS_01010034_42_INDEX_12 = 12;
        public final static int ATTRS_01010034_42_INDEX_13 = 13;
        public final static int ATTRS_01010034_42_INDEX_14 = 14;
        public final static int ATTRS_01010034_42_INDEX_15 = 15;
        public final static int ATTRS_01010034_42_INDEX_16 = 16;
        public final static int ATTRS_01010034_42_INDEX_17 = 17;
        public final static int ATTRS_01010034_42_INDEX_18 = 18;
        public final static int ATTRS_01010034_42_INDEX_19 = 19;
        public final static int ATTRS_01010034_42_INDEX_20 = 20;
        public final static int ATTRS_01010034_42_INDEX_21 = 21;
        public final static int ATTRS_01010034_42_INDEX_22 = 22;
        public final static int ATTRS_01010034_42_INDEX_23 = 23;
        public final static int ATTRS_01010034_42_INDEX_24 = 24;
        public final static int ATTRS_01010034_42_INDEX_25 = 25;
        public final static int ATTRS_01010034_42_INDEX_26 = 26;
        public final static int ATTRS_01010034_42_INDEX_27 = 27;
        public final static int ATTRS_01010034_42_INDEX_28 = 28;
        public final static int ATTRS_01010034_42_INDEX_29 = 29;
        public final static int ATTRS_01010034_42_INDEX_30 = 30;
        public final static int ATTRS_01010034_42_INDEX_31 = 31;
        public final static int ATTRS_01010034_42_INDEX_32 = 32;
        public final static int ATTRS_01010034_42_INDEX_33 = 33;
        public final static int ATTRS_01010034_42_INDEX_34 = 34;
        public final static int ATTRS_01010034_42_INDEX_35 = 35;
        public final static int ATTRS_01010034_42_INDEX_36 = 36;
        public final static int ATTRS_01010034_42_INDEX_37 = 37;
        public final static int ATTRS_01010034_42_INDEX_39 = 39;
        public final static int ATTRS_01010034_42_INDEX_40 = 40;
        public final static int ATTRS_01010034_42_INDEX_41 = 41;

        /**
         * Positions for ATTRS_7F0400CA_7, all seven slots; INDEX_4 reads 2130969643 and INDEX_6
         * reads 2130969699, the same two ids that ATTRS_0101000E_4 keeps at slots 2 and 3, which
         * shows why a constant from one set must not index another.
         */
        public final static int ATTRS_7F0400CA_7_INDEX_0 = 0;
        public final static int ATTRS_7F0400CA_7_INDEX_1 = 1;
        public final static int ATTRS_7F0400CA_7_INDEX_2 = 2;
        public final static int ATTRS_7F0400CA_7_INDEX_3 = 3;
        public final static int ATTRS_7F0400CA_7_INDEX_4 = 4;
        public final static int ATTRS_7F0400CA_7_INDEX_5 = 5;
        public final static int ATTRS_7F0400CA_7_INDEX_6 = 6;

        /**
         * Positions for ATTRS_7F040265_3: INDEX_0 reads 2130969189, INDEX_1 reads 2130969191 and
         * INDEX_2 reads 2130969192; the id 2130969190 between them belongs to ATTRS_7F040262_2
         * instead.
         */
        public final static int ATTRS_7F040265_3_INDEX_0 = 0;
        public final static int ATTRS_7F040265_3_INDEX_1 = 1;
        public final static int ATTRS_7F040265_3_INDEX_2 = 2;

        /**
         * Positions for the two-entry ATTRS_7F0400F3_2, reading 2130968819 and 2130968822.
         */
        public final static int ATTRS_7F0400F3_2_INDEX_0 = 0;
        public final static int ATTRS_7F0400F3_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_7F0400F4_3; INDEX_1 reads 2130969420, which is also the only entry
         * of ATTRS_7F04034C_1 at slot 0.
         */
        public final static int ATTRS_7F0400F4_3_INDEX_0 = 0;
        public final static int ATTRS_7F0400F4_3_INDEX_1 = 1;
        public final static int ATTRS_7F0400F4_3_INDEX_2 = 2;

        /**
         * Positions for ATTRS_7F040102_24, all 24 slots; slots 4 to 11 are the consecutive ids
         * 2130969056 to 2130969063, so INDEX_4 reads 2130969056 and INDEX_11 reads 2130969063.
         */
        public final static int ATTRS_7F040102_24_INDEX_0 = 0;
        public final static int ATTRS_7F040102_24_INDEX_1 = 1;
        public final static int ATTRS_7F040102_24_INDEX_2 = 2;
        public final static int ATTRS_7F040102_24_INDEX_3 = 3;
        public final static int ATTRS_7F040102_24_INDEX_4 = 4;
        public final static int ATTRS_7F040102_24_INDEX_5 = 5;
        public final static int ATTRS_7F040102_24_INDEX_6 = 6;
        public final static int ATTRS_7F040102_24_INDEX_7 = 7;
        public final static int ATTRS_7F040102_24_INDEX_8 = 8;
        public final static int ATTRS_7F040102_24_INDEX_9 = 9;
        public final static int ATTRS_7F040102_24_INDEX_10 = 10;
        public final static int ATTRS_7F040102_24_INDEX_11 = 11;
        public final static int ATTRS_7F040102_24_INDEX_12 = 12;
        public final static int ATTRS_7F040102_24_INDEX_13 = 13;
        public final static int ATTRS_7F040102_24_INDEX_14 = 14;
        public final static int ATTRS_7F040102_24_INDEX_15 = 15;
        public final static int ATTRS_7F040102_24_INDEX_16 = 16;
        public final static int ATTRS_7F040102_24_INDEX_17 = 17;
        public final static int ATTRS_7F040102_24_INDEX_18 = 18;
        public final static int ATTRS_7F040102_24_INDEX_19 = 19;
        public final static int ATTRS_7F040102_24_INDEX_20 = 20;
        public final static int ATTRS_7F040102_24_INDEX_21 = 21;
        public final static int ATTRS_7F040102_24_INDEX_22 = 22;
        public final static int ATTRS_7F040102_24_INDEX_23 = 23;

        /**
         * Positions for ATTRS_7F0402A5_2, reading 2130969253 and 2130969254.
         */
        public final static int ATTRS_7F0402A5_2_INDEX_0 = 0;
        public final static int ATTRS_7F0402A5_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_7F040101_7 skip slot 1, which holds 2130969023; INDEX_0 reads
         * 2130968833 and INDEX_2 reads 2130969064, and slots 2 to 6 are all named.
         */
        public final static int ATTRS_7F040101_7_INDEX_0 = 0;
        public final static int ATTRS_7F040101_7_INDEX_2 = 2;
        public final static int ATTRS_7F040101_7_INDEX_3 = 3;
        public final static int ATTRS_7F040101_7_INDEX_4 = 4;
        public final static int ATTRS_7F040101_7_INDEX_5 = 5;
        public final static int ATTRS_7F040101_7_INDEX_6 = 6;

        /**
         * Positions for ATTRS_7F040074_2. ATTRS_7F040074_1 starts with the same id 2130968692, so
         * both INDEX_0 constants read the same value from their own arrays, while INDEX_1
         * (2130968693) exists only in this two-entry set; using it on the one-entry array would
         * throw ArrayIndexOutOfBoundsException.
         */
        public final static int ATTRS_7F040074_2_INDEX_0 = 0;
        public final static int ATTRS_7F040074_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_0101000E_17 cover slots 0 to 12, 15 and 16; slots 13 and 14, holding
         * 2130969646 and 2130969654, have no constant. INDEX_4 reads 2130969023 and INDEX_16 reads
         * the last id 2130969957.
         */
        public final static int ATTRS_0101000E_17_INDEX_0 = 0;
        public final static int ATTRS_0101000E_17_INDEX_1 = 1;
        public final static int ATTRS_0101000E_17_INDEX_2 = 2;
        public final static int ATTRS_0101000E_17_INDEX_3 = 3;
        public final static int ATTRS_0101000E_17_INDEX_4 = 4;
        public final static int ATTRS_0101000E_17_INDEX_5 = 5;
        public final static int ATTRS_0101000E_17_INDEX_6 = 6;
        public final static int ATTRS_0101000E_17_INDEX_7 = 7;
        public final static int ATTRS_0101000E_17_INDEX_8 = 8;
        public final static int ATTRS_0101000E_17_INDEX_9 = 9;
        public final static int ATTRS_0101000E_17_INDEX_10 = 10;
        public final static int ATTRS_0101000E_17_INDEX_11 = 11;
        public final static int ATTRS_0101000E_17_INDEX_12 = 12;
        public final static int ATTRS_0101000E_17_INDEX_15 = 15;
        public final static int ATTRS_0101000E_17_INDEX_16 = 16;

        /**
         * Single position for the one-entry ATTRS_7F040074_1, reading 2130968692.
         */
        public final static int ATTRS_7F040074_1_INDEX_0 = 0;

        /**
         * Positions for ATTRS_7F040284_2, reading 2130969220 and 2130969335.
         */
        public final static int ATTRS_7F040284_2_INDEX_0 = 0;
        public final static int ATTRS_7F040284_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_01010109_3: INDEX_0 reads 16843017, INDEX_1 reads 16843264 and
         * INDEX_2 reads 2130969139.
         */
        public final static int ATTRS_01010109_3_INDEX_0 = 0;
        public final static int ATTRS_01010109_3_INDEX_1 = 1;
        public final static int ATTRS_01010109_3_INDEX_2 = 2;

        /**
         * Positions for ATTRS_7F040262_2, reading 2130969186 and 2130969190.
         */
        public final static int ATTRS_7F040262_2_INDEX_0 = 0;
        public final static int ATTRS_7F040262_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_01010220_7, all seven slots; slots 3 to 6 are the consecutive ids
         * 2130969693 to 2130969696, after 16843296, 16843916 and 2130969015 at slots 0 to 2.
         */
        public final static int ATTRS_01010220_7_INDEX_0 = 0;
        public final static int ATTRS_01010220_7_INDEX_1 = 1;
        public final static int ATTRS_01010220_7_INDEX_2 = 2;
        public final static int ATTRS_01010220_7_INDEX_3 = 3;
        public final static int ATTRS_01010220_7_INDEX_4 = 4;
        public final static int ATTRS_01010220_7_INDEX_5 = 5;
        public final static int ATTRS_01010220_7_INDEX_6 = 6;

        /**
         * Positions for ATTRS_010100D4_22, which shares its first id 16842964 with
         * ATTRS_010100D4_9 and ATTRS_010100D4_3, so only the length in the name tells these sets
         * apart. The id 2130969023 is slot 3 in the nine-entry set but slot 9 here. Constants
         * cover slots 0 to 16 and 19 to 21; slots 17 and 18, holding 2130969646 and 2130969654,
         * are not named.
         */
        public final static int ATTRS_010100D4_22_INDEX_0 = 0;
        public final static int ATTRS_010100D4_22_INDEX_1 = 1;
        public final static int ATTRS_010100D4_22_INDEX_2 = 2;
        public final static int ATTRS_010100D4_22_INDEX_3 = 3;
        public final static int ATTRS_010100D4_22_INDEX_4 = 4;
        public final static int ATTRS_010100D4_22_INDEX_5 = 5;
        public final static int ATTRS_010100D4_22_INDEX_6 = 6;
        public final static int ATTRS_010100D4_22_INDEX_7 = 7;
        public final static int ATTRS_010100D4_22_INDEX_8 = 8;
        public final static int ATTRS_010100D4_22_INDEX_9 = 9;
        public final static int ATTRS_010100D4_22_INDEX_10 = 10;
        public final static int ATTRS_010100D4_22_INDEX_11 = 11;
        public final static int ATTRS_010100D4_22_INDEX_12 = 12;
        public final static int ATTRS_010100D4_22_INDEX_13 = 13;
        public final static int ATTRS_010100D4_22_INDEX_14 = 14;
        public final static int ATTRS_010100D4_22_INDEX_15 = 15;
        public final static int ATTRS_010100D4_22_INDEX_16 = 16;
        public final static int ATTRS_010100D4_22_INDEX_19 = 19;
        public final static int ATTRS_010100D4_22_INDEX_20 = 20;
        public final static int ATTRS_010100D4_22_INDEX_21 = 21;

        /**
         * Positions for ATTRS_0101000E_4, all four slots: INDEX_0 reads 16842766 and INDEX_3 reads
         * 2130969699.
         */
        public final static int ATTRS_0101000E_4_INDEX_0 = 0;
        public final static int ATTRS_0101000E_4_INDEX_1 = 1;
        public final static int ATTRS_0101000E_4_INDEX_2 = 2;
        public final static int ATTRS_0101000E_4_INDEX_3 = 3;

        /**
         * Positions for ATTRS_0101020D_11 cover slots 1 to 5 and 7 to 10; slot 0 (16843277) and
         * slot 6 (2130969537) have no constant. INDEX_8 to INDEX_10 read the consecutive ids
         * 2130969988 to 2130969990.
         */
        public final static int ATTRS_0101020D_11_INDEX_1 = 1;
        public final static int ATTRS_0101020D_11_INDEX_2 = 2;
        public final static int ATTRS_0101020D_11_INDEX_3 = 3;
        public final static int ATTRS_0101020D_11_INDEX_4 = 4;
        public final static int ATTRS_0101020D_11_INDEX_5 = 5;
        public final static int ATTRS_0101020D_11_INDEX_7 = 7;
        public final static int ATTRS_0101020D_11_INDEX_8 = 8;
        public final static int ATTRS_0101020D_11_INDEX_9 = 9;
        public final static int ATTRS_0101020D_11_INDEX_10 = 10;

        /**
         * Positions for ATTRS_010101B7_10, all ten slots; INDEX_0 to INDEX_3 read 16843191 to
         * 16843194, the same four ids that ATTRS_010100D4_22 holds at slots 1 to 4, one place
         * further along.
         */
        public final static int ATTRS_010101B7_10_INDEX_0 = 0;
        public final static int ATTRS_010101B7_10_INDEX_1 = 1;
        public final static int ATTRS_010101B7_10_INDEX_2 = 2;
        public final static int ATTRS_010101B7_10_INDEX_3 = 3;
        public final static int ATTRS_010101B7_10_INDEX_4 = 4;
        public final static int ATTRS_010101B7_10_INDEX_5 = 5;
        public final static int ATTRS_010101B7_10_INDEX_6 = 6;
        public final static int ATTRS_010101B7_10_INDEX_7 = 7;
        public final static int ATTRS_010101B7_10_INDEX_8 = 8;
        public final static int ATTRS_010101B7_10_INDEX_9 = 9;

        /**
         * Positions for ATTRS_01010107_11 cover slots 0 to 4 and 6 to 10; slot 5, holding
         * 2130968742, has no constant. ATTRS_01010107_4 starts with the same id 16843015 but keeps
         * 2130968742 at slot 2, so these constants only fit the eleven-entry array.
         */
        public final static int ATTRS_01010107_11_INDEX_0 = 0;
        public final static int ATTRS_01010107_11_INDEX_1 = 1;
        public final static int ATTRS_01010107_11_INDEX_2 = 2;
        public final static int ATTRS_01010107_11_INDEX_3 = 3;
        public final static int ATTRS_01010107_11_INDEX_4 = 4;
        public final static int ATTRS_01010107_11_INDEX_6 = 6;
        public final static int ATTRS_01010107_11_INDEX_7 = 7;
        public final static int ATTRS_01010107_11_INDEX_8 = 8;
        public final static int ATTRS_01010107_11_INDEX_9 = 9;
        public final static int ATTRS_01010107_11_INDEX_10 = 10;

        /**
         * Positions for ATTRS_7F0400A6_2, reading 2130968742 and 2130969959; ATTRS_01010107_11
         * holds those ids at slots 5 and 10.
         */
        public final static int ATTRS_7F0400A6_2_INDEX_0 = 0;
        public final static int ATTRS_7F0400A6_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_7F04042E_2, reading 2130969646 and 2130969654, a pair that recurs
         * next to each other in many larger sets.
         */
        public final static int ATTRS_7F04042E_2_INDEX_0 = 0;
        public final static int ATTRS_7F04042E_2_INDEX_1 = 1;

        /**
         * Positions for ATTRS_010104B6_3. It and ATTRS_01010034_3 both hold 16844159 and
         * 2130969332 at slots 1 and 2 and differ only at slot 0 (16843958 here, 16842804 there).
         */
        public final static int ATTRS_010104B6_3_INDEX_0 = 0;
        public final static int ATTRS_010104B6_3_INDEX_1 = 1;
        public final static int ATTRS_010104B6_3_INDEX_2 = 2;

        /**
         * Positions for ATTRS_01010034_3, the plain set without the ALT suffix: INDEX_0 reads
         * 16842804, INDEX_1 reads 16844159, INDEX_2 reads 2130969332.
         */
        public final static int ATTRS_01010034_3_INDEX_0 = 0;
        public final static int ATTRS_01010034_3_INDEX_1 = 1;
        public final static int ATTRS_01010034_3_INDEX_2 = 2;

        /**
         * Positions for ATTRS_7F04030E_5, all five slots: INDEX_0 reads 2130969358 and INDEX_4
         * reads 2130969891.
         */
        public final static int ATTRS_7F04030E_5_INDEX_0 = 0;
        public final static int ATTRS_7F04030E_5_INDEX_1 = 1;
        public final static int ATTRS_7F04030E_5_INDEX_2 = 2;
        public final static int ATTRS_7F04030E_5_INDEX_3 = 3;
        public final static int ATTRS_7F04030E_5_INDEX_4 = 4;

        /**
         * Positions for ATTRS_01010155_5, all five slots: INDEX_2 reads 16843173 and INDEX_4 reads
         * 2130969646.
         */
        public final static int ATTRS_01010155_5_INDEX_0 = 0;
        public final static int ATTRS_01010155_5_INDEX_1 = 1;
        public final static int ATTRS_01010155_5_INDEX_2 = 2;
        public final static int ATTRS_01010155_5_INDEX_3 = 3;
        public final static int ATTRS_01010155_5_INDEX_4 = 4;

        /**
         * Positions for ATTRS_7F040027_16, all sixteen slots; INDEX_2 reads 2130969023 and
         * INDEX_10 to INDEX_13 read the consecutive ids 2130969224 to 2130969227.
         */
        public final static int ATTRS_7F040027_16_INDEX_0 = 0;
        public final static int ATTRS_7F040027_16_INDEX_1 = 1;
        public final static int ATTRS_7F040027_16_INDEX_2 = 2;
        public final static int ATTRS_7F040027_16_INDEX_3 = 3;
        public final static int ATTRS_7F040027_16_INDEX_4 = 4;
        public final static int ATTRS_7F040027_16_INDEX_5 = 5;
        public final static int ATTRS_7F040027_16_INDEX_6 = 6;
        public final static int ATTRS_7F040027_16_INDEX_7 = 7;
        public final static int ATTRS_7F040027_16_INDEX_8 = 8;
        public final static int ATTRS_7F040027_16_INDEX_9 = 9;
        public final static int ATTRS_7F040027_16_INDEX_10 = 10;
        public final static int ATTRS_7F040027_16_INDEX_11 = 11;
        public final static int ATTRS_7F040027_16_INDEX_12 = 12;
        public final static int ATTRS_7F040027_16_INDEX_13 = 13;
        public final static int ATTRS_7F040027_16_INDEX_14 = 14;
        public final static int ATTRS_7F040027_16_INDEX_15 = 15;

        /**
         * Single position for ATTRS_7F04034C_1, reading 2130969420.
         */
        public final static int ATTRS_7F04034C_1_INDEX_0 = 0;

        /**
         * Positions for ATTRS_7F04037F_2, reading 2130969471 and 2130969961.
         */
        public final static int ATTRS_7F04037F_2_INDEX_0 = 0;
        public final static int ATTRS_7F04037F_2_INDEX_1 = 1;

        /**
         * Only slot 0 of the twelve-entry ATTRS_010100C4_12 is named, reading 16842948. The other
         * sets whose names begin ATTRS_010100C4 also hold 16842948 at slot 0, but this constant is
         * declared for the twelve-entry set alone.
         */
        public final static int ATTRS_010100C4_12_INDEX_0 = 0;

        /**
         * Single position for ATTRS_7F04007B_1, reading 2130968699.
         */
        public final static int ATTRS_7F04007B_1_INDEX_0 = 0;

        /**
         * Positions for ATTRS_7F040168_10, all ten slots. The ids run 2130968936 to 2130968940 and
         * then 2130968942 to 2130968946, so INDEX_4 reads 2130968940 but INDEX_5 reads 2130968942.
         */
        public final static int ATTRS_7F040168_10_INDEX_0 = 0;
        public final static int ATTRS_7F040168_10_INDEX_1 = 1;
        public final static int ATTRS_7F040168_10_INDEX_2 = 2;
        public final static int ATTRS_7F040168_10_INDEX_3 = 3;
        public final static int ATTRS_7F040168_10_INDEX_4 = 4;
        public final static int ATTRS_7F040168_10_INDEX_5 = 5;
        public final static int ATTRS_7F040168_10_INDEX_6 = 6;
        public final static int ATTRS_7F040168_10_INDEX_7 = 7;
        public final static int ATTRS_7F040168_10_INDEX_8 = 8;
        public final static int ATTRS_7F040168_10_INDEX_9 = 9;

        /**
         * Positions for ATTRS_7F040159_11 cover slots 0 to 6, 9 and 10; slots 7 and 8, holding
         * 2130969646 and 2130969654, have no constant. Slots 0 to 6 are the consecutive ids
         * 2130968921 to 2130968927.
         */
        public final static int ATTRS_7F040159_11_INDEX_0 = 0;
        public final static int ATTRS_7F040159_11_INDEX_1 = 1;
        public final static int ATTRS_7F040159_11_INDEX_2 = 2;
        public final static int ATTRS_7F040159_11_INDEX_3 = 3;
        public final static int ATTRS_7F040159_11_INDEX_4 = 4;
        public final static int ATTRS_7F040159_11_INDEX_5 = 5;
        public final static int ATTRS_7F040159_11_INDEX_6 = 6;
        public final static int ATTRS_7F040159_11_INDEX_9 = 9;
        public final static int ATTRS_7F040159_11_INDEX_10 = 10;

        /**
         * Only slots 2 to 6 of the eight-entry ATTRS_0101011F_8 are named: INDEX_2 reads 16843840
         * and INDEX_6 reads 2130969646; slots 0, 1 and 7 have no constant.
         */
        public final static int ATTRS_0101011F_8_INDEX_2 = 2;
        public final static int ATTRS_0101011F_8_INDEX_3 = 3;
        public final static int ATTRS_0101011F_8_INDEX_4 = 4;
        public final static int ATTRS_0101011F_8_INDEX_5 = 5;
        public final static int ATTRS_0101011F_8_INDEX_6 = 6;

        /**
         * Positions for ATTRS_0101000E_25 cover slot 0 and slots 2 to 24; slot 1, holding
         * 16842788, has no constant. INDEX_15 to INDEX_17 read 2130969878 to 2130969880 and
         * INDEX_18 to INDEX_20 read 2130969884 to 2130969886.
         */
        public final static int ATTRS_0101000E_25_INDEX_0 = 0;
        public final static int ATTRS_0101000E_25_INDEX_2 = 2;
        public final static int ATTRS_0101000E_25_INDEX_3 = 3;
        public final static int ATTRS_0101000E_25_INDEX_4 = 4;
        public final static int ATTRS_0101000E_25_INDEX_5 = 5;
        public final static int ATTRS_0101000E_25_INDEX_6 = 6;
        public final static int ATTRS_0101000E_25_INDEX_7 = 7;
        public final static int ATTRS_0101000E_25_INDEX_8 = 8;
        public final static int ATTRS_0101000E_25_INDEX_9 = 9;
        public final static int ATTRS_0101000E_25_INDEX_10 = 10;
        public final static int ATTRS_0101000E_25_INDEX_11 = 11;
        public final static int ATTRS_0101000E_25_INDEX_12 = 12;
        public final static int ATTRS_0101000E_25_INDEX_13 = 13;
        public final static int ATTRS_0101000E_25_INDEX_14 = 14;
        public final static int ATTRS_0101000E_25_INDEX_15 = 15;
        public final static int ATTRS_0101000E_25_INDEX_16 = 16;
        public final static int ATTRS_0101000E_25_INDEX_17 = 17;
        public final static int ATTRS_0101000E_25_INDEX_18 = 18;
        public final static int ATTRS_0101000E_25_INDEX_19 = 19;
        public final static int ATTRS_0101000E_25_INDEX_20 = 20;
        public final static int ATTRS_0101000E_25_INDEX_21 = 21;
        public final static int ATTRS_0101000E_25_INDEX_22 = 22;
        public final static int ATTRS_0101000E_25_INDEX_23 = 23;
        public final static int ATTRS_0101000E_25_INDEX_24 = 24;

        /**
         * Positions for ATTRS_0101011F_10, all ten slots; INDEX_4 reads 2130968669 and INDEX_6
         * reads 2130969023.
         */
        public final static int ATTRS_0101011F_10_INDEX_0 = 0;
        public final static int ATTRS_0101011F_10_INDEX_1 = 1;
        public final static int ATTRS_0101011F_10_INDEX_2 = 2;
        public final static int ATTRS_0101011F_10_INDEX_3 = 3;
        public final static int ATTRS_0101011F_10_INDEX_4 = 4;
        public final static int ATTRS_0101011F_10_INDEX_5 = 5;
        public final static int ATTRS_0101011F_10_INDEX_6 = 6;
        public final static int ATTRS_0101011F_10_INDEX_7 = 7;
        public final static int ATTRS_0101011F_10_INDEX_8 = 8;
        public final static int ATTRS_0101011F_10_INDEX_9 = 9;

        /**
         * Single position for ATTRS_7F040567_1, reading 2130969959.
         */
        public final static int ATTRS_7F040567_1_INDEX_0 = 0;

        /**
         * Positions for ATTRS_7F0404A5_27, all 27 slots. Slots 0 to 21 read 2130969765 to
         * 2130969786, where the slot equals the id minus 2130969765, but INDEX_22 reads 2130969788
         * and INDEX_24 reads 2130969791, so that offset rule breaks from slot 22 on.
         */
        public final static int ATTRS_7F0404A5_27_INDEX_0 = 0;
        public final static int ATTRS_7F0404A5_27_INDEX_1 = 1;
        public final static int ATTRS_7F0404A5_27_INDEX_2 = 2;
        public final static int ATTRS_7F0404A5_27_INDEX_3 = 3;
        public final static int ATTRS_7F0404A5_27_INDEX_4 = 4;
        public final static int ATTRS_7F0404A5_27_INDEX_5 = 5;
        public final static int ATTRS_7F0404A5_27_INDEX_6 = 6;
        public final static int ATTRS_7F0404A5_27_INDEX_7 = 7;
        public final static int ATTRS_7F0404A5_27_INDEX_8 = 8;
        public final static int ATTRS_7F0404A5_27_INDEX_9 = 9;
        public final static int ATTRS_7F0404A5_27_INDEX_10 = 10;
        public final static int ATTRS_7F0404A5_27_INDEX_11 = 11;
        public final static int ATTRS_7F0404A5_27_INDEX_12 = 12;
        public final static int ATTRS_7F0404A5_27_INDEX_13 = 13;
        public final static int ATTRS_7F0404A5_27_INDEX_14 = 14;
        public final static int ATTRS_7F0404A5_27_INDEX_15 = 15;
        public final static int ATTRS_7F0404A5_27_INDEX_16 = 16;
        public final static int ATTRS_7F0404A5_27_INDEX_17 = 17;
        public final static int ATTRS_7F0404A5_27_INDEX_18 = 18;
        public final static int ATTRS_7F0404A5_27_INDEX_19 = 19;
        public final static int ATTRS_7F0404A5_27_INDEX_20 = 20;
        public final static int ATTRS_7F0404A5_27_INDEX_21 = 21;
        public final static int ATTRS_7F0404A5_27_INDEX_22 = 22;
        public final static int ATTRS_7F0404A5_27_INDEX_23 = 23;
        public final static int ATTRS_7F0404A5_27_INDEX_24 = 24;
        public final static int ATTRS_7F0404A5_27_INDEX_25 = 25;
        public final static int ATTRS_7F0404A5_27_INDEX_26 = 26;

        /**
         * Positions for ATTRS_01010095_16 cover slots 0 to 10, 12 and 14; slots 11, 13 and 15
         * (16844165, 2130969135, 2130969854) have no constant. INDEX_12 reads 2130969126 and
         * INDEX_14 reads 2130969799.
         */
        public final static int ATTRS_01010095_16_INDEX_0 = 0;
        public final static int ATTRS_01010095_16_INDEX_1 = 1;
        public final static int ATTRS_01010095_16_INDEX_2 = 2;
        public final static int ATTRS_01010095_16_INDEX_3 = 3;
        public final static int ATTRS_01010095_16_INDEX_4 = 4;
        public final static int ATTRS_01010095_16_INDEX_5 = 5;
        public final static int ATTRS_01010095_16_INDEX_6 = 6;
        public final static int ATTRS_01010095_16_INDEX_7 = 7;
        public final static int ATTRS_01010095_16_INDEX_8 = 8;
        public final static int ATTRS_01010095_16_INDEX_9 = 9;
        public final static int ATTRS_01010095_16_INDEX_10 = 10;
        public final static int ATTRS_01010095_16_INDEX_12 = 12;
        public final static int ATTRS_01010095_16_INDEX_14 = 14;

        /**
         * Single position for ATTRS_7F0404F9_1, reading 2130969849.
         */
        public final static int ATTRS_7F0404F9_1_INDEX_0 = 0;

        /**
         * Positions for the 74-entry ATTRS_0101000E_74 cover slots 0 to 61 and 64 to 73; slots 62
         * and 63, holding 2130969646 and 2130969654, have no constant. INDEX_7 to INDEX_17 read
         * the consecutive ids 2130968715 to 2130968725, and INDEX_73 reads the last id 2130969758.
         */
        public final static int ATTRS_0101000E_74_INDEX_0 = 0;
        public final static int ATTRS_0101000E_74_INDEX_1 = 1;
        public final static int ATTRS_0101000E_74_INDEX_2 = 2;
        public final static int ATTRS_0101000E_74_INDEX_3 = 3;
        public final static int ATTRS_0101000E_74_INDEX_4 = 4;
        public final static int ATTRS_0101000E_74_INDEX_5 = 5;
        public final static int ATTRS_0101000E_74_INDEX_6 = 6;
        public final static int ATTRS_0101000E_74_INDEX_7 = 7;
        public final static int ATTRS_0101000E_74_INDEX_8 = 8;
        public final static int ATTRS_0101000E_74_INDEX_9 = 9;
        public final static int ATTRS_0101000E_74_INDEX_10 = 10;
        public final static int ATTRS_0101000E_74_INDEX_11 = 11;
        public final static int ATTRS_0101000E_74_INDEX_12 = 12;
        public final static int ATTRS_0101000E_74_INDEX_13 = 13;
        public final static int ATTRS_0101000E_74_INDEX_14 = 14;
        public final static int ATTRS_0101000E_74_INDEX_15 = 15;
        public final static int ATTRS_0101000E_74_INDEX_16 = 16;
        public final static int ATTRS_0101000E_74_INDEX_17 = 17;
        public final static int ATTRS_0101000E_74_INDEX_18 = 18;
        public final static int ATTRS_0101000E_74_INDEX_19 = 19;
        public final static int ATTRS_0101000E_74_INDEX_20 = 20;
        public final static int ATTRS_0101000E_74_INDEX_21 = 21;
        public final static int ATTRS_0101000E_74_INDEX_22 = 22;
        public final static int ATTRS_0101000E_74_INDEX_23 = 23;
        public final static int ATTRS_0101000E_74_INDEX_24 = 24;
        public final static int ATTRS_0101000E_74_INDEX_25 = 25;
        public final static int ATTRS_0101000E_74_INDEX_26 = 26;
        public final static int ATTRS_0101000E_74_INDEX_27 = 27;
        public final static int ATTRS_0101000E_74_INDEX_28 = 28;
        public final static int ATTRS_0101000E_74_INDEX_29 = 29;
        public final static int ATTRS_0101000E_74_INDEX_30 = 30;
        public final static int ATTRS_0101000E_74_INDEX_31 = 31;
        public final static int ATTRS_0101000E_74_INDEX_32 = 32;
        public final static int ATTRS_0101000E_74_INDEX_33 = 33;
        public final static int ATTRS_0101000E_74_INDEX_34 = 34;
        public final static int ATTRS_0101000E_74_INDEX_35 = 35;
        public final static int ATTRS_0101000E_74_INDEX_36 = 36;
        public final static int ATTRS_0101000E_74_INDEX_37 = 37;
        public final static int ATTRS_0101000E_74_INDEX_38 = 38;
        public final static int ATTRS_0101000E_74_INDEX_39 = 39;
        public final static int ATTRS_0101000E_74_INDEX_40 = 40;
        public final static int ATTRS_0101000E_74_INDEX_41 = 41;
        public final static int ATTRS_0101000E_74_INDEX_42 = 42;
        public final static int ATTRS_0101000E_74_INDEX_43 = 43;
        public final static int ATTRS_0101000E_74_INDEX_44 = 44;
        public final static int ATTRS_0101000E_74_INDEX_45 = 45;
        public final static int ATTRS_0101000E_74_INDEX_46 = 46;
        public final static int ATTRS_0101000E_74_INDEX_47 = 47;
        public final static int ATTRS_0101000E_74_INDEX_48 = 48;
        public final static int ATTRS_0101000E_74_INDEX_49 = 49;
        public final static int ATTRS_0101000E_74_INDEX_50 = 50;
        public final static int ATTRS_0101000E_74_INDEX_51 = 51;
        public final static int ATTRS_0101000E_74_INDEX_52 = 52;
        public final static int ATTRS_0101000E_74_INDEX_53 = 53;
        public final static int ATTRS_0101000E_74_INDEX_54 = 54;
        public final static int ATTRS_0101000E_74_INDEX_55 = 55;
        public final static int ATTRS_0101000E_74_INDEX_56 = 56;
        public final static int ATTRS_0101000E_74_INDEX_57 = 57;
        public final static int ATTRS_0101000E_74_INDEX_58 = 58;
        public final static int ATTRS_0101000E_74_INDEX_59 = 59;
        public final static int ATTRS_0101000E_74_INDEX_60 = 60;
        public final static int ATTRS_0101000E_74_INDEX_61 = 61;
        public final static int ATTRS_0101000E_74_INDEX_64 = 64;
        public final static int ATTRS_0101000E_74_INDEX_65 = 65;
        public final static int ATTRS_0101000E_74_INDEX_66 = 66;
        public final static int ATTRS_0101000E_74_INDEX_67 = 67;
        public final static int ATTRS_0101000E_74_INDEX_68 = 68;
        public final static int ATTRS_0101000E_74_INDEX_69 = 69;
        public final static int ATTRS_0101000E_74_INDEX_70 = 70;
        public final static int ATTRS_0101000E_74_INDEX_71 = 71;
        public final static int ATTRS_0101000E_74_INDEX_72 = 72;
        public final static int ATTRS_0101000E_74_INDEX_73 = 73;

        /**
         * Positions for ATTRS_01010034_3_ALT, not ATTRS_01010034_3. Both arrays hold 16842804 at
         * slot 0 and their constants carry the same values 0 to 2, but slot 1 reads 2130969038
         * here and 16844159 there, so taking a constant from the wrong group silently reads a
         * different id instead of failing.
         */
        public final static int ATTRS_01010034_3_ALT_INDEX_0 = 0;
        public final static int ATTRS_01010034_3_ALT_INDEX_1 = 1;
        public final static int ATTRS_01010034_3_ALT_INDEX_2 = 2;

        /**
         * Positions for ATTRS_01010034_8, all eight slots: INDEX_0 reads 16842804 and INDEX_7
         * reads 2130968669.
         */
        public final static int ATTRS_01010034_8_INDEX_0 = 0;
        public final static int ATTRS_01010034_8_INDEX_1 = 1;
        public final static int ATTRS_01010034_8_INDEX_2 = 2;
        public final static int ATTRS_01010034_8_INDEX_3 = 3;
        public final static int ATTRS_01010034_8_INDEX_4 = 4;
        public final static int ATTRS_01010034_8_INDEX_5 = 5;
        public final static int ATTRS_01010034_8_INDEX_6 = 6;
        public final static int ATTRS_01010034_8_INDEX_7 = 7;

        /**
         * No INDEX constants name this array, so any access relies on literal positions. Slots 3
         * to 8 hold the consecutive ids 2130968915 to 2130968920, the same run that
         * ATTRS_010100AF_30 keeps at slots 5 to 10.
         */
        public static final int[] ATTRS_7F040054_29 = new int[]{
                2130968660, /* index:0 */
                2130968667, /* index:1 */
                2130968668, /* index:2 */
                2130968915, /* index:3 */
                2130968916, /* index:4 */
                2130968917, /* index:5 */
                2130968918, /* index:6 */
                2130968919, /* index:7 */
                2130968920, /* index:8 */
                2130968964, /* index:9 */
                2130968987, /* index:10 */
                2130968988, /* index:11 */
                2130969023, /* index:12 */
                2130969149, /* index:13 */
                2130969157, /* index:14 */
                2130969163, /* index:15 */
                2130969164, /* index:16 */
                2130969168, /* index:17 */
                2130969187, /* index:18 */
                2130969209, /* index:19 */
                2130969357, /* index:20 */
                2130969532, /* index:21 */
                2130969589, /* index:22 */
                2130969597, /* index:23 */
                2130969598, /* index:24 */
                2130969751, /* index:25 */
                2130969755, /* index:26 */
                2130969890, /* index:27 */
                2130969904, /* index:28 */
        };
        /**
         * One-entry set holding 16842931, the id that ATTRS_010100B3_7, ATTRS_010100B3_4 and
         * ATTRS_010100B3_36 also hold at slot 0.
         */
        public static final int[] ATTRS_010100B3_1 = new int[]{
                16842931, /* index:0 */
        };
        /**
         * One-entry set holding 16843071; ATTRS_0101013F_13 starts with the same id and follows it
         * with twelve more.
         */
        public static final int[] ATTRS_0101013F_1 = new int[]{
                16843071, /* index:0 */
        };
        /**
         * Empty array of length 0, so iteration does nothing and any index access throws
         * ArrayIndexOutOfBoundsException. NO_ATTRS_ALT is a second, separate empty array: the two
         * are not equal under ==, although Arrays.equals reports them equal.
         */
        public static final int[] NO_ATTRS = new int[0];
        /**
         * Shares slots 0 and 1 (2130968660, 2130968667) with ATTRS_7F040054_29, but slot 2 here is
         * 2130968830, which that larger set does not contain, and its last id 2130969904 is slot 5
         * here but slot 28 there.
         */
        public static final int[] ATTRS_7F040054_6 = new int[]{
                2130968660, /* index:0 */
                2130968667, /* index:1 */
                2130968830, /* index:2 */
                2130969149, /* index:3 */
                2130969755, /* index:4 */
                2130969904, /* index:5 */
        };
        /**
         * Two ids, 2130969053 and 2130969193, with no INDEX constants declared for them.
         */
        public static final int[] ATTRS_7F0401DD_2 = new int[]{
                2130969053, /* index:0 */
                2130969193, /* index:1 */
        };
        /**
         * Slot 0 is 16842994, an id that ATTRS_01010002_3 and ATTRS_010100D0_3 hold at slot 1; the
         * remaining seven ids ascend from 2130968735 to 2130969697.
         */
        public static final int[] ATTRS_010100F2_8 = new int[]{
                16842994, /* index:0 */
                2130968735, /* index:1 */
                2130968738, /* index:2 */
                2130969345, /* index:3 */
                2130969346, /* index:4 */
                2130969527, /* index:5 */
                2130969689, /* index:6 */
                2130969697, /* index:7 */
        };
        /**
         * Holds the same six ids in the same order as ATTRS_0101011C_6_ALT, yet the two are
         * distinct array objects, so == between them is false while Arrays.equals is true.
         */
        public static final int[] ATTRS_0101011C_6 = new int[]{
                16843036, /* index:0 */
                16843156, /* index:1 */
                16843157, /* index:2 */
                16843158, /* index:3 */
                16843532, /* index:4 */
                16843533, /* index:5 */
        };
        /**
         * Second entry 16843161 is the first entry of ATTRS_01010199_4 and the only entry of
         * ATTRS_01010199_1. ATTRS_010100D0_2_ALT has the same first id but 2130968912 at slot 1.
         */
        public static final int[] ATTRS_010100D0_2 = new int[]{
                16842960, /* index:0 */
                16843161, /* index:1 */
        };
        /**
         * Starts with 16843161 followed by the consecutive ids 16843849 to 16843851.
         */
        public static final int[] ATTRS_01010199_4 = new int[]{
                16843161, /* index:0 */
                16843849, /* index:1 */
                16843850, /* index:2 */
                16843851, /* index:3 */
        };
        /**
         * Indexed by the ATTRS_010100D4_9_INDEX constants, which cover all nine slots; slots 5 to
         * 7 are the consecutive ids 2130969328 to 2130969330.
         */
        public static final int[] ATTRS_010100D4_9 = new int[]{
                16842964, /* index:0 */
                16843919, /* index:1 */
                16844096, /* index:2 */
                2130969023, /* index:3 */
                2130969054, /* index:4 */
                2130969328, /* index:5 */
                2130969329, /* index:6 */
                2130969330, /* index:7 */
                2130969741, /* index:8 */
        };
        /**
         * Four ids in two consecutive pairs, 2130969732 and 2130969733 then 2130969737 and
         * 2130969738; the two ids between them, 2130969735 and 2130969736, make up
         * ATTRS_7F040487_2.
         */
        public static final int[] ATTRS_7F040484_4 = new int[]{
                2130969732, /* index:0 */
                2130969733, /* index:1 */
                2130969737, /* index:2 */
                2130969738, /* index:3 */
        };
        /**
         * Indexed by the ATTRS_7F0402EB_3_INDEX constants; its three ids are consecutive.
         */
        public static final int[] ATTRS_7F0402EB_3 = new int[]{
                2130969323, /* index:0 */
                2130969324, /* index:1 */
                2130969325, /* index:2 */
        };
        /**
         * Second empty array; see NO_ATTRS for how it differs by identity only.
         */
        public static final int[] NO_ATTRS_ALT = new int[0];
        /**
         * First id 16843033, then 2130969719 and the consecutive pair 2130969887 and 2130969888.
         */
        public static final int[] ATTRS_01010119_4 = new int[]{
                16843033, /* index:0 */
                2130969719, /* index:1 */
                2130969887, /* index:2 */
                2130969888, /* index:3 */
        };
        /**
         * First id 16843074, which ATTRS_01010124_14 holds at slot 2; then the consecutive ids
         * 2130969881 to 2130969883.
         */
        public static final int[] ATTRS_01010142_4 = new int[]{
                16843074, /* index:0 */
                2130969881, /* index:1 */
                2130969882, /* index:2 */
                2130969883, /* index:3 */
        };
        /**
         * One of eight arrays starting with 16842804; the rest are 16843117 to 16843120 in a row
         * and then 16843666 and 16843667.
         */
        public static final int[] ATTRS_01010034_7 = new int[]{
                16842804, /* index:0 */
                16843117, /* index:1 */
                16843118, /* index:2 */
                16843119, /* index:3 */
                16843120, /* index:4 */
                16843666, /* index:5 */
                16843667, /* index:6 */
        };
        /**
         * Slots 16, 17, 20 and 21 (2130969126, 2130969135, 2130969799, 2130969854) are the ids
         * that ATTRS_01010095_16 keeps at slots 12 to 15, so the same id lands four slots lower
         * there; slots 1 to 5 are the consecutive ids 2130968653 to 2130968657.
         */
        public static final int[] ATTRS_01010034_22 = new int[]{
                16842804, /* index:0 */
                2130968653, /* index:1 */
                2130968654, /* index:2 */
                2130968655, /* index:3 */
                2130968656, /* index:4 */
                2130968657, /* index:5 */
                2130969003, /* index:6 */
                2130969004, /* index:7 */
                2130969005, /* index:8 */
                2130969006, /* index:9 */
                2130969008, /* index:10 */
                2130969009, /* index:11 */
                2130969010, /* index:12 */
                2130969011, /* index:13 */
                2130969027, /* index:14 */
                2130969088, /* index:15 */
                2130969126, /* index:16 */
                2130969135, /* index:17 */
                2130969238, /* index:18 */
                2130969332, /* index:19 */
                2130969799, /* index:20 */
                2130969854, /* index:21 */
        };
        /**
         * Largest table, 127 entries with no INDEX constants. Slots 2 to 14 are 2130968579 to
         * 2130968591, slot 15 jumps to 2130968593, and slots 15 to 33 run on to 2130968611, so a
         * slot for an id in that range is its offset from 2130968579, plus one from slot 15. Slot
         * 71 is 2130969163, which ATTRS_7F040054_29 keeps at slot 15.
         */
        public static final int[] ATTRS_01010057_127 = new int[]{
                16842839, /* index:0 */
                16842926, /* index:1 */
                2130968579, /* index:2 */
                2130968580, /* index:3 */
                2130968581, /* index:4 */
                2130968582, /* index:5 */
                2130968583, /* index:6 */
                2130968584, /* index:7 */
                2130968585, /* index:8 */
                2130968586, /* index:9 */
                2130968587, /* index:10 */
                2130968588, /* index:11 */
                2130968589, /* index:12 */
                2130968590, /* index:13 */
                2130968591, /* index:14 */
                2130968593, /* index:15 */
                2130968594, /* index:16 */
                2130968595, /* index:17 */
                2130968596, /* index:18 */
                2130968597, /* index:19 */
                2130968598, /* index:20 */
                2130968599, /* index:21 */
                2130968600, /* index:22 */
                2130968601, /* index:23 */
                2130968602, /* index:24 */
                2130968603, /* index:25 */
                2130968604, /* index:26 */
                2130968605, /* index:27 */
                2130968606, /* index:28 */
                2130968607, /* index:29 */
                2130968608, /* index:30 */
                2130968609, /* index:31 */
                2130968610, /* index:32 */
                2130968611, /* index:33 */
                2130968617, /* index:34 */
                2130968620, /* index:35 */
                2130968621, /* index:36 */
                2130968622, /* index:37 */
                2130968623, /* index:38 */
                2130968651, /* index:39 */
                2130968708, /* index:40 */
                2130968727, /* index:41 */
                2130968728, /* index:42 */
                2130968729, /* index:43 */
                2130968730, /* index:44 */
                2130968731, /* index:45 */
                2130968740, /* index:46 */
                2130968741, /* index:47 */
                2130968776, /* index:48 */
                2130968787, /* index:49 */
                2130968843, /* index:50 */
                2130968844, /* index:51 */
                2130968845, /* index:52 */
                2130968847, /* index:53 */
                2130968848, /* index:54 */
                2130968849, /* index:55 */
                2130968850, /* index:56 */
                2130968875, /* index:57 */
                2130968877, /* index:58 */
                2130968899, /* index:59 */
                2130968933, /* index:60 */
                2130968984, /* index:61 */
                2130968985, /* index:62 */
                2130968986, /* index:63 */
                2130968993, /* index:64 */
                2130968998, /* index:65 */
                2130969016, /* index:66 */
                2130969017, /* index:67 */
                2130969020, /* index:68 */
                2130969021, /* index:69 */
                2130969022, /* index:70 */
                2130969163, /* index:71 */
                2130969181, /* index:72 */
                2130969341, /* index:73 */
                2130969342, /* index:74 */
                2130969343, /* index:75 */
                2130969344, /* index:76 */
                2130969347, /* index:77 */
                2130969348, /* index:78 */
                2130969349, /* index:79 */
                2130969350, /* index:80 */
                2130969351, /* index:81 */
                2130969352, /* index:82 */
                2130969353, /* index:83 */
                2130969354, /* index:84 */
                2130969355, /* index:85 */
                2130969560, /* index:86 */
                2130969561, /* index:87 */
                2130969562, /* index:88 */
                2130969588, /* index:89 */
                2130969590, /* index:90 */
                2130969605, /* index:91 */
                2130969607, /* index:92 */
                2130969608, /* index:93 */
                2130969609, /* index:94 */
                2130969637, /* index:95 */
                2130969640, /* index:96 */
                2130969641, /* index:97 */
                2130969642, /* index:98 */
                2130969707, /* index:99 */
                2130969708, /* index:100 */
                2130969763, /* index:101 */
                2130969822, /* index:102 */
                2130969824, /* index:103 */
                2130969825, /* index:104 */
                2130969826, /* index:105 */
                2130969828, /* index:106 */
                2130969829, /* index:107 */
                2130969830, /* index:108 */
                2130969831, /* index:109 */
                2130969842, /* index:110 */
                2130969843, /* index:111 */
                2130969907, /* index:112 */
                2130969908, /* index:113 */
                2130969910, /* index:114 */
                2130969911, /* index:115 */
                2130969964, /* index:116 */
                2130969978, /* index:117 */
                2130969979, /* index:118 */
                2130969980, /* index:119 */
                2130969981, /* index:120 */
                2130969982, /* index:121 */
                2130969983, /* index:122 */
                2130969984, /* index:123 */
                2130969985, /* index:124 */
                2130969986, /* index:125 */
                2130969987, /* index:126 */
        };
        /**
         * Indexed by the ATTRS_7F040049_27_INDEX constants, which cover every slot; slots 2 to 6
         * hold 2130968671 to 2130968675 and slots 7 to 17 hold 2130968677 to 2130968687.
         */
        public static final int[] ATTRS_7F040049_27 = new int[]{
                2130968649, /* index:0 */
                2130968661, /* index:1 */
                2130968671, /* index:2 */
                2130968672, /* index:3 */
                2130968673, /* index:4 */
                2130968674, /* index:5 */
                2130968675, /* index:6 */
                2130968677, /* index:7 */
                2130968678, /* index:8 */
                2130968679, /* index:9 */
                2130968680, /* index:10 */
                2130968681, /* index:11 */
                2130968682, /* index:12 */
                2130968683, /* index:13 */
                2130968684, /* index:14 */
                2130968685, /* index:15 */
                2130968686, /* index:16 */
                2130968687, /* index:17 */
                2130969165, /* index:18 */
                2130969166, /* index:19 */
                2130969237, /* index:20 */
                2130969442, /* index:21 */
                2130969447, /* index:22 */
                2130969539, /* index:23 */
                2130969541, /* index:24 */
                2130969962, /* index:25 */
                2130969963, /* index:26 */
        };
        /**
         * Indexed by the ATTRS_01010139_9_INDEX constants for slots 1 to 8; slot 6 holds
         * 2130969919, which ATTRS_0101000E_25 keeps at slot 21.
         */
        public static final int[] ATTRS_01010139_9 = new int[]{
                16843065, /* index:0 */
                2130969154, /* index:1 */
                2130969188, /* index:2 */
                2130969470, /* index:3 */
                2130969679, /* index:4 */
                2130969681, /* index:5 */
                2130969919, /* index:6 */
                2130969922, /* index:7 */
                2130969927, /* index:8 */
        };
        /**
         * No INDEX constants name this array. Slots 3 to 9 are the consecutive ids 2130969072 to
         * 2130969078, and slots 13 to 15 (2130969552, 2130969554, 2130969555) reappear at slots 17
         * to 19 of ATTRS_0101011F_24.
         */
        public static final int[] ATTRS_7F04002B_17 = new int[]{
                2130968619, /* index:0 */
                2130968669, /* index:1 */
                2130969023, /* index:2 */
                2130969072, /* index:3 */
                2130969073, /* index:4 */
                2130969074, /* index:5 */
                2130969075, /* index:6 */
                2130969076, /* index:7 */
                2130969077, /* index:8 */
                2130969078, /* index:9 */
                2130969158, /* index:10 */
                2130969454, /* index:11 */
                2130969531, /* index:12 */
                2130969552, /* index:13 */
                2130969554, /* index:14 */
                2130969555, /* index:15 */
                2130969619, /* index:16 */
        };
        /**
         * Indexed by ATTRS_01010140_5_INDEX_0 to INDEX_2; slot 0 holds 16843072, which
         * ATTRS_0101013F_13 keeps at slot 1.
         */
        public static final int[] ATTRS_01010140_5 = new int[]{
                16843072, /* index:0 */
                2130968905, /* index:1 */
                2130969203, /* index:2 */
                2130969646, /* index:3 */
                2130969654, /* index:4 */
        };
        /**
         * Indexed by the ATTRS_0101011F_24_INDEX constants. Slots 14 to 20 (2130969382 to
         * 2130969384, 2130969552, 2130969554, 2130969555, 2130969559) are also the contents of
         * ATTRS_7F040326_8 except that one has 2130969557 inserted before the last id.
         */
        public static final int[] ATTRS_0101011F_24 = new int[]{
                16843039, /* index:0 */
                16843040, /* index:1 */
                16843840, /* index:2 */
                2130968669, /* index:3 */
                2130968694, /* index:4 */
                2130968695, /* index:5 */
                2130968696, /* index:6 */
                2130968697, /* index:7 */
                2130968698, /* index:8 */
                2130968700, /* index:9 */
                2130968701, /* index:10 */
                2130968702, /* index:11 */
                2130968703, /* index:12 */
                2130969142, /* index:13 */
                2130969382, /* index:14 */
                2130969383, /* index:15 */
                2130969384, /* index:16 */
                2130969552, /* index:17 */
                2130969554, /* index:18 */
                2130969555, /* index:19 */
                2130969559, /* index:20 */
                2130969646, /* index:21 */
                2130969654, /* index:22 */
                2130969678, /* index:23 */
        };
        /**
         * One-entry set holding 2130968626, with no INDEX constant.
         */
        public static final int[] ATTRS_7F040032_1 = new int[]{
                2130968626, /* index:0 */
        };
        /**
         * Two ids, 2130969604 and 2130969677, with no INDEX constants.
         */
        public static final int[] ATTRS_7F040404_2 = new int[]{
                2130969604, /* index:0 */
                2130969677, /* index:1 */
        };
        /**
         * Slots 8 to 12 (2130968921, 2130968922, 2130968924, 2130968925, 2130968927) also appear
         * in ATTRS_7F040159_11 at slots 0, 1, 3, 4 and 6, since that set additionally holds
         * 2130968923 and 2130968926.
         */
        public static final int[] ATTRS_0101013F_13 = new int[]{
                16843071, /* index:0 */
                16843072, /* index:1 */
                2130968752, /* index:2 */
                2130968753, /* index:3 */
                2130968754, /* index:4 */
                2130968756, /* index:5 */
                2130968757, /* index:6 */
                2130968758, /* index:7 */
                2130968921, /* index:8 */
                2130968922, /* index:9 */
                2130968924, /* index:10 */
                2130968925, /* index:11 */
                2130968927, /* index:12 */
        };
        /**
         * Eleven consecutive ids from 2130968760 to 2130968770, so slot equals id minus
         * 2130968760; only slot 0 has a named constant.
         */
        public static final int[] ATTRS_7F0400B8_11 = new int[]{
                2130968760, /* index:0 */
                2130968761, /* index:1 */
                2130968762, /* index:2 */
                2130968763, /* index:3 */
                2130968764, /* index:4 */
                2130968765, /* index:5 */
                2130968766, /* index:6 */
                2130968767, /* index:7 */
                2130968768, /* index:8 */
                2130968769, /* index:9 */
                2130968770, /* index:10 */
        };
        /**
         * First id 16843016, then the consecutive ids 2130968773 to 2130968775.
         */
        public static final int[] ATTRS_01010108_4 = new int[]{
                16843016, /* index:0 */
                2130968773, /* index:1 */
                2130968774, /* index:2 */
                2130968775, /* index:3 */
        };
        /**
         * Indexed by the ATTRS_01010034_42_INDEX constants. Slot 7 holds 2130968779 and slot 9
         * holds 2130968784, ids that ATTRS_010101E5_13 keeps at slots 2 and 6.
         */
        public static final int[] ATTRS_01010034_42 = new int[]{
                16842804, /* index:0 */
                16842901, /* index:1 */
                16842904, /* index:2 */
                16842923, /* index:3 */
                16843039, /* index:4 */
                16843087, /* index:5 */
                16843237, /* index:6 */
                2130968779, /* index:7 */
                2130968780, /* index:8 */
                2130968784, /* index:9 */
                2130968785, /* index:10 */
                2130968788, /* index:11 */
                2130968789, /* index:12 */
                2130968790, /* index:13 */
                2130968792, /* index:14 */
                2130968793, /* index:15 */
                2130968794, /* index:16 */
                2130968795, /* index:17 */
                2130968796, /* index:18 */
                2130968797, /* index:19 */
                2130968798, /* index:20 */
                2130968803, /* index:21 */
                2130968804, /* index:22 */
                2130968805, /* index:23 */
                2130968807, /* index:24 */
                2130968823, /* index:25 */
                2130968824, /* index:26 */
                2130968825, /* index:27 */
                2130968826, /* index:28 */
                2130968827, /* index:29 */
                2130968828, /* index:30 */
                2130968829, /* index:31 */
                2130969040, /* index:32 */
                2130969155, /* index:33 */
                2130969169, /* index:34 */
                2130969173, /* index:35 */
                2130969622, /* index:36 */
                2130969646, /* index:37 */
                2130969654, /* index:38 */
                2130969686, /* index:39 */
                2130969844, /* index:40 */
                2130969859, /* index:41 */
        };
        /**
         * Indexed by the ATTRS_7F0400CA_7_INDEX constants; slots 1 to 3 are the consecutive ids
         * 2130968799 to 2130968801.
         */
        public static final int[] ATTRS_7F0400CA_7 = new int[]{
                2130968778, /* index:0 */
                2130968799, /* index:1 */
                2130968800, /* index:2 */
                2130968801, /* index:3 */
                2130969643, /* index:4 */
                2130969698, /* index:5 */
                2130969699, /* index:6 */
        };
        /**
         * Indexed by the ATTRS_7F040265_3_INDEX constants; 2130969190 is skipped here and held by
         * ATTRS_7F040262_2 at slot 1.
         */
        public static final int[] ATTRS_7F040265_3 = new int[]{
                2130969189, /* index:0 */
                2130969191, /* index:1 */
                2130969192, /* index:2 */
        };
        /**
         * Indexed by the ATTRS_7F0400F3_2_INDEX constants; 2130968820 and 2130968821 between its
         * two ids sit in ATTRS_7F0400F4_3 and ATTRS_7F04005D_3.
         */
        public static final int[] ATTRS_7F0400F3_2 = new int[]{
                2130968819, /* index:0 */
                2130968822, /* index:1 */
        };
        /**
         * Indexed by the ATTRS_7F0400F4_3_INDEX constants; slot 1 is 2130969420, the sole id of
         * ATTRS_7F04034C_1.
         */
        public static final int[] ATTRS_7F0400F4_3 = new int[]{
                2130968820, /* index:0 */
                2130969420, /* index:1 */
                2130969644, /* index:2 */
        };
        /**
         * Indexed by the ATTRS_7F040102_24_INDEX constants, covering every slot; slot 18 is
         * 2130969890, which ATTRS_7F040054_29 keeps at slot 27.
         */
        public static final int[] ATTRS_7F040102_24 = new int[]{
                2130968834, /* index:0 */
                2130968835, /* index:1 */
                2130968836, /* index:2 */
                2130968928, /* index:3 */
                2130969056, /* index:4 */
                2130969057, /* index:5 */
                2130969058, /* index:6 */
                2130969059, /* index:7 */
                2130969060, /* index:8 */
                2130969061, /* index:9 */
                2130969062, /* index:10 */
                2130969063, /* index:11 */
                2130969071, /* index:12 */
                2130969137, /* index:13 */
                2130969446, /* index:14 */
                2130969631, /* index:15 */
                2130969633, /* index:16 */
                2130969742, /* index:17 */
                2130969890, /* index:18 */
                2130969892, /* index:19 */
                2130969893, /* index:20 */
                2130969900, /* index:21 */
                2130969903, /* index:22 */
                2130969906, /* index:23 */
        };
        /**
         * Indexed by the ATTRS_7F0402A5_2_INDEX constants; two consecutive ids.
         */
        public static final int[] ATTRS_7F0402A5_2 = new int[]{
                2130969253, /* index:0 */
                2130969254, /* index:1 */
        };
        /**
         * Shares its first id 16843173 with ATTRS_010101A5_2, whose slot 1 is 16844052 rather than
         * 16843551; no INDEX constants name this five-entry set.
         */
        public static final int[] ATTRS_010101A5_5 = new int[]{
                16843173, /* index:0 */
                16843551, /* index:1 */
                16844359, /* index:2 */
                2130968627, /* index:3 */
                2130969233, /* index:4 */
        };
        /**
         * Shares its first id 16843015 with ATTRS_01010107_11; 2130968742 is slot 2 here but slot
         * 5 there, so the eleven-entry constants do not apply here.
         */
        public static final int[] ATTRS_01010107_4 = new int[]{
                16843015, /* index:0 */
                2130968732, /* index:1 */
                2130968742, /* index:2 */
                2130968743, /* index:3 */
        };
        /**
         * 124 entries with no INDEX constants. It overlaps heavily with the 122-, 115- and
         * 76-entry sets of the same prefix, but positions differ: 2130969002 is slot 35 here and
         * slot 39 in ATTRS_010100C4_122, and 2130969145 is slot 54 here, 55 in the 115-entry set,
         * 58 in the 122-entry set and 15 in the 76-entry set. Slots 55 to 100 are the unbroken run
         * 2130969255 to 2130969300.
         */
        public static final int[] ATTRS_010100C4_124 = new int[]{
                16842948, /* index:0 */
                16842960, /* index:1 */
                16842972, /* index:2 */
                16842996, /* index:3 */
                16842997, /* index:4 */
                16842999, /* index:5 */
                16843000, /* index:6 */
                16843001, /* index:7 */
                16843002, /* index:8 */
                16843039, /* index:9 */
                16843040, /* index:10 */
                16843071, /* index:11 */
                16843072, /* index:12 */
                16843551, /* index:13 */
                16843552, /* index:14 */
                16843553, /* index:15 */
                16843554, /* index:16 */
                16843555, /* index:17 */
                16843556, /* index:18 */
                16843557, /* index:19 */
                16843558, /* index:20 */
                16843559, /* index:21 */
                16843560, /* index:22 */
                16843701, /* index:23 */
                16843702, /* index:24 */
                16843770, /* index:25 */
                16843840, /* index:26 */
                2130968633, /* index:27 */
                2130968636, /* index:28 */
                2130968689, /* index:29 */
                2130968690, /* index:30 */
                2130968691, /* index:31 */
                2130968772, /* index:32 */
                2130968910, /* index:33 */
                2130968911, /* index:34 */
                2130969002, /* index:35 */
                2130969106, /* index:36 */
                2130969107, /* index:37 */
                2130969108, /* index:38 */
                2130969109, /* index:39 */
                2130969110, /* index:40 */
                2130969111, /* index:41 */
                2130969112, /* index:42 */
                2130969113, /* index:43 */
                2130969114, /* index:44 */
                2130969115, /* index:45 */
                2130969116, /* index:46 */
                2130969117, /* index:47 */
                2130969118, /* index:48 */
                2130969120, /* index:49 */
                2130969121, /* index:50 */
                2130969122, /* index:51 */
                2130969123, /* index:52 */
                2130969124, /* index:53 */
                2130969145, /* index:54 */
                2130969255, /* index:55 */
                2130969256, /* index:56 */
                2130969257, /* index:57 */
                2130969258, /* index:58 */
                2130969259, /* index:59 */
                2130969260, /* index:60 */
                2130969261, /* index:61 */
                2130969262, /* index:62 */
                2130969263, /* index:63 */
                2130969264, /* index:64 */
                2130969265, /* index:65 */
                2130969266, /* index:66 */
                2130969267, /* index:67 */
                2130969268, /* index:68 */
                2130969269, /* index:69 */
                2130969270, /* index:70 */
                2130969271, /* index:71 */
                2130969272, /* index:72 */
                2130969273, /* index:73 */
                2130969274, /* index:74 */
                2130969275, /* index:75 */
                2130969276, /* index:76 */
                2130969277, /* index:77 */
                2130969278, /* index:78 */
                2130969279, /* index:79 */
                2130969280, /* index:80 */
                2130969281, /* index:81 */
                2130969282, /* index:82 */
                2130969283, /* index:83 */
                2130969284, /* index:84 */
                2130969285, /* index:85 */
                2130969286, /* index:86 */
                2130969287, /* index:87 */
                2130969288, /* index:88 */
                2130969289, /* index:89 */
                2130969290, /* index:90 */
                2130969291, /* index:91 */
                2130969292, /* index:92 */
                2130969293, /* index:93 */
                2130969294, /* index:94 */
                2130969295, /* index:95 */
                2130969296, /* index:96 */
                2130969297, /* index:97 */
                2130969298, /* index:98 */
                2130969299, /* index:99 */
                2130969300, /* index:100 */
                2130969302, /* index:101 */
                2130969303, /* index:102 */
                2130969307, /* index:103 */
                2130969308, /* index:104 */
                2130969309, /* index:105 */
                2130969310, /* index:106 */
                2130969311, /* index:107 */
                2130969312, /* index:108 */
                2130969313, /* index:109 */
                2130969316, /* index:110 */
                2130969327, /* index:111 */
                2130969521, /* index:112 */
                2130969522, /* index:113 */
                2130969568, /* index:114 */
                2130969575, /* index:115 */
                2130969581, /* index:116 */
                2130969599, /* index:117 */
                2130969600, /* index:118 */
                2130969601, /* index:119 */
                2130969930, /* index:120 */
                2130969932, /* index:121 */
                2130969934, /* index:122 */
                2130969969, /* index:123 */
        };
        /**
         * Unlike the 124-entry set, slots 1 to 5 hold the consecutive ids 16842965 to 16842969,
         * and slot 113 holds 2130969321, which the 124-entry set lacks, so its last id 2130969327
         * lands at slot 114 rather than 111.
         */
        public static final int[] ATTRS_010100C4_115 = new int[]{
                16842948, /* index:0 */
                16842965, /* index:1 */
                16842966, /* index:2 */
                16842967, /* index:3 */
                16842968, /* index:4 */
                16842969, /* index:5 */
                16842972, /* index:6 */
                16842996, /* index:7 */
                16842997, /* index:8 */
                16842998, /* index:9 */
                16842999, /* index:10 */
                16843000, /* index:11 */
                16843001, /* index:12 */
                16843002, /* index:13 */
                16843039, /* index:14 */
                16843040, /* index:15 */
                16843071, /* index:16 */
                16843072, /* index:17 */
                16843699, /* index:18 */
                16843700, /* index:19 */
                16843701, /* index:20 */
                16843702, /* index:21 */
                16843840, /* index:22 */
                16844091, /* index:23 */
                16844092, /* index:24 */
                2130968689, /* index:25 */
                2130968690, /* index:26 */
                2130968691, /* index:27 */
                2130968772, /* index:28 */
                2130968811, /* index:29 */
                2130968812, /* index:30 */
                2130968813, /* index:31 */
                2130968814, /* index:32 */
                2130968815, /* index:33 */
                2130968907, /* index:34 */
                2130968910, /* index:35 */
                2130968911, /* index:36 */
                2130969106, /* index:37 */
                2130969107, /* index:38 */
                2130969108, /* index:39 */
                2130969109, /* index:40 */
                2130969110, /* index:41 */
                2130969111, /* index:42 */
                2130969112, /* index:43 */
                2130969113, /* index:44 */
                2130969114, /* index:45 */
                2130969115, /* index:46 */
                2130969116, /* index:47 */
                2130969117, /* index:48 */
                2130969118, /* index:49 */
                2130969120, /* index:50 */
                2130969121, /* index:51 */
                2130969122, /* index:52 */
                2130969123, /* index:53 */
                2130969124, /* index:54 */
                2130969145, /* index:55 */
                2130969246, /* index:56 */
                2130969255, /* index:57 */
                2130969256, /* index:58 */
                2130969257, /* index:59 */
                2130969258, /* index:60 */
                2130969259, /* index:61 */
                2130969260, /* index:62 */
                2130969261, /* index:63 */
                2130969262, /* index:64 */
                2130969263, /* index:65 */
                2130969264, /* index:66 */
                2130969265, /* index:67 */
                2130969266, /* index:68 */
                2130969267, /* index:69 */
                2130969268, /* index:70 */
                2130969269, /* index:71 */
                2130969270, /* index:72 */
                2130969271, /* index:73 */
                2130969272, /* index:74 */
                2130969273, /* index:75 */
                2130969274, /* index:76 */
                2130969275, /* index:77 */
                2130969276, /* index:78 */
                2130969277, /* index:79 */
                2130969278, /* index:80 */
                2130969279, /* index:81 */
                2130969280, /* index:82 */
                2130969281, /* index:83 */
                2130969282, /* index:84 */
                2130969283, /* index:85 */
                2130969284, /* index:86 */
                2130969285, /* index:87 */
                2130969286, /* index:88 */
                2130969287, /* index:89 */
                2130969288, /* index:90 */
                2130969289, /* index:91 */
                2130969290, /* index:92 */
                2130969291, /* index:93 */
                2130969292, /* index:94 */
                2130969293, /* index:95 */
                2130969294, /* index:96 */
                2130969295, /* index:97 */
                2130969296, /* index:98 */
                2130969297, /* index:99 */
                2130969298, /* index:100 */
                2130969299, /* index:101 */
                2130969300, /* index:102 */
                2130969302, /* index:103 */
                2130969303, /* index:104 */
                2130969307, /* index:105 */
                2130969308, /* index:106 */
                2130969309, /* index:107 */
                2130969310, /* index:108 */
                2130969311, /* index:109 */
                2130969312, /* index:110 */
                2130969313, /* index:111 */
                2130969316, /* index:112 */
                2130969321, /* index:113 */
                2130969327, /* index:114 */
        };
        /**
         * Two ids, 2130968913 and 2130969580, with no INDEX constants.
         */
        public static final int[] ATTRS_7F040151_2 = new int[]{
                2130968913, /* index:0 */
                2130969580, /* index:1 */
        };
        /**
         * Slots 13 and 14 hold 16843189 and 16843190, absent from the 124-entry set, which pushes
         * later ids back by two. The run from 2130969255 is not unbroken here: slot 76 is
         * 2130969272 and slot 77 is 2130969274, and slot 98 is 2130969295 while slot 99 is
         * 2130969297.
         */
        public static final int[] ATTRS_010100C4_122 = new int[]{
                16842948, /* index:0 */
                16842960, /* index:1 */
                16842972, /* index:2 */
                16842996, /* index:3 */
                16842997, /* index:4 */
                16842999, /* index:5 */
                16843000, /* index:6 */
                16843001, /* index:7 */
                16843002, /* index:8 */
                16843039, /* index:9 */
                16843040, /* index:10 */
                16843071, /* index:11 */
                16843072, /* index:12 */
                16843189, /* index:13 */
                16843190, /* index:14 */
                16843551, /* index:15 */
                16843552, /* index:16 */
                16843553, /* index:17 */
                16843554, /* index:18 */
                16843555, /* index:19 */
                16843556, /* index:20 */
                16843557, /* index:21 */
                16843558, /* index:22 */
                16843559, /* index:23 */
                16843560, /* index:24 */
                16843701, /* index:25 */
                16843702, /* index:26 */
                16843770, /* index:27 */
                16843840, /* index:28 */
                2130968633, /* index:29 */
                2130968636, /* index:30 */
                2130968689, /* index:31 */
                2130968690, /* index:32 */
                2130968691, /* index:33 */
                2130968772, /* index:34 */
                2130968906, /* index:35 */
                2130968910, /* index:36 */
                2130968911, /* index:37 */
                2130968982, /* index:38 */
                2130969002, /* index:39 */
                2130969106, /* index:40 */
                2130969107, /* index:41 */
                2130969108, /* index:42 */
                2130969109, /* index:43 */
                2130969110, /* index:44 */
                2130969111, /* index:45 */
                2130969112, /* index:46 */
                2130969113, /* index:47 */
                2130969114, /* index:48 */
                2130969115, /* index:49 */
                2130969116, /* index:50 */
                2130969117, /* index:51 */
                2130969118, /* index:52 */
                2130969120, /* index:53 */
                2130969121, /* index:54 */
                2130969122, /* index:55 */
                2130969123, /* index:56 */
                2130969124, /* index:57 */
                2130969145, /* index:58 */
                2130969255, /* index:59 */
                2130969256, /* index:60 */
                2130969257, /* index:61 */
                2130969258, /* index:62 */
                2130969259, /* index:63 */
                2130969260, /* index:64 */
                2130969261, /* index:65 */
                2130969262, /* index:66 */
                2130969263, /* index:67 */
                2130969264, /* index:68 */
                2130969265, /* index:69 */
                2130969266, /* index:70 */
                2130969267, /* index:71 */
                2130969268, /* index:72 */
                2130969269, /* index:73 */
                2130969270, /* index:74 */
                2130969271, /* index:75 */
                2130969272, /* index:76 */
                2130969274, /* index:77 */
                2130969275, /* index:78 */
                2130969276, /* index:79 */
                2130969277, /* index:80 */
                2130969278, /* index:81 */
                2130969279, /* index:82 */
                2130969280, /* index:83 */
                2130969281, /* index:84 */
                2130969282, /* index:85 */
                2130969283, /* index:86 */
                2130969284, /* index:87 */
                2130969285, /* index:88 */
                2130969286, /* index:89 */
                2130969287, /* index:90 */
                2130969288, /* index:91 */
                2130969289, /* index:92 */
                2130969290, /* index:93 */
                2130969291, /* index:94 */
                2130969292, /* index:95 */
                2130969293, /* index:96 */
                2130969294, /* index:97 */
                2130969295, /* index:98 */
                2130969297, /* index:99 */
                2130969298, /* index:100 */
                2130969299, /* index:101 */
                2130969300, /* index:102 */
                2130969302, /* index:103 */
                2130969303, /* index:104 */
                2130969307, /* index:105 */
                2130969308, /* index:106 */
                2130969309, /* index:107 */
                2130969310, /* index:108 */
                2130969311, /* index:109 */
                2130969312, /* index:110 */
                2130969313, /* index:111 */
                2130969316, /* index:112 */
                2130969327, /* index:113 */
                2130969521, /* index:114 */
                2130969522, /* index:115 */
                2130969568, /* index:116 */
                2130969575, /* index:117 */
                2130969581, /* index:118 */
                2130969601, /* index:119 */
                2130969932, /* index:120 */
                2130969934, /* index:121 */
        };
        /**
         * Two ids, 2130969232 and 2130969740, with no INDEX constants.
         */
        public static final int[] ATTRS_7F040290_2 = new int[]{
                2130969232, /* index:0 */
                2130969740, /* index:1 */
        };
        /**
         * First id 16842931, then the consecutive ids 2130969250 to 2130969252, 2130969301, and
         * the pair 2130969314 and 2130969315.
         */
        public static final int[] ATTRS_010100B3_7 = new int[]{
                16842931, /* index:0 */
                2130969250, /* index:1 */
                2130969251, /* index:2 */
                2130969252, /* index:3 */
                2130969301, /* index:4 */
                2130969314, /* index:5 */
                2130969315, /* index:6 */
        };
        /**
         * After 2130968644, slots 1 to 6 are 2130968958 to 2130968963 and slots 7 to 9 are
         * 2130968965 to 2130968967, so 2130968964 is skipped; that id is slot 9 of
         * ATTRS_7F040054_29.
         */
        public static final int[] ATTRS_7F040044_11 = new int[]{
                2130968644, /* index:0 */
                2130968958, /* index:1 */
                2130968959, /* index:2 */
                2130968960, /* index:3 */
                2130968961, /* index:4 */
                2130968962, /* index:5 */
                2130968963, /* index:6 */
                2130968965, /* index:7 */
                2130968966, /* index:8 */
                2130968967, /* index:9 */
                2130969467, /* index:10 */
        };
        /**
         * Eight ids starting with the consecutive pair 2130968642 and 2130968643; no INDEX
         * constants name this set.
         */
        public static final int[] ATTRS_7F040042_8 = new int[]{
                2130968642, /* index:0 */
                2130968643, /* index:1 */
                2130968688, /* index:2 */
                2130968842, /* index:3 */
                2130969007, /* index:4 */
                2130969141, /* index:5 */
                2130969706, /* index:6 */
                2130969865, /* index:7 */
        };
        /**
         * One-entry set holding 2130969023, the id with the most varied positions across this
         * class: slot 3 in ATTRS_010100D4_9, slot 9 in ATTRS_010100D4_22, slot 12 in
         * ATTRS_7F040054_29, slot 8 in ATTRS_010100B3_36.
         */
        public static final int[] ATTRS_7F0401BF_1 = new int[]{
                2130969023, /* index:0 */
        };
        /**
         * Indexed by the ATTRS_7F040101_7_INDEX constants, which leave slot 1 (2130969023)
         * unnamed; slots 2 and 3 are the consecutive ids 2130969064 and 2130969065.
         */
        public static final int[] ATTRS_7F040101_7 = new int[]{
                2130968833, /* index:0 */
                2130969023, /* index:1 */
                2130969064, /* index:2 */
                2130969065, /* index:3 */
                2130969155, /* index:4 */
                2130969686, /* index:5 */
                2130969690, /* index:6 */
        };
        /**
         * Indexed by ATTRS_7F040074_2_INDEX_0 and INDEX_1; consecutive pair 2130968692 and
         * 2130968693.
         */
        public static final int[] ATTRS_7F040074_2 = new int[]{
                2130968692, /* index:0 */
                2130968693, /* index:1 */
        };
        /**
         * Indexed by the ATTRS_0101000E_17_INDEX constants. The id 2130968669 at slot 1 recurs in
         * many sets at other slots, for example slot 3 of ATTRS_0101011F_24, slot 6 of
         * ATTRS_010100D4_22 and slot 11 of ATTRS_01010034_29.
         */
        public static final int[] ATTRS_0101000E_17 = new int[]{
                16842766, /* index:0 */
                2130968669, /* index:1 */
                2130968670, /* index:2 */
                2130968707, /* index:3 */
                2130969023, /* index:4 */
                2130969040, /* index:5 */
                2130969079, /* index:6 */
                2130969080, /* index:7 */
                2130969155, /* index:8 */
                2130969167, /* index:9 */
                2130969444, /* index:10 */
                2130969595, /* index:11 */
                2130969622, /* index:12 */
                2130969646, /* index:13 */
                2130969654, /* index:14 */
                2130969686, /* index:15 */
                2130969957, /* index:16 */
        };
        /**
         * Indexed by ATTRS_7F040074_1_INDEX_0; only 2130968692, the first id of ATTRS_7F040074_2.
         */
        public static final int[] ATTRS_7F040074_1 = new int[]{
                2130968692, /* index:0 */
        };
        /**
         * Indexed by the ATTRS_7F040284_2_INDEX constants.
         */
        public static final int[] ATTRS_7F040284_2 = new int[]{
                2130969220, /* index:0 */
                2130969335, /* index:1 */
        };
        /**
         * Seven consecutive ids 2130969127 to 2130969133, so slot equals id minus 2130969127;
         * 2130969130 sits at slot 3. No INDEX constants name it.
         */
        public static final int[] ATTRS_7F040227_7 = new int[]{
                2130969127, /* index:0 */
                2130969128, /* index:1 */
                2130969129, /* index:2 */
                2130969130, /* index:3 */
                2130969131, /* index:4 */
                2130969132, /* index:5 */
                2130969133, /* index:6 */
        };
        /**
         * Five ids from 16844082 to 16844144, then 2130969125 and the consecutive run 2130969134
         * to 2130969136, then 2130969939; 2130969135 is also slot 17 of ATTRS_01010034_22 and slot
         * 13 of ATTRS_01010095_16.
         */
        public static final int[] ATTRS_01010532_10 = new int[]{
                16844082, /* index:0 */
                16844083, /* index:1 */
                16844095, /* index:2 */
                16844143, /* index:3 */
                16844144, /* index:4 */
                2130969125, /* index:5 */
                2130969134, /* index:6 */
                2130969135, /* index:7 */
                2130969136, /* index:8 */
                2130969939, /* index:9 */
        };
        /**
         * Indexed by the ATTRS_01010109_3_INDEX constants.
         */
        public static final int[] ATTRS_01010109_3 = new int[]{
                16843017, /* index:0 */
                16843264, /* index:1 */
                2130969139, /* index:2 */
        };
        /**
         * Three ids from 16842755; ATTRS_01010003_2 is this set without its middle id 16842960, so
         * 16842961 is slot 2 here but slot 1 there.
         */
        public static final int[] ATTRS_01010003_3 = new int[]{
                16842755, /* index:0 */
                16842960, /* index:1 */
                16842961, /* index:2 */
        };
        /**
         * Two-entry counterpart of ATTRS_01010003_3; see that array for the shifted slot of
         * 16842961.
         */
        public static final int[] ATTRS_01010003_2 = new int[]{
                16842755, /* index:0 */
                16842961, /* index:1 */
        };
        /**
         * Twelve ids, all with the 0101 prefix form; slots 2 to 5 are 16843169 to 16843172 and
         * slots 8 to 11 are 16844048 to 16844051.
         */
        public static final int[] ATTRS_0101019D_12 = new int[]{
                16843165, /* index:0 */
                16843166, /* index:1 */
                16843169, /* index:2 */
                16843170, /* index:3 */
                16843171, /* index:4 */
                16843172, /* index:5 */
                16843265, /* index:6 */
                16843275, /* index:7 */
                16844048, /* index:8 */
                16844049, /* index:9 */
                16844050, /* index:10 */
                16844051, /* index:11 */
        };
        /**
         * Shares only its first id 16843173 with ATTRS_010101A5_5; 16844052 at slot 1 directly
         * follows the last id of ATTRS_0101019D_12.
         */
        public static final int[] ATTRS_010101A5_2 = new int[]{
                16843173, /* index:0 */
                16844052, /* index:1 */
        };
        /**
         * Fourteen ids; slots 5 to 8 are the consecutive ids 2130969182 to 2130969185, and slots
         * 10 and 11 are 2130969624 and 2130969625.
         */
        public static final int[] ATTRS_7F040035_14 = new int[]{
                2130968629, /* index:0 */
                2130968704, /* index:1 */
                2130968726, /* index:2 */
                2130968932, /* index:3 */
                2130968953, /* index:4 */
                2130969182, /* index:5 */
                2130969183, /* index:6 */
                2130969184, /* index:7 */
                2130969185, /* index:8 */
                2130969550, /* index:9 */
                2130969624, /* index:10 */
                2130969625, /* index:11 */
                2130969628, /* index:12 */
                2130969971, /* index:13 */
        };
        /**
         * Eight ids, seven of which are slots 14 to 20 of ATTRS_0101011F_24; slot 6 here,
         * 2130969557, is the extra one, which moves 2130969559 to slot 7.
         */
        public static final int[] ATTRS_7F040326_8 = new int[]{
                2130969382, /* index:0 */
                2130969383, /* index:1 */
                2130969384, /* index:2 */
                2130969552, /* index:3 */
                2130969554, /* index:4 */
                2130969555, /* index:5 */
                2130969557, /* index:6 */
                2130969559, /* index:7 */
        };
        /**
         * Slots 0 to 9 are the consecutive ids 16843551 to 16843560. ATTRS_01010320_12 repeats
         * slots 1 to 11 of this set at its slots 0 to 10 and ends with 2130969930, which is slot
         * 16 here.
         */
        public static final int[] ATTRS_0101031F_19 = new int[]{
                16843551, /* index:0 */
                16843552, /* index:1 */
                16843553, /* index:2 */
                16843554, /* index:3 */
                16843555, /* index:4 */
                16843556, /* index:5 */
                16843557, /* index:6 */
                16843558, /* index:7 */
                16843559, /* index:8 */
                16843560, /* index:9 */
                16843770, /* index:10 */
                16843840, /* index:11 */
                2130968957, /* index:12 */
                2130969140, /* index:13 */
                2130969521, /* index:14 */
                2130969523, /* index:15 */
                2130969930, /* index:16 */
                2130969932, /* index:17 */
                2130969934, /* index:18 */
        };
        /**
         * Drops 16843552 and 16843553 and 2130969930 from ATTRS_0101031F_19 and ends with the
         * consecutive ids 2130969973 to 2130969977. It matches ATTRS_0101031F_21_ALT in slots 0 to
         * 15 only: there slots 16 to 20 hold 2130969972 to 2130969976, so 2130969973 is slot 16
         * here and slot 17 there.
         */
        public static final int[] ATTRS_0101031F_21 = new int[]{
                16843551, /* index:0 */
                16843554, /* index:1 */
                16843555, /* index:2 */
                16843556, /* index:3 */
                16843557, /* index:4 */
                16843558, /* index:5 */
                16843559, /* index:6 */
                16843560, /* index:7 */
                16843770, /* index:8 */
                16843840, /* index:9 */
                2130968957, /* index:10 */
                2130969140, /* index:11 */
                2130969521, /* index:12 */
                2130969523, /* index:13 */
                2130969932, /* index:14 */
                2130969934, /* index:15 */
                2130969973, /* index:16 */
                2130969974, /* index:17 */
                2130969975, /* index:18 */
                2130969976, /* index:19 */
                2130969977, /* index:20 */
        };
        /**
         * Twelve ids; slots 6 to 9 are the consecutive ids 2130969570 to 2130969573, and
         * 2130969932 closes the set as it closes several neighbouring ones.
         */
        public static final int[] ATTRS_7F04017D_12 = new int[]{
                2130968957, /* index:0 */
                2130969002, /* index:1 */
                2130969140, /* index:2 */
                2130969230, /* index:3 */
                2130969523, /* index:4 */
                2130969568, /* index:5 */
                2130969570, /* index:6 */
                2130969571, /* index:7 */
                2130969572, /* index:8 */
                2130969573, /* index:9 */
                2130969700, /* index:10 */
                2130969932, /* index:11 */
        };
        /**
         * Same length and first id as ATTRS_0101031F_21, so the ALT suffix is the only part of the
         * name that tells them apart; they diverge from slot 16, where this set holds 2130969972
         * and the other 2130969973.
         */
        public static final int[] ATTRS_0101031F_21_ALT = new int[]{
                16843551, /* index:0 */
                16843554, /* index:1 */
                16843555, /* index:2 */
                16843556, /* index:3 */
                16843557, /* index:4 */
                16843558, /* index:5 */
                16843559, /* index:6 */
                16843560, /* index:7 */
                16843770, /* index:8 */
                16843840, /* index:9 */
                2130968957, /* index:10 */
                2130969140, /* index:11 */
                2130969521, /* index:12 */
                2130969523, /* index:13 */
                2130969932, /* index:14 */
                2130969934, /* index:15 */
                2130969972, /* index:16 */
                2130969973, /* index:17 */
                2130969974, /* index:18 */
                2130969975, /* index:19 */
                2130969976, /* index:20 */
        };
        /**
         * Thirteen ids; slots 1 to 3 are 2130969523 to 2130969525, slots 7 to 9 are 2130969936 to
         * 2130969938 and slots 10 to 12 are 2130969966 to 2130969968.
         */
        public static final int[] ATTRS_7F040234_13 = new int[]{
                2130969140, /* index:0 */
                2130969523, /* index:1 */
                2130969524, /* index:2 */
                2130969525, /* index:3 */
                2130969542, /* index:4 */
                2130969544, /* index:5 */
                2130969545, /* index:6 */
                2130969936, /* index:7 */
                2130969937, /* index:8 */
                2130969938, /* index:9 */
                2130969966, /* index:10 */
                2130969967, /* index:11 */
                2130969968, /* index:12 */
        };
        /**
         * Shortest of the larger ATTRS_010100C4 sets; slot 1 is 16842996 rather than the 16842960
         * found at slot 1 of the 124- and 122-entry sets. Its run from 2130969255 at slot 16
         * breaks after 2130969288 at slot 49, with 2130969290 at slot 50.
         */
        public static final int[] ATTRS_010100C4_76 = new int[]{
                16842948, /* index:0 */
                16842996, /* index:1 */
                16842997, /* index:2 */
                16842999, /* index:3 */
                16843000, /* index:4 */
                16843001, /* index:5 */
                16843002, /* index:6 */
                16843701, /* index:7 */
                16843702, /* index:8 */
                2130968689, /* index:9 */
                2130968690, /* index:10 */
                2130968691, /* index:11 */
                2130968772, /* index:12 */
                2130968910, /* index:13 */
                2130968911, /* index:14 */
                2130969145, /* index:15 */
                2130969255, /* index:16 */
                2130969256, /* index:17 */
                2130969257, /* index:18 */
                2130969258, /* index:19 */
                2130969259, /* index:20 */
                2130969260, /* index:21 */
                2130969261, /* index:22 */
                2130969262, /* index:23 */
                2130969263, /* index:24 */
                2130969264, /* index:25 */
                2130969265, /* index:26 */
                2130969266, /* index:27 */
                2130969267, /* index:28 */
                2130969268, /* index:29 */
                2130969269, /* index:30 */
                2130969270, /* index:31 */
                2130969271, /* index:32 */
                2130969272, /* index:33 */
                2130969273, /* index:34 */
                2130969274, /* index:35 */
                2130969275, /* index:36 */
                2130969276, /* index:37 */
                2130969277, /* index:38 */
                2130969278, /* index:39 */
                2130969279, /* index:40 */
                2130969280, /* index:41 */
                2130969281, /* index:42 */
                2130969282, /* index:43 */
                2130969283, /* index:44 */
                2130969284, /* index:45 */
                2130969285, /* index:46 */
                2130969286, /* index:47 */
                2130969287, /* index:48 */
                2130969288, /* index:49 */
                2130969290, /* index:50 */
                2130969291, /* index:51 */
                2130969292, /* index:52 */
                2130969293, /* index:53 */
                2130969294, /* index:54 */
                2130969295, /* index:55 */
                2130969296, /* index:56 */
                2130969297, /* index:57 */
                2130969298, /* index:58 */
                2130969299, /* index:59 */
                2130969300, /* index:60 */
                2130969302, /* index:61 */
                2130969303, /* index:62 */
                2130969307, /* index:63 */
                2130969308, /* index:64 */
                2130969309, /* index:65 */
                2130969310, /* index:66 */
                2130969311, /* index:67 */
                2130969312, /* index:68 */
                2130969313, /* index:69 */
                2130969316, /* index:70 */
                2130969327, /* index:71 */
                2130969443, /* index:72 */
                2130969451, /* index:73 */
                2130969469, /* index:74 */
                2130969473, /* index:75 */
        };
        /**
         * Shares its first id 16842927 with ATTRS_010100AF_30; slots 2 to 4 are the consecutive
         * ids 16843046 to 16843048.
         */
        public static final int[] ATTRS_010100AF_9 = new int[]{
                16842927, /* index:0 */
                16842948, /* index:1 */
                16843046, /* index:2 */
                16843047, /* index:3 */
                16843048, /* index:4 */
                2130968988, /* index:5 */
                2130968996, /* index:6 */
                2130969452, /* index:7 */
                2130969685, /* index:8 */
        };
        /**
         * First id 16842931, then 16842996 and 16842997, which the ATTRS_010100C4 sets also hold,
         * then 16843137.
         */
        public static final int[] ATTRS_010100B3_4 = new int[]{
                16842931, /* index:0 */
                16842996, /* index:1 */
                16842997, /* index:2 */
                16843137, /* index:3 */
        };
        /**
         * Indexed by the ATTRS_7F040262_2_INDEX constants.
         */
        public static final int[] ATTRS_7F040262_2 = new int[]{
                2130969186, /* index:0 */
                2130969190, /* index:1 */
        };
        /**
         * Consecutive pair 16843436 and 16843437, with no INDEX constants.
         */
        public static final int[] ATTRS_010102AC_2 = new int[]{
                16843436, /* index:0 */
                16843437, /* index:1 */
        };
        /**
         * Slots 0 to 3 are 2130968662 to 2130968665 and slot 4 is 2130968669, so 2130968666 to
         * 2130968668 are not present.
         */
        public static final int[] ATTRS_7F040056_5 = new int[]{
                2130968662, /* index:0 */
                2130968663, /* index:1 */
                2130968664, /* index:2 */
                2130968665, /* index:3 */
                2130968669, /* index:4 */
        };
        /**
         * Six consecutive ids 2130969392 to 2130969397; slot equals id minus 2130969392.
         */
        public static final int[] ATTRS_7F040330_6 = new int[]{
                2130969392, /* index:0 */
                2130969393, /* index:1 */
                2130969394, /* index:2 */
                2130969395, /* index:3 */
                2130969396, /* index:4 */
                2130969397, /* index:5 */
        };
        /**
         * Indexed by the ATTRS_01010220_7_INDEX constants; first id 16843296 is also slot 5 of
         * ATTRS_01010034_29.
         */
        public static final int[] ATTRS_01010220_7 = new int[]{
                16843296, /* index:0 */
                16843916, /* index:1 */
                2130969015, /* index:2 */
                2130969693, /* index:3 */
                2130969694, /* index:4 */
                2130969695, /* index:5 */
                2130969696, /* index:6 */
        };
        /**
         * Indexed by the ATTRS_010100D4_22_INDEX constants, which skip slots 17 and 18; slots 11
         * to 13 are 2130969170 to 2130969172 and slots 14 and 15 are 2130969174 and 2130969175.
         */
        public static final int[] ATTRS_010100D4_22 = new int[]{
                16842964, /* index:0 */
                16843191, /* index:1 */
                16843192, /* index:2 */
                16843193, /* index:3 */
                16843194, /* index:4 */
                16843237, /* index:5 */
                2130968669, /* index:6 */
                2130968670, /* index:7 */
                2130968941, /* index:8 */
                2130969023, /* index:9 */
                2130969168, /* index:10 */
                2130969170, /* index:11 */
                2130969171, /* index:12 */
                2130969172, /* index:13 */
                2130969174, /* index:14 */
                2130969175, /* index:15 */
                2130969622, /* index:16 */
                2130969646, /* index:17 */
                2130969654, /* index:18 */
                2130969743, /* index:19 */
                2130969744, /* index:20 */
                2130969905, /* index:21 */
        };
        /**
         * Indexed by the ATTRS_0101000E_4_INDEX constants; slots 2 and 3 match slots 4 and 6 of
         * ATTRS_7F0400CA_7.
         */
        public static final int[] ATTRS_0101000E_4 = new int[]{
                16842766, /* index:0 */
                2130968777, /* index:1 */
                2130969643, /* index:2 */
                2130969699, /* index:3 */
        };
        /**
         * Indexed by the ATTRS_0101020D_11_INDEX constants; slots 2 to 5 are 2130968970 to
         * 2130968973 and slots 8 to 10 are 2130969988 to 2130969990.
         */
        public static final int[] ATTRS_0101020D_11 = new int[]{
                16843277, /* index:0 */
                2130968669, /* index:1 */
                2130968970, /* index:2 */
                2130968971, /* index:3 */
                2130968972, /* index:4 */
                2130968973, /* index:5 */
                2130969537, /* index:6 */
                2130969606, /* index:7 */
                2130969988, /* index:8 */
                2130969989, /* index:9 */
                2130969990, /* index:10 */
        };
        /**
         * Indexed by the ATTRS_010101B7_10_INDEX constants; its last id 2130969227 is also slot 13
         * of ATTRS_7F040027_16 and slot 26 of ATTRS_010100B3_36.
         */
        public static final int[] ATTRS_010101B7_10 = new int[]{
                16843191, /* index:0 */
                16843192, /* index:1 */
                16843193, /* index:2 */
                16843194, /* index:3 */
                2130969201, /* index:4 */
                2130969213, /* index:5 */
                2130969214, /* index:6 */
                2130969221, /* index:7 */
                2130969222, /* index:8 */
                2130969227, /* index:9 */
        };
        /**
         * Thirteen ids; slots 3 to 6 are the consecutive ids 2130968781 to 2130968784, and slots
         * 11 and 12 are 2130969743 and 2130969744, a pair that ATTRS_010100D4_22 keeps at slots 19
         * and 20.
         */
        public static final int[] ATTRS_010101E5_13 = new int[]{
                16843237, /* index:0 */
                2130968755, /* index:1 */
                2130968779, /* index:2 */
                2130968781, /* index:3 */
                2130968782, /* index:4 */
                2130968783, /* index:5 */
                2130968784, /* index:6 */
                2130969622, /* index:7 */
                2130969646, /* index:8 */
                2130969654, /* index:9 */
                2130969734, /* index:10 */
                2130969743, /* index:11 */
                2130969744, /* index:12 */
        };
        /**
         * Indexed by the ATTRS_01010107_11_INDEX constants, which leave slot 5 (2130968742)
         * unnamed; slots 3 and 4 are the consecutive ids 2130968736 and 2130968737.
         */
        public static final int[] ATTRS_01010107_11 = new int[]{
                16843015, /* index:0 */
                2130968732, /* index:1 */
                2130968734, /* index:2 */
                2130968736, /* index:3 */
                2130968737, /* index:4 */
                2130968742, /* index:5 */
                2130968771, /* index:6 */
                2130968786, /* index:7 */
                2130969042, /* index:8 */
                2130969049, /* index:9 */
                2130969959, /* index:10 */
        };
        /**
         * Consecutive pair 2130969735 and 2130969736 with no INDEX constants.
         */
        public static final int[] ATTRS_7F040487_2 = new int[]{
                2130969735, /* index:0 */
                2130969736, /* index:1 */
        };
        /**
         * Five ids; slots 1 and 2 (2130968994, 2130968995) are also slots 5 and 6 of
         * ATTRS_010100B3_36.
         */
        public static final int[] ATTRS_7F04019D_5 = new int[]{
                2130968989, /* index:0 */
                2130968994, /* index:1 */
                2130968995, /* index:2 */
                2130968997, /* index:3 */
                2130969239, /* index:4 */
        };
        /**
         * Indexed by the ATTRS_7F0400A6_2_INDEX constants.
         */
        public static final int[] ATTRS_7F0400A6_2 = new int[]{
                2130968742, /* index:0 */
                2130969959, /* index:1 */
        };
        /**
         * Indexed by the ATTRS_7F04042E_2_INDEX constants. The same adjacent pair sits at slots 21
         * and 22 of ATTRS_0101011F_24 and slots 62 and 63 of ATTRS_0101000E_74, so its slots
         * depend entirely on the surrounding set.
         */
        public static final int[] ATTRS_7F04042E_2 = new int[]{
                2130969646, /* index:0 */
                2130969654, /* index:1 */
        };
        /**
         * Seven ids in two consecutive runs, 2130969868 to 2130969871 at slots 0 to 3 and
         * 2130969923 to 2130969925 at slots 4 to 6.
         */
        public static final int[] ATTRS_7F04050C_7 = new int[]{
                2130969868, /* index:0 */
                2130969869, /* index:1 */
                2130969870, /* index:2 */
                2130969871, /* index:3 */
                2130969923, /* index:4 */
                2130969924, /* index:5 */
                2130969925, /* index:6 */
        };
        /**
         * Indexed by the ATTRS_010104B6_3_INDEX constants.
         */
        public static final int[] ATTRS_010104B6_3 = new int[]{
                16843958, /* index:0 */
                16844159, /* index:1 */
                2130969332, /* index:2 */
        };
        /**
         * Indexed by the ATTRS_01010034_3_INDEX constants; same length and first id as
         * ATTRS_01010034_3_ALT but different ids at slots 1 and 2.
         */
        public static final int[] ATTRS_01010034_3 = new int[]{
                16842804, /* index:0 */
                16844159, /* index:1 */
                2130969332, /* index:2 */
        };
        /**
         * Three ids, 2130968669, 2130968821 and 2130969231, with no INDEX constants.
         */
        public static final int[] ATTRS_7F04005D_3 = new int[]{
                2130968669, /* index:0 */
                2130968821, /* index:1 */
                2130969231, /* index:2 */
        };
        /**
         * Indexed by the ATTRS_7F04030E_5_INDEX constants.
         */
        public static final int[] ATTRS_7F04030E_5 = new int[]{
                2130969358, /* index:0 */
                2130969360, /* index:1 */
                2130969531, /* index:2 */
                2130969752, /* index:3 */
                2130969891, /* index:4 */
        };
        /**
         * Six ids from 16842766; slots 3 to 5 are 16843230 to 16843232.
         */
        public static final int[] ATTRS_0101000E_6 = new int[]{
                16842766, /* index:0 */
                16842960, /* index:1 */
                16843156, /* index:2 */
                16843230, /* index:3 */
                16843231, /* index:4 */
                16843232, /* index:5 */
        };
        /**
         * Shares only its first id 16842754 with ATTRS_01010002_3. Slots 7 to 11 are the
         * consecutive ids 16843233 to 16843237, and slots 18 and 19 (2130969174, 2130969175) are
         * slots 14 and 15 of ATTRS_010100D4_22.
         */
        public static final int[] ATTRS_01010002_23 = new int[]{
                16842754, /* index:0 */
                16842766, /* index:1 */
                16842960, /* index:2 */
                16843014, /* index:3 */
                16843156, /* index:4 */
                16843230, /* index:5 */
                16843231, /* index:6 */
                16843233, /* index:7 */
                16843234, /* index:8 */
                16843235, /* index:9 */
                16843236, /* index:10 */
                16843237, /* index:11 */
                16843375, /* index:12 */
                2130968592, /* index:13 */
                2130968612, /* index:14 */
                2130968614, /* index:15 */
                2130968628, /* index:16 */
                2130968914, /* index:17 */
                2130969174, /* index:18 */
                2130969175, /* index:19 */
                2130969540, /* index:20 */
                2130969680, /* index:21 */
                2130969913, /* index:22 */
        };
        /**
         * First id 16842926 is slot 1 of ATTRS_01010057_127; slots 1 to 6 are the consecutive ids
         * 16843052 to 16843057.
         */
        public static final int[] ATTRS_010100AE_9 = new int[]{
                16842926, /* index:0 */
                16843052, /* index:1 */
                16843053, /* index:2 */
                16843054, /* index:3 */
                16843055, /* index:4 */
                16843056, /* index:5 */
                16843057, /* index:6 */
                2130969594, /* index:7 */
                2130969745, /* index:8 */
        };
        /**
         * Six consecutive ids 2130969475 to 2130969480; slot equals id minus 2130969475.
         */
        public static final int[] ATTRS_7F040383_6 = new int[]{
                2130969475, /* index:0 */
                2130969476, /* index:1 */
                2130969477, /* index:2 */
                2130969478, /* index:3 */
                2130969479, /* index:4 */
                2130969480, /* index:5 */
        };
        /**
         * Ten ids; slots 6 to 8 are the consecutive ids 2130969599 to 2130969601, which
         * ATTRS_010100C4_124 keeps at slots 117 to 119.
         */
        public static final int[] ATTRS_7F040039_10 = new int[]{
                2130968633, /* index:0 */
                2130968636, /* index:1 */
                2130969002, /* index:2 */
                2130969520, /* index:3 */
                2130969522, /* index:4 */
                2130969568, /* index:5 */
                2130969599, /* index:6 */
                2130969600, /* index:7 */
                2130969601, /* index:8 */
                2130969932, /* index:9 */
        };
        /**
         * Two ids, 2130969543 and 2130969546, with no INDEX constants.
         */
        public static final int[] ATTRS_7F0403C7_2 = new int[]{
                2130969543, /* index:0 */
                2130969546, /* index:1 */
        };
        /**
         * Six ids; slot 2 is 2130969246, which ATTRS_010100C4_115 keeps at slot 56.
         */
        public static final int[] ATTRS_7F04003F_6 = new int[]{
                2130968639, /* index:0 */
                2130968954, /* index:1 */
                2130969246, /* index:2 */
                2130969481, /* index:3 */
                2130969521, /* index:4 */
                2130969687, /* index:5 */
        };
        /**
         * Two ids, 2130968974 and 2130969247; the second is also slot 5 of ATTRS_010100D0_11.
         */
        public static final int[] ATTRS_7F04018E_2 = new int[]{
                2130968974, /* index:0 */
                2130969247, /* index:1 */
        };
        /**
         * Three consecutive ids 2130969796 to 2130969798.
         */
        public static final int[] ATTRS_7F0404C4_3 = new int[]{
                2130969796, /* index:0 */
                2130969797, /* index:1 */
                2130969798, /* index:2 */
        };
        /**
         * Indexed by the ATTRS_01010155_5_INDEX constants; slot 2 is 16843173, the first id of
         * both ATTRS_010101A5 sets.
         */
        public static final int[] ATTRS_01010155_5 = new int[]{
                16843093, /* index:0 */
                16843097, /* index:1 */
                16843173, /* index:2 */
                2130969381, /* index:3 */
                2130969646, /* index:4 */
        };
        /**
         * Indexed by the ATTRS_7F040027_16_INDEX constants, which cover every slot; slots 7 to 9
         * are 2130969210 to 2130969212.
         */
        public static final int[] ATTRS_7F040027_16 = new int[]{
                2130968615, /* index:0 */
                2130968669, /* index:1 */
                2130969023, /* index:2 */
                2130969199, /* index:3 */
                2130969200, /* index:4 */
                2130969205, /* index:5 */
                2130969206, /* index:6 */
                2130969210, /* index:7 */
                2130969211, /* index:8 */
                2130969212, /* index:9 */
                2130969224, /* index:10 */
                2130969225, /* index:11 */
                2130969226, /* index:12 */
                2130969227, /* index:13 */
                2130969236, /* index:14 */
                2130969453, /* index:15 */
        };
        /**
         * Eight ids; ends with the pair 2130969646 and 2130969654 at slots 6 and 7.
         */
        public static final int[] ATTRS_7F04023C_8 = new int[]{
                2130969148, /* index:0 */
                2130969208, /* index:1 */
                2130969455, /* index:2 */
                2130969552, /* index:3 */
                2130969557, /* index:4 */
                2130969559, /* index:5 */
                2130969646, /* index:6 */
                2130969654, /* index:7 */
        };
        /**
         * 36 ids with no INDEX constants; slots 17 to 23 are the consecutive ids 2130969213 to
         * 2130969219, and slots 31 to 34 are 2130969746 to 2130969749.
         */
        public static final int[] ATTRS_010100B3_36 = new int[]{
                16842931, /* index:0 */
                16842964, /* index:1 */
                16842973, /* index:2 */
                16843039, /* index:3 */
                2130968710, /* index:4 */
                2130968994, /* index:5 */
                2130968995, /* index:6 */
                2130969013, /* index:7 */
                2130969023, /* index:8 */
                2130969148, /* index:9 */
                2130969200, /* index:10 */
                2130969202, /* index:11 */
                2130969204, /* index:12 */
                2130969205, /* index:13 */
                2130969206, /* index:14 */
                2130969207, /* index:15 */
                2130969212, /* index:16 */
                2130969213, /* index:17 */
                2130969214, /* index:18 */
                2130969215, /* index:19 */
                2130969216, /* index:20 */
                2130969217, /* index:21 */
                2130969218, /* index:22 */
                2130969219, /* index:23 */
                2130969223, /* index:24 */
                2130969225, /* index:25 */
                2130969227, /* index:26 */
                2130969228, /* index:27 */
                2130969453, /* index:28 */
                2130969646, /* index:29 */
                2130969654, /* index:30 */
                2130969746, /* index:31 */
                2130969747, /* index:32 */
                2130969748, /* index:33 */
                2130969749, /* index:34 */
                2130969914, /* index:35 */
        };
        /**
         * Two ids, 2130968818 and 2130969794, with no INDEX constants.
         */
        public static final int[] ATTRS_7F0400F2_2 = new int[]{
                2130968818, /* index:0 */
                2130969794, /* index:1 */
        };
        /**
         * Nineteen ids; slots 1 to 3 are 2130968999 to 2130969001, slots 11 to 15 are 2130969714
         * to 2130969718 and slots 16 to 18 are 2130969915 to 2130969917.
         */
        public static final int[] ATTRS_7F04004A_19 = new int[]{
                2130968650, /* index:0 */
                2130968999, /* index:1 */
                2130969000, /* index:2 */
                2130969001, /* index:3 */
                2130969331, /* index:4 */
                2130969439, /* index:5 */
                2130969450, /* index:6 */
                2130969526, /* index:7 */
                2130969535, /* index:8 */
                2130969548, /* index:9 */
                2130969623, /* index:10 */
                2130969714, /* index:11 */
                2130969715, /* index:12 */
                2130969716, /* index:13 */
                2130969717, /* index:14 */
                2130969718, /* index:15 */
                2130969915, /* index:16 */
                2130969916, /* index:17 */
                2130969917, /* index:18 */
        };
        /**
         * Three ids; the first, 16843126, is also slot 1 of ATTRS_010100B2_5.
         */
        public static final int[] ATTRS_01010176_3 = new int[]{
                16843126, /* index:0 */
                16843465, /* index:1 */
                2130969549, /* index:2 */
        };
        /**
         * One-entry set holding 2130969731.
         */
        public static final int[] ATTRS_7F040483_1 = new int[]{
                2130969731, /* index:0 */
        };
        /**
         * Five ids; slot 2 is 2130969289, the id missing from the run in ATTRS_010100C4_76.
         */
        public static final int[] ATTRS_010100DC_5 = new int[]{
                16842972, /* index:0 */
                16843551, /* index:1 */
                2130969289, /* index:2 */
                2130969521, /* index:3 */
                2130969969, /* index:4 */
        };
        /**
         * Indexed by ATTRS_7F04034C_1_INDEX_0; its only id also sits at slot 1 of
         * ATTRS_7F0400F4_3.
         */
        public static final int[] ATTRS_7F04034C_1 = new int[]{
                2130969420, /* index:0 */
        };
        /**
         * Indexed by the ATTRS_7F04037F_2_INDEX constants.
         */
        public static final int[] ATTRS_7F04037F_2 = new int[]{
                2130969471, /* index:0 */
                2130969961, /* index:1 */
        };
        /**
         * Two ids, 2130969551 and 2130969558, with no INDEX constants.
         */
        public static final int[] ATTRS_7F0403CF_2 = new int[]{
                2130969551, /* index:0 */
                2130969558, /* index:1 */
        };
        /**
         * Twelve ids, of which only slot 0 is named; slots 3 to 7 are the consecutive ids
         * 2130969081 to 2130969085.
         */
        public static final int[] ATTRS_010100C4_12 = new int[]{
                16842948, /* index:0 */
                16842987, /* index:1 */
                16842993, /* index:2 */
                2130969081, /* index:3 */
                2130969082, /* index:4 */
                2130969083, /* index:5 */
                2130969084, /* index:6 */
                2130969085, /* index:7 */
                2130969248, /* index:8 */
                2130969621, /* index:9 */
                2130969705, /* index:10 */
                2130969720, /* index:11 */
        };
        /**
         * One-entry set holding 2130969194.
         */
        public static final int[] ATTRS_7F04026A_1 = new int[]{
                2130969194, /* index:0 */
        };
        /**
         * Indexed by ATTRS_7F04007B_1_INDEX_0; one id, 2130968699.
         */
        public static final int[] ATTRS_7F04007B_1 = new int[]{
                2130968699, /* index:0 */
        };
        /**
         * Thirteen ids from 16842804; slots 10 and 11 are the pair 2130969743 and 2130969744.
         */
        public static final int[] ATTRS_01010034_13 = new int[]{
                16842804, /* index:0 */
                16843087, /* index:1 */
                16843088, /* index:2 */
                2130968669, /* index:3 */
                2130968975, /* index:4 */
                2130968978, /* index:5 */
                2130969023, /* index:6 */
                2130969138, /* index:7 */
                2130969156, /* index:8 */
                2130969531, /* index:9 */
                2130969743, /* index:10 */
                2130969744, /* index:11 */
                2130969889, /* index:12 */
        };
        /**
         * 29 ids with no INDEX constants; slots 22 to 24 are the consecutive ids 2130969634 to
         * 2130969636, and slot 1 is 16842970, which ATTRS_01010000_5 also holds at slot 1.
         */
        public static final int[] ATTRS_01010034_29 = new int[]{
                16842804, /* index:0 */
                16842970, /* index:1 */
                16843039, /* index:2 */
                16843087, /* index:3 */
                16843088, /* index:4 */
                16843296, /* index:5 */
                16843364, /* index:6 */
                2130968634, /* index:7 */
                2130968635, /* index:8 */
                2130968652, /* index:9 */
                2130968659, /* index:10 */
                2130968669, /* index:11 */
                2130968823, /* index:12 */
                2130968904, /* index:13 */
                2130968977, /* index:14 */
                2130969143, /* index:15 */
                2130969148, /* index:16 */
                2130969156, /* index:17 */
                2130969176, /* index:18 */
                2130969245, /* index:19 */
                2130969602, /* index:20 */
                2130969603, /* index:21 */
                2130969634, /* index:22 */
                2130969635, /* index:23 */
                2130969636, /* index:24 */
                2130969750, /* index:25 */
                2130969759, /* index:26 */
                2130969958, /* index:27 */
                2130969970, /* index:28 */
        };
        /**
         * Indexed by the ATTRS_7F040168_10_INDEX constants; 2130968941 is absent here and sits at
         * slot 8 of ATTRS_010100D4_22.
         */
        public static final int[] ATTRS_7F040168_10 = new int[]{
                2130968936, /* index:0 */
                2130968937, /* index:1 */
                2130968938, /* index:2 */
                2130968939, /* index:3 */
                2130968940, /* index:4 */
                2130968942, /* index:5 */
                2130968943, /* index:6 */
                2130968944, /* index:7 */
                2130968945, /* index:8 */
                2130968946, /* index:9 */
        };
        /**
         * Indexed by the ATTRS_7F040159_11_INDEX constants; slots 9 and 10 are 2130969743 and
         * 2130969744.
         */
        public static final int[] ATTRS_7F040159_11 = new int[]{
                2130968921, /* index:0 */
                2130968922, /* index:1 */
                2130968923, /* index:2 */
                2130968924, /* index:3 */
                2130968925, /* index:4 */
                2130968926, /* index:5 */
                2130968927, /* index:6 */
                2130969646, /* index:7 */
                2130969654, /* index:8 */
                2130969743, /* index:9 */
                2130969744, /* index:10 */
        };
        /**
         * Indexed by the ATTRS_0101011F_8_INDEX constants for slots 2 to 6; its first three ids
         * match slots 0 to 2 of ATTRS_0101011F_24, and it diverges at slot 5 with 2130968935.
         */
        public static final int[] ATTRS_0101011F_8 = new int[]{
                16843039, /* index:0 */
                16843040, /* index:1 */
                16843840, /* index:2 */
                2130968669, /* index:3 */
                2130968694, /* index:4 */
                2130968935, /* index:5 */
                2130969646, /* index:6 */
                2130969654, /* index:7 */
        };
        /**
         * Indexed by the ATTRS_0101000E_25_INDEX constants; slots 3 and 4 are 16843486 and
         * 16843487 and slots 12 to 14 are 2130969872 to 2130969874.
         */
        public static final int[] ATTRS_0101000E_25 = new int[]{
                16842766, /* index:0 */
                16842788, /* index:1 */
                16843078, /* index:2 */
                16843486, /* index:3 */
                16843487, /* index:4 */
                2130969146, /* index:5 */
                2130969147, /* index:6 */
                2130969234, /* index:7 */
                2130969235, /* index:8 */
                2130969472, /* index:9 */
                2130969866, /* index:10 */
                2130969867, /* index:11 */
                2130969872, /* index:12 */
                2130969873, /* index:13 */
                2130969874, /* index:14 */
                2130969878, /* index:15 */
                2130969879, /* index:16 */
                2130969880, /* index:17 */
                2130969884, /* index:18 */
                2130969885, /* index:19 */
                2130969886, /* index:20 */
                2130969919, /* index:21 */
                2130969920, /* index:22 */
                2130969921, /* index:23 */
                2130969926, /* index:24 */
        };
        /**
         * Three consecutive ids 2130969702 to 2130969704.
         */
        public static final int[] ATTRS_7F040466_3 = new int[]{
                2130969702, /* index:0 */
                2130969703, /* index:1 */
                2130969704, /* index:2 */
        };
        public static final int[] ATTRS_0101011F_10 = new int[]{
                16843039, /* index:0 */
                2130968613, /* index:1 */
                2130968637, /* index:2 */
                2130968666, /* index:3 */
                2130968669, /* index:4 */
                2130968670, /* index:5 */
                2130969023, /* index:6 */
                2130969440, /* index:7 */
                2130969646, /* index:8 */
                2130969654, /* index:9 */
        };
        /**
         * Five ids; the last, 2130969589, is also slot 22 of ATTRS_7F040054_29 and slot 17 of
         * ATTRS_010100AF_30.
         */
        public static final int[] ATTRS_010100B2_5 = new int[]{
                16842930, /* index:0 */
                16843126, /* index:1 */
                16843131, /* index:2 */
                16843362, /* index:3 */
                2130969589, /* index:4 */
        };
        /**
         * Same length and first id as ATTRS_010100D0_2 but slot 1 is 2130968912, which is the
         * first id of ATTRS_7F040150_5.
         */
        public static final int[] ATTRS_010100D0_2_ALT = new int[]{
                16842960, /* index:0 */
                2130968912, /* index:1 */
        };
        /**
         * Element for element equal to ATTRS_0101011C_6; code that picks one by reference gets a
         * different object from code that picks the other.
         */
        public static final int[] ATTRS_0101011C_6_ALT = new int[]{
                16843036, /* index:0 */
                16843156, /* index:1 */
                16843157, /* index:2 */
                16843158, /* index:3 */
                16843532, /* index:4 */
                16843533, /* index:5 */
        };
        /**
         * One-entry set holding 16843161, the first id of ATTRS_01010199_4.
         */
        public static final int[] ATTRS_01010199_1 = new int[]{
                16843161, /* index:0 */
        };
        /**
         * One-entry set holding 2130968979.
         */
        public static final int[] ATTRS_7F040193_1 = new int[]{
                2130968979, /* index:0 */
        };
        /**
         * Fourteen ids; slot 2 is 16843074, the first id of ATTRS_01010142_4, and slots 8 to 10
         * are 2130969875 to 2130969877.
         */
        public static final int[] ATTRS_01010124_14 = new int[]{
                16843044, /* index:0 */
                16843045, /* index:1 */
                16843074, /* index:2 */
                2130969688, /* index:3 */
                2130969713, /* index:4 */
                2130969761, /* index:5 */
                2130969762, /* index:6 */
                2130969764, /* index:7 */
                2130969875, /* index:8 */
                2130969876, /* index:9 */
                2130969877, /* index:10 */
                2130969918, /* index:11 */
                2130969928, /* index:12 */
                2130969929, /* index:13 */
        };
        /**
         * Indexed by ATTRS_7F040567_1_INDEX_0; its single id 2130969959 is also slot 10 of
         * ATTRS_01010107_11 and slot 1 of ATTRS_7F0400A6_2.
         */
        public static final int[] ATTRS_7F040567_1 = new int[]{
                2130969959, /* index:0 */
        };
        /**
         * Three ids; slot 1 is 16842994, which ATTRS_010100F2_8 holds at slot 0 and
         * ATTRS_010100D0_3 at slot 1.
         */
        public static final int[] ATTRS_01010002_3 = new int[]{
                16842754, /* index:0 */
                16842994, /* index:1 */
                16843087, /* index:2 */
        };
        /**
         * Indexed by the ATTRS_7F0404A5_27_INDEX constants; the ids 2130969787 and 2130969790 do
         * not occur, which is why slots stop tracking the id offset after slot 21.
         */
        public static final int[] ATTRS_7F0404A5_27 = new int[]{
                2130969765, /* index:0 */
                2130969766, /* index:1 */
                2130969767, /* index:2 */
                2130969768, /* index:3 */
                2130969769, /* index:4 */
                2130969770, /* index:5 */
                2130969771, /* index:6 */
                2130969772, /* index:7 */
                2130969773, /* index:8 */
                2130969774, /* index:9 */
                2130969775, /* index:10 */
                2130969776, /* index:11 */
                2130969777, /* index:12 */
                2130969778, /* index:13 */
                2130969779, /* index:14 */
                2130969780, /* index:15 */
                2130969781, /* index:16 */
                2130969782, /* index:17 */
                2130969783, /* index:18 */
                2130969784, /* index:19 */
                2130969785, /* index:20 */
                2130969786, /* index:21 */
                2130969788, /* index:22 */
                2130969789, /* index:23 */
                2130969791, /* index:24 */
                2130969792, /* index:25 */
                2130969793, /* index:26 */
        };
        /**
         * Indexed by the ATTRS_01010095_16_INDEX constants; slots 6 to 9 are the consecutive ids
         * 16843105 to 16843108.
         */
        public static final int[] ATTRS_01010095_16 = new int[]{
                16842901, /* index:0 */
                16842902, /* index:1 */
                16842903, /* index:2 */
                16842904, /* index:3 */
                16842906, /* index:4 */
                16842907, /* index:5 */
                16843105, /* index:6 */
                16843106, /* index:7 */
                16843107, /* index:8 */
                16843108, /* index:9 */
                16843692, /* index:10 */
                16844165, /* index:11 */
                2130969126, /* index:12 */
                2130969135, /* index:13 */
                2130969799, /* index:14 */
                2130969854, /* index:15 */
        };
        /**
         * Indexed by ATTRS_7F0404F9_1_INDEX_0; one id, 2130969849.
         */
        public static final int[] ATTRS_7F0404F9_1 = new int[]{
                2130969849, /* index:0 */
        };
        /**
         * Indexed by the ATTRS_0101000E_74_INDEX constants. Slots 26 to 33 are 2130969029 to
         * 2130969036, slots 64 to 70 are 2130969723 to 2130969729, and slots 71 to 73 are
         * 2130969756 to 2130969758.
         */
        public static final int[] ATTRS_0101000E_74 = new int[]{
                16842766, /* index:0 */
                16842906, /* index:1 */
                16843039, /* index:2 */
                16843071, /* index:3 */
                16843088, /* index:4 */
                16843095, /* index:5 */
                16843098, /* index:6 */
                2130968715, /* index:7 */
                2130968716, /* index:8 */
                2130968717, /* index:9 */
                2130968718, /* index:10 */
                2130968719, /* index:11 */
                2130968720, /* index:12 */
                2130968721, /* index:13 */
                2130968722, /* index:14 */
                2130968723, /* index:15 */
                2130968724, /* index:16 */
                2130968725, /* index:17 */
                2130968947, /* index:18 */
                2130968948, /* index:19 */
                2130968949, /* index:20 */
                2130968950, /* index:21 */
                2130968951, /* index:22 */
                2130968952, /* index:23 */
                2130968955, /* index:24 */
                2130968956, /* index:25 */
                2130969029, /* index:26 */
                2130969030, /* index:27 */
                2130969031, /* index:28 */
                2130969032, /* index:29 */
                2130969033, /* index:30 */
                2130969034, /* index:31 */
                2130969035, /* index:32 */
                2130969036, /* index:33 */
                2130969043, /* index:34 */
                2130969044, /* index:35 */
                2130969045, /* index:36 */
                2130969046, /* index:37 */
                2130969047, /* index:38 */
                2130969048, /* index:39 */
                2130969050, /* index:40 */
                2130969051, /* index:41 */
                2130969055, /* index:42 */
                2130969150, /* index:43 */
                2130969151, /* index:44 */
                2130969152, /* index:45 */
                2130969153, /* index:46 */
                2130969159, /* index:47 */
                2130969160, /* index:48 */
                2130969161, /* index:49 */
                2130969162, /* index:50 */
                2130969563, /* index:51 */
                2130969564, /* index:52 */
                2130969565, /* index:53 */
                2130969566, /* index:54 */
                2130969567, /* index:55 */
                2130969577, /* index:56 */
                2130969578, /* index:57 */
                2130969579, /* index:58 */
                2130969591, /* index:59 */
                2130969592, /* index:60 */
                2130969593, /* index:61 */
                2130969646, /* index:62 */
                2130969654, /* index:63 */
                2130969723, /* index:64 */
                2130969724, /* index:65 */
                2130969725, /* index:66 */
                2130969726, /* index:67 */
                2130969727, /* index:68 */
                2130969728, /* index:69 */
                2130969729, /* index:70 */
                2130969756, /* index:71 */
                2130969757, /* index:72 */
                2130969758, /* index:73 */
        };
        /**
         * Indexed by the ATTRS_01010034_3_ALT_INDEX constants; slots 1 and 2 are the consecutive
         * ids 2130969038 and 2130969039.
         */
        public static final int[] ATTRS_01010034_3_ALT = new int[]{
                16842804, /* index:0 */
                2130969038, /* index:1 */
                2130969039, /* index:2 */
        };
        /**
         * 30 ids with no INDEX constants; slots 22 to 27 are the consecutive ids 2130969894 to
         * 2130969899, and slots 5 to 10 match slots 3 to 8 of ATTRS_7F040054_29.
         */
        public static final int[] ATTRS_010100AF_30 = new int[]{
                16842927, /* index:0 */
                16843072, /* index:1 */
                2130968733, /* index:2 */
                2130968831, /* index:3 */
                2130968832, /* index:4 */
                2130968915, /* index:5 */
                2130968916, /* index:6 */
                2130968917, /* index:7 */
                2130968918, /* index:8 */
                2130968919, /* index:9 */
                2130968920, /* index:10 */
                2130969357, /* index:11 */
                2130969359, /* index:12 */
                2130969441, /* index:13 */
                2130969453, /* index:14 */
                2130969529, /* index:15 */
                2130969530, /* index:16 */
                2130969589, /* index:17 */
                2130969751, /* index:18 */
                2130969753, /* index:19 */
                2130969754, /* index:20 */
                2130969890, /* index:21 */
                2130969894, /* index:22 */
                2130969895, /* index:23 */
                2130969896, /* index:24 */
                2130969897, /* index:25 */
                2130969898, /* index:26 */
                2130969899, /* index:27 */
                2130969901, /* index:28 */
                2130969902, /* index:29 */
        };
        /**
         * Indexed by the ATTRS_01010034_8_INDEX constants; slots 4 and 5 are 16843071 and
         * 16843072, the first ids of ATTRS_0101013F_13 and ATTRS_01010140_5.
         */
        public static final int[] ATTRS_01010034_8 = new int[]{
                16842804, /* index:0 */
                16842904, /* index:1 */
                16842965, /* index:2 */
                16842998, /* index:3 */
                16843071, /* index:4 */
                16843072, /* index:5 */
                16843087, /* index:6 */
                2130968669, /* index:7 */
        };
        /**
         * Twelve ids equal to slots 1 to 11 of ATTRS_0101031F_19 followed by 2130969930, so each
         * shared id sits one slot lower here than there.
         */
        public static final int[] ATTRS_01010320_12 = new int[]{
                16843552, /* index:0 */
                16843553, /* index:1 */
                16843554, /* index:2 */
                16843555, /* index:3 */
                16843556, /* index:4 */
                16843557, /* index:5 */
                16843558, /* index:6 */
                16843559, /* index:7 */
                16843560, /* index:8 */
                16843770, /* index:9 */
                16843840, /* index:10 */
                2130969930, /* index:11 */
        };
        /**
         * Eleven ids from 16842960; slots 2 and 3 are 2130968908 and 2130968909, and slots 9 and
         * 10 are 2130969931 and 2130969933.
         */
        public static final int[] ATTRS_010100D0_11 = new int[]{
                16842960, /* index:0 */
                2130968658, /* index:1 */
                2130968908, /* index:2 */
                2130968909, /* index:3 */
                2130969018, /* index:4 */
                2130969247, /* index:5 */
                2130969518, /* index:6 */
                2130969568, /* index:7 */
                2130969721, /* index:8 */
                2130969931, /* index:9 */
                2130969933, /* index:10 */
        };
        /**
         * Five ids; the first, 2130968912, is slot 1 of ATTRS_010100D0_2_ALT, and slots 1 to 4 are
         * the consecutive ids 2130969615 to 2130969618.
         */
        public static final int[] ATTRS_7F040150_5 = new int[]{
                2130968912, /* index:0 */
                2130969615, /* index:1 */
                2130969616, /* index:2 */
                2130969617, /* index:3 */
                2130969618, /* index:4 */
        };
        /**
         * Five ids from 16842752; slots 2 and 3 are 2130969553 and 2130969556.
         */
        public static final int[] ATTRS_01010000_5 = new int[]{
                16842752, /* index:0 */
                16842970, /* index:1 */
                2130969553, /* index:2 */
                2130969556, /* index:3 */
                2130969864, /* index:4 */
        };
        /**
         * Three ids; the first three of several sets end with the same pair 2130968669 and
         * 2130968670, as at slots 1 and 2 of ATTRS_0101000E_17.
         */
        public static final int[] ATTRS_010100D4_3 = new int[]{
                16842964, /* index:0 */
                2130968669, /* index:1 */
                2130968670, /* index:2 */
        };
        /**
         * One-entry set holding 16842948, the first id of every other ATTRS_010100C4 set.
         */
        public static final int[] ATTRS_010100C4_1 = new int[]{
                16842948, /* index:0 */
        };
        /**
         * Three ids from 16842960; slots 1 and 2 are the consecutive ids 16842994 and 16842995.
         */
        public static final int[] ATTRS_010100D0_3 = new int[]{
                16842960, /* index:0 */
                16842994, /* index:1 */
                16842995, /* index:2 */
        };

    }
