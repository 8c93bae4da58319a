/*
 * Contract for events that expose an id, an active flag and a protobuf representation.
 */
package app.capture;

public interface TrackedEvent {

  int getId();

  com.solraren.protobuf.b_2 ToProto();

  boolean isActive();
}
