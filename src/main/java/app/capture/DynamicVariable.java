/*
 * Event carrying a string key and a long value, both copied from its builder. The builder passes
 * 19 to the base builder, and dispatching only logs the pair.
 */
package app.capture;

public final class DynamicVariable extends Event2 {

  public final long value;
  public final String key;

  public DynamicVariable(DynamicVariableBuilder builder) {
    super(builder);
    this.value = builder.getValue();
    this.key = builder.getKey();
  }

  @Override
  public final void dispatch() {
    // The long value is formatted through %d, and the key is printed as the builder left it.
    Companion.getLogger().logFormat("Dynamic variable - Key: %s - Value: %d", this.key, this.value);
  }

  public static final class DynamicVariableBuilder extends Event2.Builder {

    public long value;
    /**
     * Starts empty rather than null, so a builder whose key is never set logs an empty key.
     */
    public String key = "";

    public DynamicVariableBuilder() {
      super(19);
    }

    @Override
    public final Event2 build() {
      return new DynamicVariable(this);
    }

    public final String getKey() {
      return this.key;
    }

    public final long getValue() {
      return this.value;
    }
  }
}
