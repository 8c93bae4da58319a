/*
 * Screen tracker that passes its setup to AbstractScreenTracker and also holds an EventDispatcher
 * and a Storage.
 */
package app.capture;

public final class ScopedHandler extends AbstractScreenTracker {
    public final EventDispatcher owner;
    public final Storage settings;

    public ScopedHandler(EventDispatcher owner, PathGenerator pathGenerator, Logs.Logger logger, CaptureSettings captureSettings, Storage settings) {
        super(pathGenerator, logger, captureSettings);

        // Both fields are final and set only here, after the superclass constructor has run.
        this.owner = owner;
        this.settings = settings;
    }
}
