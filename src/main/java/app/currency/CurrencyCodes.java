/*
 * Maps three-letter currency codes to their numeric codes and answers lookups by letter code,
 * returning -1 when a code is absent. Both tables are built once, when the class is first
 * initialised, by the static field initialisers. The map is filled by four-pair fill calls plus
 * one direct put, and a separate integer set holds the same numbers without their letter codes.
 * Only getNumericCode is public, and it reads only the map, so callers see just that one lookup
 * path. Nothing shown here changes the tables after the build, so lookups have no call order of
 * their own.
 */
package app.currency;

import app.capture.CurrencyTableFiller;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * All members are static, so both tables are shared by every caller and built once per loaded
 * class.
 */
public class CurrencyCodes    {

    /**
     * Letter code to number. Static initialisers run in textual order, so this map is built before
     * numericCodes, though neither builder reads the other field. HashMap string keys compare
     * exactly, so a lookup must match the case of the stored codes.
     */
    private static Map<String,Integer> currencyCodes = buildCurrencyMap ();

    /**
     * Holds only the numbers. Being a set, any repeated number would collapse to one entry, and
     * getNumericCode does not consult it.
     */
    private static Set<Integer> numericCodes = buildNumericSet ();

    /**
     * Each fill call receives four number/code pairs. The first number sits ahead of the target
     * map and each later number sits just before its code, so the first call pairs 971 with "AFN"
     * and 978 with "EUR".
     */
    private static Map<String,Integer> buildCurrencyMap ()   {
        HashMap<String,Integer> cMap = new HashMap<> ();
        CurrencyTableFiller.fill(971, cMap, "AFN",978, "EUR",8, "ALL",12, "DZD");
        CurrencyTableFiller.fill(840, cMap, "USD",973, "AOA",951, "XCD",32, "ARS");
        CurrencyTableFiller.fill(51, cMap, "AMD",533, "AWG",36, "AUD",944, "AZN");
        CurrencyTableFiller.fill(44, cMap, "BSD",48, "BHD",50, "BDT",52, "BBD");
        CurrencyTableFiller.fill(933, cMap, "BYN",84, "BZD",952, "XOF",60, "BMD");
        CurrencyTableFiller.fill(356, cMap, "INR",64, "BTN",68, "BOB",984, "BOV");
        CurrencyTableFiller.fill(977, cMap, "BAM",72, "BWP",578, "NOK",986, "BRL");
        CurrencyTableFiller.fill(96, cMap, "BND",975, "BGN",108, "BIF",132, "CVE");
        CurrencyTableFiller.fill(116, cMap, "KHR",950, "XAF",124, "CAD",136, "KYD");
        CurrencyTableFiller.fill(152, cMap, "CLP",990, "CLF",156, "CNY",170, "COP");
        CurrencyTableFiller.fill(970, cMap, "COU",174, "KMF",976, "CDF",554, "NZD");
        CurrencyTableFiller.fill(188, cMap, "CRC",191, "HRK",192, "CUP",931, "CUC");
        CurrencyTableFiller.fill(532, cMap, "ANG",203, "CZK",208, "DKK",262, "DJF");
        CurrencyTableFiller.fill(214, cMap, "DOP",818, "EGP",222, "SVC",232, "ERN");
        CurrencyTableFiller.fill(748, cMap, "SZL",230, "ETB",238, "FKP",242, "FJD");
        CurrencyTableFiller.fill(953, cMap, "XPF",270, "GMD",981, "GEL",936, "GHS");
        CurrencyTableFiller.fill(292, cMap, "GIP",320, "GTQ",826, "GBP",324, "GNF");
        CurrencyTableFiller.fill(328, cMap, "GYD",332, "HTG",340, "HNL",344, "HKD");
        CurrencyTableFiller.fill(348, cMap, "HUF",352, "ISK",360, "IDR",960, "XDR");
        CurrencyTableFiller.fill(364, cMap, "IRR",368, "IQD",376, "ILS",388, "JMD");
        CurrencyTableFiller.fill(392, cMap, "JPY",400, "JOD",398, "KZT",404, "KES");
        CurrencyTableFiller.fill(408, cMap, "KPW",410, "KRW",414, "KWD",417, "KGS");
        CurrencyTableFiller.fill(418, cMap, "LAK",422, "LBP",426, "LSL",710, "ZAR");
        CurrencyTableFiller.fill(430, cMap, "LRD",434, "LYD",756, "CHF",446, "MOP");
        CurrencyTableFiller.fill(807, cMap, "MKD",969, "MGA",454, "MWK",458, "MYR");
        CurrencyTableFiller.fill(462, cMap, "MVR",929, "MRU",480, "MUR",965, "XUA");
        CurrencyTableFiller.fill(484, cMap, "MXN",979, "MXV",498, "MDL",496, "MNT");
        CurrencyTableFiller.fill(504, cMap, "MAD",943, "MZN",104, "MMK",516, "NAD");
        CurrencyTableFiller.fill(524, cMap, "NPR",558, "NIO",566, "NGN",512, "OMR");
        CurrencyTableFiller.fill(586, cMap, "PKR",590, "PAB",598, "PGK",600, "PYG");
        CurrencyTableFiller.fill(604, cMap, "PEN",608, "PHP",985, "PLN",634, "QAR");
        CurrencyTableFiller.fill(946, cMap, "RON",643, "RUB",646, "RWF",654, "SHP");
        CurrencyTableFiller.fill(882, cMap, "WST",930, "STN",682, "SAR",941, "RSD");
        CurrencyTableFiller.fill(690, cMap, "SCR",694, "SLL",925, "SLE",702, "SGD");
        CurrencyTableFiller.fill(994, cMap, "XSU",90, "SBD",706, "SOS",728, "SSP");
        CurrencyTableFiller.fill(144, cMap, "LKR",938, "SDG",968, "SRD",752, "SEK");
        CurrencyTableFiller.fill(947, cMap, "CHE",948, "CHW",760, "SYP",901, "TWD");
        CurrencyTableFiller.fill(972, cMap, "TJS",834, "TZS",764, "THB",776, "TOP");
        CurrencyTableFiller.fill(780, cMap, "TTD",788, "TND",949, "TRY",934, "TMT");
        CurrencyTableFiller.fill(800, cMap, "UGX",980, "UAH",784, "AED",997, "USN");
        CurrencyTableFiller.fill(858, cMap, "UYU",940, "UYI",927, "UYW",860, "UZS");
        CurrencyTableFiller.fill(548, cMap, "VUV",928, "VES",926, "VED",704, "VND");
        CurrencyTableFiller.fill(886, cMap, "YER",967, "ZMW",932, "ZWL",955, "XBA");
        CurrencyTableFiller.fill(956, cMap, "XBB",957, "XBC",958, "XBD",963, "XTS");
        CurrencyTableFiller.fill(999, cMap, "XXX",959, "XAU",964, "XPD",962, "XPT");
        // XAG is the one entry left after the forty-five four-pair calls above, so it is put
        // directly, and getNumericCode("XAG") returns 961.
        cMap.put("XAG", 961);
        return cMap;
    }

    /**
     * The adds follow the same sequence as the numbers in the fill calls above, ending with 961
     * for XAG. A number changed in one table needs the matching change in the other to keep the
     * two in step.
     */
    private static Set<Integer> buildNumericSet ()  {
        HashSet<Integer> numerics = new HashSet<> ();
        numerics.add(971);
        numerics.add(978);
        numerics.add(8);
        numerics.add(12);
        numerics.add(840);
        numerics.add(973);
        numerics.add(951);
        numerics.add(32);
        numerics.add(51);
        numerics.add(533);
        numerics.add(36);
        numerics.add(944);
        numerics.add(44);
        numerics.add(48);
        numerics.add(50);
        numerics.add(52);
        numerics.add(933);
        numerics.add(84);
        numerics.add(952);
        numerics.add(60);
        numerics.add(356);
        numerics.add(64);
        numerics.add(68);
        numerics.add(984);
        numerics.add(977);
        numerics.add(72);
        numerics.add(578);
        numerics.add(986);
        numerics.add(96);
        numerics.add(975);
        numerics.add(108);
        numerics.add(132);
        numerics.add(116);
        numerics.add(950);
        numerics.add(124);
        numerics.add(136);
        numerics.add(152);
        numerics.add(990);
        numerics.add(156);
        numerics.add(170);
        numerics.add(970);
        numerics.add(174);
        numerics.add(976);
        numerics.add(554);
        numerics.add(188);
        numerics.add(191);
        numerics.add(192);
        numerics.add(931);
        numerics.add(532);
        numerics.add(203);
        numerics.add(208);
        numerics.add(262);
        numerics.add(214);
        numerics.add(818);
        numerics.add(222);
        numerics.add(232);
        numerics.add(748);
        numerics.add(230);
        numerics.add(238);
        numerics.add(242);
        numerics.add(953);
        numerics.add(270);
        numerics.add(981);
        numerics.add(936);
        numerics.add(292);
        numerics.add(320);
        numerics.add(826);
        numerics.add(324);
        numerics.add(328);
        numerics.add(332);
        numerics.add(340);
        numerics.add(344);
        numerics.add(348);
        numerics.add(352);
        numerics.add(360);
        numerics.add(960);
        numerics.add(364);
        numerics.add(368);
        numerics.add(376);
        numerics.add(388);
        numerics.add(392);
        numerics.add(400);
        numerics.add(398);
        numerics.add(404);
        numerics.add(408);
        numerics.add(410);
        numerics.add(414);
        numerics.add(417);
        numerics.add(418);
        numerics.add(422);
        numerics.add(426);
        numerics.add(710);
        numerics.add(430);
        numerics.add(434);
        numerics.add(756);
        numerics.add(446);
        numerics.add(807);
        numerics.add(969);
        numerics.add(454);
        numerics.add(458);
        numerics.add(462);
        numerics.add(929);
        numerics.add(480);
        numerics.add(965);
        numerics.add(484);
        numerics.add(979);
        numerics.add(498);
        numerics.add(496);
        numerics.add(504);
        numerics.add(943);
        numerics.add(104);
        numerics.add(516);
        numerics.add(524);
        numerics.add(558);
        numerics.add(566);
        numerics.add(512);
        numerics.add(586);
        numerics.add(590);
        numerics.add(598);
        numerics.add(600);
        numerics.add(604);
        numerics.add(608);
        numerics.add(985);
        numerics.add(634);
        numerics.add(946);
        numerics.add(643);
        numerics.add(646);
        numerics.add(654);
        numerics.add(882);
        numerics.add(930);
        numerics.add(682);
        numerics.add(941);
        numerics.add(690);
        numerics.add(694);
        numerics.add(925);
        numerics.add(702);
        numerics.add(994);
        numerics.add(90);
        numerics.add(706);
        numerics.add(728);
        numerics.add(144);
        numerics.add(938);
        numerics.add(968);
        numerics.add(752);
        numerics.add(947);
        numerics.add(948);
        numerics.add(760);
        numerics.add(901);
        numerics.add(972);
        numerics.add(834);
        numerics.add(764);
        numerics.add(776);
        numerics.add(780);
        numerics.add(788);
        numerics.add(949);
        numerics.add(934);
        numerics.add(800);
        numerics.add(980);
        numerics.add(784);
        numerics.add(997);
        numerics.add(858);
        numerics.add(940);
        numerics.add(927);
        numerics.add(860);
        numerics.add(548);
        numerics.add(928);
        numerics.add(926);
        numerics.add(704);
        numerics.add(886);
        numerics.add(967);
        numerics.add(932);
        numerics.add(955);
        numerics.add(956);
        numerics.add(957);
        numerics.add(958);
        numerics.add(963);
        numerics.add(999);
        numerics.add(959);
        numerics.add(964);
        numerics.add(962);
        numerics.add(961);
        return numerics;
    }

    /**
     * Looks the code up in the map and unboxes the hit, so "XAG" gives 961. A code not in the map,
     * including null, gives -1, which lies below the 8-to-999 range of every number written in
     * this file.
     */
    public static int getNumericCode (String currency)   {
        Integer num = currencyCodes.get(currency);
        // This check must come first, because unboxing a null Integer into int would throw
        // NullPointerException.
        if (num == null) {
            return -1;
        }  else  {
            return num;
        }
    }
}
