/*
 * Holds a fixed layout resource id for the session dialog as a compile-time constant.
 */
package session.hilt;

public final class SessionDialogLayout {
  public static final int layoutId = 2131558512;
}
