/*
 * Declares the injection method that HiltSessionDialogFragmentBase.inject calls on its component.
 */
package session.hilt;

import com.tortevio.session.dialog.SessionDialogFragment;

public interface SessionDialogComponent {
  void injectSessionDialog(SessionDialogFragment sessionDialogFragment);
}
