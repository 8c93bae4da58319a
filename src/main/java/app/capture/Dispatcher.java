/*
 * Process-wide holder of a concurrent queue and a listener slot. getInstance creates it lazily on
 * first call.
 */
package app.capture;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class Dispatcher {

  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully
   * constructed instance.
   */
  public static volatile Dispatcher instance;

  public static Dispatcher getInstance() {
    if (instance == null) {
      synchronized (Dispatcher.class) {
        if (instance == null) {
          instance = new Dispatcher();
        }
      }
    }
    return instance;
  }

  public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue<>();
  public DispatcherListener listener;

  public final void setListener(DispatcherListener listener) {
    this.listener = listener;
  }

  public interface DispatcherListener {

  }
}
