package app.popup2;

import ah.b_2;

import bh.a_2;

public final class PopupViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // The key depends only on the class-name string, so it changes whenever that string does.
        final String modelClassPathName = b_2.d(PopupViewModelNames.getViewModelClassName());
        return modelClassPathName;
    }
}
