package app.livedata;

import ah.b_2;

public final class SaveCardStepOneViewModelKeyProvider implements bh.a_2 {

    /**
     * Derived from className(), so changing that string changes the key.
     */
    public static String key() {
        return b_2.d(SaveCardStepOneViewModelClassName.className());
    }
}
