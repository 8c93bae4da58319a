package callback;

import android.view.View;

/**
 * Click listener of the data bindings: forwards a click to its binding with the source id it was
 * made for.
 */
public final class ClickListener implements View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public ClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
