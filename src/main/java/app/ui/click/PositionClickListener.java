/*
 * Forwards a view click to an ItemClickHandler along with a position fixed at construction, so one
 * handler can tell which position was clicked.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  final ItemClickHandler handler;

  final int position;

  public PositionClickListener(ItemClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    handler.onItemClick(position, v);
  }

  public interface ItemClickHandler {
    void onItemClick(int pos, View view);
  }
}
