package app.storelocator.inject;

public final class LocateListViewModelKeyProvider implements bh.a_2 {

    /**
     * Derived from className(), so editing that string changes the returned key.
     */
    public static String key() {
        return ah.b_2.d(LocateListViewModelClassName.className());
    }
}
