package app.capture;

/**
 * Consumes a {@link Payload}.
 */
public interface MessageConsumer {
    /**
     * The only abstract method, so an implementation can be a lambda.
     */
    void accept(Payload message);
}
