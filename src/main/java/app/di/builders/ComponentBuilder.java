package app.di.builders;

/**
 * Builder with nothing to bind; build() is its only step.
 */
public interface ComponentBuilder {
    Rg.b_2 build();
}
