package app.capture;

/**
 * Self-typed variant of {@link ValueHolder}.
 *
 * @param <TSelf> the implementing type (self)
 */
public interface SelfTyped<TVal, TPre, TSelf extends SelfTyped<TVal, TPre, TSelf>> extends ValueHolder<TVal, TPre, TSelf> {}
