package com.tortevio.android.memo.detail;

public final class MemoDetailActivityViewModelKeyProvider implements bh.a_2 {
    public static String getViewModelKey() {
        // The key is derived from the name string, so editing that string changes the key.
        return ah.b_2.d(MemoDetailActivityViewModelNames.getViewModelName());
    }
}
