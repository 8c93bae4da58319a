package app.capture;

import java.util.Map;

/** Puts four currency name/number pairs into a map; each number comes just before its name. */
public final class CurrencyTableFiller {
    public static void fill(int code1, Map<String, Integer> map, String name1, int code2, String name2,
            int code3, String name3, int code4, String name4) {
        map.put(name1, code1);
        map.put(name2, code2);
        map.put(name3, code3);
        map.put(name4, code4);
    }
}
