package app.capture;

/**
 * Event for the app being hidden.
 */
public final class HideEvent extends Event2 {
    public HideEvent(HideEvent.Factory factory) {
        super(factory);
    }

    @Override
    public final void dispatch() {
        // Only logs through the shared Event2 logger.
        Event2.Companion.getLogger().logFormat("App hide");
    }

    public static final class Factory extends Builder {
        public Factory() {
            super(2);
        }

        @Override
        public final Event2 build() {
            // Each call returns a new HideEvent built from this factory.
            return new HideEvent(this);
        }
    }
}
