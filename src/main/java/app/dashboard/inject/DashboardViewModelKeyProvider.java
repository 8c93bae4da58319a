package app.dashboard.inject;

public final class DashboardViewModelKeyProvider implements bh.a_2 {

    /**
     * The key is derived from className(), so editing that string changes the key.
     */
    public static String key() {
        return ah.b_2.d(DashboardViewModelClassName.className());
    }
}
