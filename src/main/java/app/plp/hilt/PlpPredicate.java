/*
 * Adapts a Kotlin function to a Java Predicate; test delegates to PLPViewModel.matchesFilter with
 * the stored function and the tested object.
 */
package app.plp.hilt;

import com.tortevio.online.plp.PLPViewModel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PlpPredicate implements Predicate<Object> {
    public final Function1<Object, Boolean> filter;

    public PlpPredicate(Function1<Object, Boolean> filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        return PLPViewModel.matchesFilter(this.filter, obj);
    }
}
