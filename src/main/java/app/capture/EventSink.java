/*
 * Defines a sink that accepts CustomEvents through send and exposes an event flow.
 */
package app.capture;

import com.solraren.android.internal.core.telemetry.event.CustomEvent;
import com.solraren.android.internal.core.telemetry.event.TelemetryEvent;

public interface EventSink<T extends TelemetryEvent> {
    void send(CustomEvent ev);

    Flows.Flow3 getEventFlow();
}
