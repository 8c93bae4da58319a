/*
 * An Executor that also reports, through isSerial, whether it is serial.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
    boolean isSerial();
}
