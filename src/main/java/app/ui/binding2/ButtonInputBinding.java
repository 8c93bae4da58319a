/*
 * Abstract data-binding class for a layout with one button and one text input. inflate builds the
 * concrete binding from MemoAddBindingIds.layoutButtonInput, and the generated subclass implements
 * setClickHandler.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import memoadd.MemoAddBindingIds;

public abstract class ButtonInputBinding extends ViewDataBinding {
    /**
     * Stored by setClickHandler and may be null. In ButtonInputBindingImpl a null handler makes a
     * click do nothing.
     */
    protected kotlin.jvm.functions.Function0<Unit> clickHandler;
    public final MaterialButton button;
    public final AppCompatEditText input;

    protected ButtonInputBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, AppCompatEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.input = input;
    }

    public static ButtonInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @Deprecated
    public static ButtonInputBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (ButtonInputBinding) ViewDataBinding.inflateInternal(layoutInflater, MemoAddBindingIds.layoutButtonInput, null, false, bindingComponent);
    }

    public abstract void setClickHandler(kotlin.jvm.functions.Function0<Unit> function0);
}
