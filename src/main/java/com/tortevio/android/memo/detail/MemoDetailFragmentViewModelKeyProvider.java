/*
 * Returns the fragment ViewModel key from MemoDetailFragmentViewModelNames;
 * checkNotNullFromProvides would throw on null, which a literal never is.
 */
package com.tortevio.android.memo.detail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class MemoDetailFragmentViewModelKeyProvider implements Factory {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MemoDetailFragmentViewModelNames.getViewModelName());
    }
}
