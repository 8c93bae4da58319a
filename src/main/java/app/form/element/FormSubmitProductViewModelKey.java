package app.form.element;

import ah.b_2;

import bh.a_2;

public final class FormSubmitProductViewModelKey implements a_2 {
   /**
    * Takes its value from FormSubmitProductViewModelNames, so the key and the class name cannot
    * drift apart.
    */
   public static String viewModelKey() {
      return b_2
         .d(FormSubmitProductViewModelNames.viewModelClassName());
   }
}
