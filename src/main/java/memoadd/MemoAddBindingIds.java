/*
 * Maps each binding role to a layout resource id. The field names do not follow the layout names,
 * so go by the right-hand side.
 */
package memoadd;

/**
 * Layout ids of the memo-add bindings.
 */
public final class MemoAddBindingIds {
    public static final int layoutButtonInput = com.tortevio.R.layout.dialog_add_a_list_to_memo_bottom_sheet;
    public static final int layoutMainScreen = com.tortevio.R.layout.dialog_store_mode_wishlist;
    public static final int layoutMemoItem = com.tortevio.R.layout.dialog_store_mode_wishlist_item;
}
