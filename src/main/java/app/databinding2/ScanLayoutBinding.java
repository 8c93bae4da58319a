/*
 * Binds the main scan screen. 35 views are mapped into an array and passed to MainScreenBinding.
 * executeBindings then applies a busy flag, the discount-group texts, an error-driven list
 * visibility and seven click listeners spread over eight views. Each setter stores its value in a
 * superclass field, sets one dirty bit under the object lock and requests a rebind; 0x400 is the
 * full-refresh bit and is part of every mask. Six listeners reach their views through reusable
 * forwarder objects cached in the mOld fields, while the close listener is attached directly.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevio.scan2go.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cart2.DiscountGroup;
import app.error4.ErrorMessage;
import app.ui.extensions.ViewExtKt;

public class ScanLayoutBinding extends MainScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views fill slots 15 through 34; slots 0 through 14 are found by their layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tortevio.core.NavDestinations.barcodeView, 15);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.appBar, 16);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.toolbar, 17);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.contentFrame, 18);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.headerText, 19);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.messageText, 20);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.divider, 21);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.coordinator, 22);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.summaryLayout, 23);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.infoLayout, 24);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.logoImage, 25);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.countText, 26);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.buttonFlow, 27);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.separator, 28);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.barrier, 29);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.summaryFlow, 30);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.totalFlow, 31);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.summaryGroup, 32);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.inputLayout, 33);
        sViewsWithIds.put(com.tortevio.core.NavDestinations.codeInput, 34);
    }

    /**
     * One forwarder per wrapped listener, created the first time it is needed and reused on every
     * later pass. The field names do not match the views they serve, so follow executeBindings to
     * see which forwarder goes where.
     */
    private ScanLayoutBinding.ScanClickForwarder mOldScanClickScan22G;
    private ScanLayoutBinding.RetryClickForwarder mOldPaymentRetryScan22G;
    private ScanLayoutBinding.CancelClickForwarder mOldCancelScan22G;
    private ScanLayoutBinding.PayClickForwarder mOldBackClickScan22G;
    private ScanLayoutBinding.SkipClickForwarder mOldHistoryClickScan22G;
    private ScanLayoutBinding.HelpClickForwarder mOldFastPaymentClickScan22G;
    /**
     * Bits: 0x1 setEnabled, 0x2 setScanResult, 0x4 setScanClickListener, 0x8
     * setCloseClickListener, 0x10 setHistoryClickListener, 0x20 setHelpClickListener, 0x40
     * setFlashClickListener, 0x80 setBackClickListener, 0x100 setGalleryClickListener, 0x200
     * setPaymentInfo and 0x400 full refresh. The initial -1 marks everything pending until
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views held only here rather than in the superclass: the root container in slot 0, payBar in
     * slot 5 and payProgressBar in slot 8.
     */
    @NonNull
    private final ConstraintLayout mainScreenContainer;
    @NonNull
    private final ConstraintLayout payBar;
    @NonNull
    private final ProgressBar payProgressBar;

    public ScanLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: 15 tagged views plus 20 id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ScanLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects. The argument order
        // must match that constructor exactly, because a mismatch only shows up at runtime as a
        // ClassCastException or as the wrong view in a field.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[16]
            , (FloatingActionButton) bindings[1]
            , (FrameLayout) bindings[18]
            , (Barrier) bindings[29]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[13]
            , (DecoratedBarcodeView) bindings[15]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[24]
            , (CoordinatorLayout) bindings[22]
            , (EditText) bindings[34]
            , (FloatingActionButton) bindings[9]
            , (Flow) bindings[27]
            , (Flow) bindings[31]
            , (Flow) bindings[30]
            , (Group) bindings[32]
            , (ImageView) bindings[25]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[20]
            , (View) bindings[28]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[26]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (Toolbar) bindings[17]
            , (View) bindings[21]
    );
        // Clears the layout tags of every tagged view now that each is held in a field.
        this.mainScreenBar.setTag(null);
        this.closeButton.setTag(null);
        this.scanButton.setTag(null);
        this.galleryButton.setTag(null);
        this.historyButton.setTag(null);
        this.helpButton.setTag(null);
        this.paymentInfo.setTag(null);
        this.mainScreenContainer = (ConstraintLayout) bindings[0];
        this.mainScreenContainer.setTag(null);
        this.payBar = (ConstraintLayout) bindings[5];
        this.payBar.setTag(null);
        this.payProgressBar = (ProgressBar) bindings[8];
        this.payProgressBar.setTag(null);
        this.resultList.setTag(null);
        this.summaryDiscount.setTag(null);
        this.summaryPrice.setTag(null);
        this.scanResultPrice.setTag(null);
        this.vmSummaryQuantity.setTag(null);
        // setRootTag links the binding to its root view; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set; the read shares the lock with the setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x400, which every mask in executeBindings includes.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever handled here.
        switch (localFieldId) {
            default:
            return false;
        }
    }
    @Override
    public void setScanResult(@Nullable DiscountGroup ScanResult) {
        this.scanResult = ScanResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scanResult);
        super.requestRebind();
    }
    @Override
    public void setPaymentInfo(@Nullable ErrorMessage PaymentInfo) {
        // The ErrorMessage is stored in the viewModel field; executeBindings reads it back as
        // PaymentInfo under bit 0x200.
        this.viewModel = PaymentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.paymentInfo);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        // Under bit 0x80 this listener is wrapped in SkipClickForwarder and set on mainScreenBar.
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.backClick);
        super.requestRebind();
    }
    @Override
    public void setScanClickListener(@Nullable View.OnClickListener ScanClickListener) {
        // Under bit 0x4 this listener is wrapped in ScanClickForwarder for scanButton.
        this.scanClickListener = ScanClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.scanClick);
        super.requestRebind();
    }
    @Override
    public void setFlashClickListener(@Nullable View.OnClickListener FlashClickListener) {
        // Stored in closeClickListener; bit 0x40 wraps it in PayClickForwarder for payBar.
        this.closeClickListener = FlashClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.flashClick);
        super.requestRebind();
    }
    @Override
    public void setGalleryClickListener(@Nullable View.OnClickListener GalleryClickListener) {
        // Under bit 0x100 this listener is wrapped in HelpClickForwarder for galleryButton.
        this.galleryClickListener = GalleryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.galleryClick);
        super.requestRebind();
    }
    @Override
    public void setHistoryClickListener(@Nullable View.OnClickListener HistoryClickListener) {
        // Stored in flashClickListener; bit 0x10 wraps it in CancelClickForwarder for
        // historyButton.
        this.flashClickListener = HistoryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.historyClick);
        super.requestRebind();
    }
    @Override
    public void setHelpClickListener(@Nullable View.OnClickListener HelpClickListener) {
        // Stored in historyClickListener; bit 0x20 wraps it in RetryClickForwarder, which is set
        // on both helpButton and paymentInfo. The change is announced under BR.retryClick.
        this.historyClickListener = HelpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.retryClick);
        super.requestRebind();
    }
    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener CloseClickListener) {
        // Stored in helpClickListener; bit 0x8 attaches it to closeButton directly, with no
        // forwarder.
        this.helpClickListener = CloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.closeClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits atomically so that setter calls made during this pass count
        // toward the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a racing setter cannot change a value between
        // its uses within this pass.
        Boolean enabled = this.enabled;
        DiscountGroup scanResult = this.scanResult;
        String scanResultTotalCostText = null;
        String scanResultDiscountText = null;
        String scanResultFutureDiscountText = null;
        String scanResultQuantityText = null;
        View.OnClickListener scanClickListener = this.scanClickListener;
        View.OnClickListener helpClickListener = this.helpClickListener;
        View.OnClickListener flashClickListener = this.flashClickListener;
        View.OnClickListener historyClickListener = this.historyClickListener;
        View.OnClickListener closeClickListener = this.closeClickListener;
        View.OnClickListener backClickListener = this.backClickListener;
        View.OnClickListener galleryClickListener = this.galleryClickListener;
        ErrorMessage PaymentInfo = this.viewModel;
        boolean progressVisible = false;
        boolean resultVisible = false;

        // 0x401: safeUnbox maps null to false. For example, enabled TRUE gives progressVisible
        // true and resultVisible false, so payProgressBar shows and scanResultPrice hides; null or
        // FALSE gives the reverse.
        if ((dirtyFlags & 0x401L) != 0) {
            progressVisible = ViewDataBinding.safeUnbox(enabled);
            resultVisible = ViewDataBinding.safeUnbox(!progressVisible);
        }

        // 0x402: with a null scanResult all four strings stay null. Three of the getters take the
        // root view's Context.
        if ((dirtyFlags & 0x402L) != 0) {

                if (scanResult != null) {
                    // read scanResult.TotalCostText
                    scanResultTotalCostText = scanResult.getTotalCostText();
                    // read scanResult.DiscountText
                    scanResultDiscountText = scanResult.getDiscountText(getRoot().getContext());
                    // read scanResult.FutureDiscountText
                    scanResultFutureDiscountText = scanResult.getFutureDiscountText(getRoot().getContext());
                    // read scanResult.QuantityText
                    scanResultQuantityText = scanResult.getQuantityText(getRoot().getContext());
                }
        }
        // Each forwarder local starts as null and is only used later under the same mask that
        // assigns it.
        ScanLayoutBinding.ScanClickForwarder ScanClickScanAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x404L) != 0) {
            // A null listener yields a null forwarder, so the view's listener is cleared. The
            // cached forwarder keeps its old delegate but is no longer attached to the view.
            if (scanClickListener == null) {
                    ScanClickScanAndroidViewViewOnClickListener = null;
            }
            else {
                    // Create the cached forwarder lazily, then point it at the current listener.
                    // Because the same instance is reused, a view already holding it sees the new
                    // delegate at once.
                    ScanClickScanAndroidViewViewOnClickListener = (mOldScanClickScan22G == null) ? (mOldScanClickScan22G = new ScanLayoutBinding.ScanClickForwarder()) : mOldScanClickScan22G;
                    ScanClickScanAndroidViewViewOnClickListener = ScanClickScanAndroidViewViewOnClickListener.wrap(scanClickListener);
            }
        }
        ScanLayoutBinding.CancelClickForwarder CancelScanAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x410L) != 0) {
            if (flashClickListener == null) {
                    CancelScanAndroidViewViewOnClickListener = null;
            }
            else {
                    CancelScanAndroidViewViewOnClickListener = (mOldCancelScan22G == null) ? (mOldCancelScan22G = new ScanLayoutBinding.CancelClickForwarder()) : mOldCancelScan22G;
                    CancelScanAndroidViewViewOnClickListener = CancelScanAndroidViewViewOnClickListener.wrap(flashClickListener);
            }
        }
        ScanLayoutBinding.RetryClickForwarder PaymentRetryScanAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x420L) != 0) {
            if (historyClickListener == null) {
                    PaymentRetryScanAndroidViewViewOnClickListener = null;
            }
            else {
                    PaymentRetryScanAndroidViewViewOnClickListener = (mOldPaymentRetryScan22G == null) ? (mOldPaymentRetryScan22G = new ScanLayoutBinding.RetryClickForwarder()) : mOldPaymentRetryScan22G;
                    PaymentRetryScanAndroidViewViewOnClickListener = PaymentRetryScanAndroidViewViewOnClickListener.wrap(historyClickListener);
            }
        }
        ScanLayoutBinding.PayClickForwarder BackClickScanAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x440L) != 0) {
            if (closeClickListener == null) {
                    BackClickScanAndroidViewViewOnClickListener = null;
            }
            else {
                    BackClickScanAndroidViewViewOnClickListener = (mOldBackClickScan22G == null) ? (mOldBackClickScan22G = new ScanLayoutBinding.PayClickForwarder()) : mOldBackClickScan22G;
                    BackClickScanAndroidViewViewOnClickListener = BackClickScanAndroidViewViewOnClickListener.wrap(closeClickListener);
            }
        }
        ScanLayoutBinding.SkipClickForwarder HistoryClickScanAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x480L) != 0) {
            if (backClickListener == null) {
                    HistoryClickScanAndroidViewViewOnClickListener = null;
            }
            else {
                    HistoryClickScanAndroidViewViewOnClickListener = (mOldHistoryClickScan22G == null) ? (mOldHistoryClickScan22G = new ScanLayoutBinding.SkipClickForwarder()) : mOldHistoryClickScan22G;
                    HistoryClickScanAndroidViewViewOnClickListener = HistoryClickScanAndroidViewViewOnClickListener.wrap(backClickListener);
            }
        }
        ScanLayoutBinding.HelpClickForwarder FastPaymentClickScanAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x500L) != 0) {
            if (galleryClickListener == null) {
                    FastPaymentClickScanAndroidViewViewOnClickListener = null;
            }
            else {
                    FastPaymentClickScanAndroidViewViewOnClickListener = (mOldFastPaymentClickScan22G == null) ? (mOldFastPaymentClickScan22G = new ScanLayoutBinding.HelpClickForwarder()) : mOldFastPaymentClickScan22G;
                    FastPaymentClickScanAndroidViewViewOnClickListener = FastPaymentClickScanAndroidViewViewOnClickListener.wrap(galleryClickListener);
            }
        }
        // Each view is touched only when its source bit or the refresh bit is set, using the same
        // mask that built its listener above.
        if ((dirtyFlags & 0x480L) != 0) {
            this.mainScreenBar.setOnClickListener(HistoryClickScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // closeButton gets the raw listener, without a forwarder.
            this.closeButton.setOnClickListener(helpClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.scanButton.setOnClickListener(ScanClickScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.galleryButton.setOnClickListener(FastPaymentClickScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.historyButton.setOnClickListener(CancelScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // Both views share one RetryClickForwarder, so a later setHelpClickListener updates
            // both of them.
            this.helpButton.setOnClickListener(PaymentRetryScanAndroidViewViewOnClickListener);
            this.paymentInfo.setOnClickListener(PaymentRetryScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.payBar.setOnClickListener(BackClickScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            ViewExtKt.setVisible(this.payProgressBar, progressVisible);
            ViewExtKt.setVisible(this.scanResultPrice, resultVisible);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // 0x600 is bit 0x200 or the refresh bit; resultList visibility is set from PaymentInfo
            // by ViewExtKt.setVisibleIfNull.
            ViewExtKt.setVisibleIfNull(this.resultList, PaymentInfo);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // summaryPrice receives the future-discount text and scanResultPrice the total cost; a
            // null string is passed through to the adapter unchanged.
            TextViewBindingAdapter.setText(this.summaryDiscount, scanResultDiscountText);
            TextViewBindingAdapter.setText(this.summaryPrice, scanResultFutureDiscountText);
            TextViewBindingAdapter.setText(this.scanResultPrice, scanResultTotalCostText);
            TextViewBindingAdapter.setText(this.vmSummaryQuantity, scanResultQuantityText);
        }
    }
    // Listener Stub Implementations
    public static class ScanClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;
        /**
         * Stores the delegate and returns this, or null for a null delegate, so the result can go
         * straight into setOnClickListener.
         */
        public ScanClickForwarder wrap(View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

    @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whichever listener the most recent wrap stored.
            this.value.onClick(arg0);
        }
    }
    /**
     * Same pattern as ScanClickForwarder; one instance serves both helpButton and paymentInfo.
     */
    public static class RetryClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;
        public RetryClickForwarder wrap(View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

    @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same pattern; in executeBindings it serves historyButton.
     */
    public static class CancelClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;
        public CancelClickForwarder wrap(View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

    @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same pattern; in executeBindings it serves payBar.
     */
    public static class PayClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;
        public PayClickForwarder wrap(View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

    @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same pattern; in executeBindings it serves mainScreenBar.
     */
    public static class SkipClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;
        public SkipClickForwarder wrap(View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

    @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same pattern; in executeBindings it serves galleryButton.
     */
    public static class HelpClickForwarder implements View.OnClickListener {
        private View.OnClickListener value;
        public HelpClickForwarder wrap(View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

    @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

}
