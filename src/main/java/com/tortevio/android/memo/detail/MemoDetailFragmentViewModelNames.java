/*
 * Returns the memo detail fragment ViewModel's fully qualified class name as a string.
 */
package com.tortevio.android.memo.detail;

public final class MemoDetailFragmentViewModelNames {

    public static String getViewModelName() {
        return "com.tortevio.android.memo.detail.MemoDetailFragmentViewModel";
    }
}
