package com.tortevio.product.variant.ui;

/**
 * BaseBindingDialog.inject() casts the generated component to this type.
 */
public interface VariantSizeDialogInjector {
  void injectFragment(VariantSizeDialog fragment);
}
