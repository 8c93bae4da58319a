/*
 * Drives a variant-picker dialog: it reads its arguments from the saved state, loads the product's
 * variants and publishes the screen state and one-shot navigation actions as Rx streams. Screen
 * state goes through a BehaviorSubject, so each new subscriber first gets the latest state.
 * Actions go through a PublishSubject and reach only subscribers present at emission time. Load
 * failures and empty results both become an Error state whose retry button calls load again. Every
 * subscription is added to compositeDisposable.
 */
package com.tortevio.product.variant.ui

import app.analytics2.AnalyticsManager
import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import catalog.VariantKind
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.BaseViewModel
import com.tortevio.product.variant.data.VariantValueUi
import com.tortevio.product.variant.route.ChoiceVariantDialogArgs
import designsystem.AppDrawables
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import labels.ActionLabel
import pdf.PdfDownloader
import app.permission.FailureKind
import app.remoteconfig.RemoteConfig
import app.product.ProductRepository
import app.util.doOnErrorLog
import app.util.logTag
import app.util.mergeWithAction
import app.util.observeOnMainMaybe
import app.util.observeOnMainSingle
import app.util.subscribeOnIoMaybe
import app.util.subscribeOnIoSingle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VariantViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val configManager: RemoteConfig,
    private val analyticManager: AnalyticsManager,
    private val productRepository: ProductRepository,
    private val pdfRepository: PdfDownloader,
) : BaseViewModel() {

    /**
     * Lazy, so a missing "PARAMETER" entry only throws on first access, which happens in load when
     * it reads articleId, variantIdSelected and variantType.
     */
    val args: ChoiceVariantDialogArgs by lazy {
        savedStateHandle.get<ChoiceVariantDialogArgs>("PARAMETER") ?: throw IllegalArgumentException("PdpRouteParameter is mandatory")
    }

    /**
     * Carries one-shot actions (opening a PDF or a URL) that should not be replayed when the
     * screen resubscribes.
     */
    private val actionSubject: PublishSubject<VariantAction> = PublishSubject.create()
    val actionState: Observable<VariantAction> = actionSubject.hide()

    private val stateSubject: BehaviorSubject<VariantViewState> = BehaviorSubject.create()

    // Triggers the first load when the state stream is subscribed
    val state: Observable<VariantViewState> = stateSubject.hide()
        .mergeWithAction { load() }

    /**
     * Failure path for load: logs the throwable, then replaces the state with a generic error
     * whose retry reruns load, which first emits LoadingState.
     */
    private val errorHandler: (Throwable) -> Unit = {
        Log.e(logTag(), "An error occured", it)
        stateSubject.onNext(
            VariantViewState.Error(
                DetailedMessageState(
                    icon = AppDrawables.errorIcon,
                    message = TextResource.NoArgs(CoreResourceIds.genericError),
                    firstAction = DialogAction(ActionLabel.retry) {
                        load()
                    }
                )
            )
        )
    }

    /**
     * The caller supplies the permission request, which receives a callback with the grant result,
     * so this class never touches Android permission APIs itself.
     */
    fun openSizeGuide(askStoragePermission: ((Boolean) -> Unit) -> Unit) {
        val urlSizeGuide =
            configManager.getString(RemoteConfig.ConfigKey.URL_SIZE_GUIDE, null) ?: return
        analyticManager.trackEventFields("PRODUCT", "PRODUCT", "navigation", "pdfdownload", "guidetailles")
        // Any URL containing "pdf" in any case, for example one ending in "/Guide.PDF", takes the
        // download path; all others are opened as a link.
        if (urlSizeGuide.contains("pdf", ignoreCase = true)) {
            askStoragePermission { isGranted ->
                if (isGranted) {
                    // The file is saved as "guide.pdf", downloaded on the IO scheduler and
                    // delivered on main, and the result is emitted as a PdfFile action.
                    pdfRepository.downloadFile(urlSizeGuide, "guide.pdf").subscribeOnIoMaybe()
                        .observeOnMainMaybe()
                        .subscribe({
                            actionSubject.onNext(VariantAction.ViewAction.PdfFile(it))
                        }, {
                            // Any download error is shown as format_not_supported, whatever its
                            // cause.
                            stateSubject.onNext(
                                VariantViewState.Error(
                                    IconMessageState(
                                        TextResource.NoArgs(FailureKind.format_not_supported)
                                    )
                                )
                            )
                        }).addTo(compositeDisposable)
                } else if (!isGranted) {
                    // A denied permission replaces the screen state with a no_permission error.
                    stateSubject.onNext(VariantViewState.Error(IconMessageState(TextResource.NoArgs(FailureKind.no_permission))))

                }
            }
        } else {
            // Parsing is wrapped in runCatching so an exception yields null and shows urlError
            // instead of crashing.
            val url = runCatching { Uri.parse(urlSizeGuide) }.getOrNull()
            if (url != null) {
                actionSubject.onNext(VariantAction.ViewAction.ActionView(url))
            } else {
                stateSubject.onNext(
                    VariantViewState.Error(
                        IconMessageState(
                            TextResource.NoArgs(CoreResourceIds.urlError)
                        )
                    )
                )
            }
        }
    }

    fun load() {
        // Emitting LoadingState first also clears any previous Error or Success state while the
        // fetch runs.
        stateSubject.onNext(VariantViewState.LoadingState)
        productRepository.fetchVariants(args.articleId, args.variantIdSelected, args.variantType)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .doOnErrorLog()
            .map {
                // Each variant maps to a UI item with no image; isSkuOutOfStock is the inverse of
                // isAvailable, and the crossed price becomes oldPrice.
                it.variants.map { choice ->
                    VariantValueUi(
                        id = choice.id,
                        name = choice.label,
                        imageUrl = null,
                        price = choice.price,
                        oldPrice = choice.crossedPrice,
                        isSelected = choice.isSelected,
                        isSkuOutOfStock = !choice.isAvailable,
                        url = choice.url,
                    )
                }
            }
            .map<VariantViewState> {
                // An empty variant list shows the same retryable generic error as a failed fetch,
                // but nothing is logged.
                if (it.isEmpty()) {
                    VariantViewState.Error(
                        DetailedMessageState(
                            icon = AppDrawables.errorIcon,
                            message = TextResource.NoArgs(CoreResourceIds.genericError),
                            firstAction = DialogAction(ActionLabel.retry) {
                                load()
                            }
                        )
                    )

                } else {
                    // variantType is compared case-sensitively: only "COLOR" and "SIZE" get their
                    // own kind, any other value becomes other, and the size guide shows only for "SIZE".
                    VariantViewState.Success(
                        titleRes = when (args.variantType) {
                            "COLOR" -> VariantKind.color
                            "SIZE" -> VariantKind.size
                            else -> VariantKind.other
                        },
                        showAboutInformationIco = args.variantType == "SIZE",
                        variantBindings = it
                    )
                }
            }
            .subscribe({
                // Only successfully mapped states arrive here; fetch or mapping errors go to
                // errorHandler.
                stateSubject.onNext(it)
            }, errorHandler)
            .addTo(compositeDisposable)
    }
}
