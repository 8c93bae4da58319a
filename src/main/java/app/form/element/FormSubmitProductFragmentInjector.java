/*
 * Declares the member-injection method that inject() calls on the generated component.
 */
package app.form.element;

import com.tortevio.online.form.FormSubmitProductFragment;

public interface FormSubmitProductFragmentInjector {
   void injectFragment(FormSubmitProductFragment formSubmitProductFragment);
}
