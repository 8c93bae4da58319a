/*
 * Wraps the scan-to-cart layout in a data binding with no bound expressions. The constructor finds
 * each named view once. The setters for the error message, loading flag and scan result only store
 * values. Each click-listener setter both stores the listener and installs it on one view. Because
 * executeBindings is empty and no fields are observed, stored values never reach the views;
 * callers read them back through the getters, and inflate creates the tree without a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tortevio.R;

import app.cart2.DiscountGroup;
import app.error4.ErrorMessage;

/**
 * Binding of fragment_cart_s2g: the camera with its scan frame and buttons, the cart sheet with its
 * recap bar, product list and footer, and the manual code entry. Each click listener is set on its
 * view.
 */
public class FragmentCartS2gBinding extends ViewDataBinding {

    public final View appBar;
    public final TextView title;
    public final View closeButton;
    public final DecoratedBarcodeView camera;
    public final View viewBorderCentredScan;
    public final View buttonManual;
    public final View buttonSettingsPermission;
    public final View resultPanel;
    public final View containerRecap;
    public final RecyclerView historyList;
    public final View groupFooterBottom;
    public final View containerManual;
    public final EditText editCode;
    public final View flashButton;

    @Nullable
    private ErrorMessage errorMessage;
    @Nullable
    private Boolean loading;
    /**
     * Written by setDiscountGroup and read back through getScanResult.
     */
    @Nullable
    private DiscountGroup scanResult;
    @Nullable
    private OnClickListener backClickListener;
    @Nullable
    private OnClickListener closeClickListener;
    @Nullable
    private OnClickListener historyClickListener;
    @Nullable
    private OnClickListener scanClickListener;
    @Nullable
    private OnClickListener galleryClickListener;
    @Nullable
    private OnClickListener helpClickListener;
    @Nullable
    private OnClickListener flashClickListener;

    public FragmentCartS2gBinding(@Nullable DataBindingComponent component, View root) {
        // Zero local observable fields, which fits onFieldChange always returning false.
        super(component, root, 0);
        // findViewById returns null when the layout has no view with that id, so any of these
        // fields may be null.
        appBar = root.findViewById(R.id.appBar);
        title = root.findViewById(R.id.title);
        closeButton = root.findViewById(R.id.closeButton);
        camera = root.findViewById(R.id.camera);
        viewBorderCentredScan = root.findViewById(R.id.viewBorderCentredScan);
        buttonManual = root.findViewById(R.id.buttonManual);
        buttonSettingsPermission = root.findViewById(R.id.buttonSettingsPermission);
        resultPanel = root.findViewById(R.id.resultPanel);
        containerRecap = root.findViewById(R.id.containerRecap);
        historyList = root.findViewById(R.id.historyList);
        groupFooterBottom = root.findViewById(R.id.groupFooterBottom);
        containerManual = root.findViewById(R.id.containerManual);
        editCode = root.findViewById(R.id.editCode);
        flashButton = root.findViewById(R.id.flashButton);
    }

    @NonNull
    public static FragmentCartS2gBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params on the layout's root element are not applied, so the
        // caller sizes the root when it attaches it.
        return new FragmentCartS2gBinding(null, inflater.inflate(R.layout.fragment_cart_s2g, null, false));
    }

    @Nullable
    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(@Nullable ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
    }

    @Nullable
    public DiscountGroup getScanResult() {
        return scanResult;
    }

    /**
     * Stores into scanResult; there is no field under the discount group name.
     */
    public void setDiscountGroup(@Nullable DiscountGroup discountGroup) {
        this.scanResult = discountGroup;
    }

    @Nullable
    public OnClickListener getBackClickListener() {
        return backClickListener;
    }

    /**
     * Installs the listener on closeButton; passing null clears its click handler.
     */
    public void setBackClickListener(@Nullable OnClickListener listener) {
        backClickListener = listener;
        closeButton.setOnClickListener(listener);
    }

    @Nullable
    public OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public void setCloseClickListener(@Nullable OnClickListener listener) {
        closeClickListener = listener;
        // Looks the view up by id on each call through root, so the layout must contain
        // submitButton or this call fails on a null view.
        root(R.id.submitButton).setOnClickListener(listener);
    }

    @Nullable
    public OnClickListener getHistoryClickListener() {
        return historyClickListener;
    }

    public void setHistoryClickListener(@Nullable OnClickListener listener) {
        historyClickListener = listener;
        // Attached to buttonSettingsPermission, the view the constructor already found.
        buttonSettingsPermission.setOnClickListener(listener);
    }

    @Nullable
    public OnClickListener getScanClickListener() {
        return scanClickListener;
    }

    public void setScanClickListener(@Nullable OnClickListener listener) {
        scanClickListener = listener;
        buttonManual.setOnClickListener(listener);
    }

    @Nullable
    public OnClickListener getGalleryClickListener() {
        return galleryClickListener;
    }

    public void setGalleryClickListener(@Nullable OnClickListener listener) {
        galleryClickListener = listener;
        // secondaryButton has no field, so it is found through root at call time.
        root(R.id.secondaryButton).setOnClickListener(listener);
    }

    @Nullable
    public OnClickListener getHelpClickListener() {
        return helpClickListener;
    }

    public void setHelpClickListener(@Nullable OnClickListener listener) {
        helpClickListener = listener;
        // Same lookup at call time as the gallery setter, here for primaryButton.
        root(R.id.primaryButton).setOnClickListener(listener);
    }

    @Nullable
    public OnClickListener getFlashClickListener() {
        return flashClickListener;
    }

    public void setFlashClickListener(@Nullable OnClickListener listener) {
        flashClickListener = listener;
        // Installed on the whole recap container, so a tap inside it that no clickable child
        // consumes reaches this listener.
        containerRecap.setOnClickListener(listener);
    }

    /**
     * Searches the tree from the root each time; the result is not cached, unlike the fields set
     * in the constructor.
     */
    private View root(int id) {
        return getRoot().findViewById(id);
    }

    /**
     * Empty because there are no binding expressions, so stored state and listeners stay exactly
     * as set.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports no pending work.
        return false;
    }
}
