package app.zendevan;

import ah.b_2;

import bh.a_2;

public final class AddProductZendevanViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // The key is derived solely from the class-name string in AddProductZendevanViewModelNames.
        final String modelClassPathName = b_2.d(AddProductZendevanViewModelNames.getViewModelClassName());
        return modelClassPathName;
    }
}
