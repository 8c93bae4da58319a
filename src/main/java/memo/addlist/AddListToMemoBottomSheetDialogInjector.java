package memo.addlist;

/**
 * Implemented by the fragment component: injects {@link AddListToMemoBottomSheetDialog}'s fields.
 */
public interface AddListToMemoBottomSheetDialogInjector {
  void injectAddListToMemoBottomSheetDialog(AddListToMemoBottomSheetDialog fragment);
}
