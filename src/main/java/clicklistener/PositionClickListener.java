/*
 * Click listener that forwards each click to an ItemClickListener along with the position fixed at
 * construction.
 */
package clicklistener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    /**
     * The position is captured once and will not follow later moves of the item.
     */
    public PositionClickListener(ItemClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    final ItemClickListener callback;
    final int position;

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }
}
