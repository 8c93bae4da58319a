/*
 * Keeps the user's loyalty cards in memory and in LoyaltyCardStore, and publishes the selected
 * card as a LoyaltyState through a BehaviorSubject. Server cards reach the rest of the class
 * through fetchLoyaltyCards, which filters and sorts them and hands them to updateCards.
 * updateCards saves the list and picks the selection, and setSelectedCardNumber persists that
 * choice and emits the new state. Changes in user state drive reloads from init. Register and link
 * end by refetching the cards, and delete edits the local list, so observers stay in step;
 * vouchers, passkits and preferences pass through to their APIs with small mappings.
 */
package app.loyalty

import android.content.Context
import android.util.Log
import app.auth2.AuthRepository
import app.loyalty.api.LoyaltyCardApi
import app.loyalty.api.PasskitApi
import app.loyalty.api.VoucherApi
import app.loyalty.error.LoyaltyError
import app.loyalty.storage.LoyaltyCardStore
import app.util.emptyIfNull
import app.util.logTag
import app.util.subscribeOnIoCompletable
import com.tortevio.android.loyalty.model.CreateLoyaltyCard
import com.tortevio.android.loyalty.model.LinkLoyaltyCard
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.android.loyalty.model.LoyaltyV3Preferences
import com.tortevio.android.loyalty.model.LoyaltyV3PreferencesResult
import com.tortevio.android.loyalty.model.Passkit
import com.tortevio.android.loyalty.model.toLoyaltyCard
import com.tortevio.android.loyalty.model.toLoyaltyV3Preferences
import com.tortevio.android.loyalty.model.voucher.Voucher
import com.tortevio.authentication.model.UserState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Preferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.subjects.BehaviorSubject
import loyalty.api.LoyaltyPreferencesApi
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

internal class LoyaltyCardRepository(
    context: Context,
    private val authRepository: AuthRepository,
    private val loyaltyService: LoyaltyCardApi,
    private val bffLoyaltyService: LoyaltyPreferencesApi,
    private val voucherService: VoucherApi,
    private val bffWalletService: PasskitApi,
) : LoyaltyService {

    /**
     * Holds the reload subscription started in init.
     */
    private val disposables = CompositeDisposable()
    private val cardStore by lazy { LoyaltyCardStore(context) }
    val pinLength = 4
    /**
     * Both values come from storage when the object is built, and reading them creates the lazy
     * cardStore.
     */
    private var selectedCardNumber: String? = cardStore.defaultCardNumber
    private var cards: List<LoyaltyCard> = cardStore.loadCards()

    /**
     * The subject is seeded from the stored cards and selection, so a first subscriber gets a
     * state at once. It is built on first use, either by a reader or by the first
     * setSelectedCardNumber call.
     */
    private val selectedCardSubject: BehaviorSubject<LoyaltyState> by lazy {
        val card = cards.find { it.cardNumber == selectedCardNumber }
        if (card != null) {
            BehaviorSubject.createDefault<LoyaltyState>(LoyaltyState.CardLoaded(card))
        } else {
            BehaviorSubject.createDefault<LoyaltyState>(LoyaltyState.NoCard)
        }
    }

    /**
     * hide() stops callers from casting back to the subject and pushing their own states.
     */
    private val selectedCardState: Observable<LoyaltyState> by lazy {
        selectedCardSubject.hide()
    }

    init {
        // Signing out clears the stored cards and the selection. A failed reload is logged and
        // completes, so later user state changes still reload the cards.
        val reload = authRepository.observeUserState()
            .flatMapCompletable {
                // A connected user triggers a server refresh. Any other state clears the cards and
                // emits NoCard.
                if (it is UserState.Connected) {
                    refreshCardsCompletable()
                        .doOnError { e ->
                            Log.e(logTag(), "An error occured while we reload card", e)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        .onErrorComplete()
                } else {
                    updateCards(emptyList())
                    Completable.complete()
                }
            }
            .subscribeOnIoCompletable()
            .subscribe(this::logReloadSuccess) {
                // Reached only if the user state stream itself fails or updateCards throws,
                // because refresh errors are already completed above. Such an error ends the
                // subscription.
                Log.e(logTag(), "An error occured while we reload card", it)
                FirebaseCrashlytics.getInstance().recordException(it)
            }

        disposables.add(reload)
    }

    /**
     * Persists the number and emits the matching state. A null number, or one with no card in the
     * list, emits NoCard.
     */
    private fun setSelectedCardNumber(value: String?) {
        selectedCardNumber = value
        cardStore.defaultCardNumber = value
        val defaultCard = cards.find { it.cardNumber == selectedCardNumber }
        val state = if (defaultCard != null) {
            LoyaltyState.CardLoaded(defaultCard)
        } else {
            LoyaltyState.NoCard
        }
        selectedCardSubject.onNext(state)
    }

    private fun deleteCardLocally(cardNumber: String) {
        // Works on a copy and removes every entry with that number. If the deleted card was
        // selected, selection moves to the first remaining card, or to null when none is left.
        cards = cards.toMutableList().apply { removeAll { it.cardNumber == cardNumber } }
        saveCards(cards)
        if (selectedCardNumber == cardNumber) {
            setSelectedCardNumber(cards.firstOrNull()?.cardNumber)
        }
    }

    private fun logReloadSuccess() {
        Log.d(logTag(), "Reload successfully")
    }

    private fun saveCards(value: List<LoyaltyCard>) {
        cards = value
        cardStore.saveCards(value)
    }

    /**
     * The parameter shadows the field, so after saveCards the code reads this.cards. A selection
     * still in the list is kept, otherwise the first card is chosen; for example, with "B"
     * selected and new cards [A, C], A becomes selected.
     */
    private fun updateCards(cards: List<LoyaltyCard>) {
        if (cards.isNotEmpty()) {
            saveCards(cards)
            val newSelectedCardNumber = if (selectedCardNumber != null && this.cards.any { it.cardNumber == selectedCardNumber }) {
                selectedCardNumber
            } else {
                this.cards.firstOrNull()?.cardNumber
            }
            setSelectedCardNumber(newSelectedCardNumber)
        } else {
            saveCards(emptyList())
            setSelectedCardNumber(null)
        }
    }

    override fun fetchVoucher(loyaltyCardId: String): Single<Voucher> {
        // A blank id fails at once, without a network call.
        return if (loyaltyCardId.isBlank()) {
            Single.error(IllegalArgumentException("loyaltyCardId is blank"))
        } else {
            voucherService.getVouchers(loyaltyCardId)
        }
    }

    override fun fetchVoucherImage(voucherImageId: String): Single<ByteArray> {
        return voucherService.getVoucherImage(voucherImageId)
            .map {
                it.bytes()
            }
    }

    override fun fetchPasskit(loyaltyCardId: String): Single<Passkit> {
        return bffWalletService.getPasskit(loyaltyCardId)
    }

    /**
     * Reads the subject's latest value, so it reflects the last emitted state.
     */
    override fun getCurrentLoyaltyCard(): LoyaltyCard? =
        (selectedCardSubject.value as? LoyaltyState.CardLoaded)?.card

    /**
     * Fetch the unlocked loyalty cards from the API and store them locally
     */
    override fun fetchLoyaltyCards(): Single<List<LoyaltyCard>> {
        // Cards with a higher balance come first, and those with a null amount go last; for
        // example, amounts 10, null and 30 give 30, 10, null. The second sort puts the selected
        // card ahead of all others.
        return bffLoyaltyService.getLoyaltyContainer()
            .flatMapObservable { Observable.fromIterable(it.loyaltyCards) }
            .filter { !it.locked }
            // Highest balance first
            .sorted { a, b ->
                compareValues(b.balance?.amount, a.balance?.amount)
            }
            // Selected card first
            .sorted { a, b ->
                compareValues(b.cardNumber == selectedCardNumber, a.cardNumber == selectedCardNumber)
            }
            .map { it.toLoyaltyCard() }
            .toList()
            .doOnSuccess {
                // Saving happens on success only. An empty list clears storage and the selection.
                updateCards(it)
            }
    }

    override fun registerLoyaltyCard(
        pinCode: String,
        firstname: String?,
        lastname: String?,
    ): Single<LoyaltyCard> {
        // Each missing field fails with MissingUser before any network call. The lastname argument
        // takes precedence over the account's family name.
        val user = authRepository.getCurrentUser() ?: return Single.error(LoyaltyError.MissingUser)
        val familyName = lastname ?: user.familyName ?: return Single.error(LoyaltyError.MissingUser)
        val email = user.email ?: return Single.error(LoyaltyError.MissingUser)
        val rcwId = user.rcwId ?: return Single.error(LoyaltyError.MissingUser)

        // The PIN must have exactly pinLength (4) characters; only the length is checked, not
        // whether they are digits. "0000" is rejected separately as weak.
        if (pinCode.length != pinLength) {
            return Single.error(LoyaltyError.InvalidPin)
        } else if (pinCode == "0000") {
            return Single.error(LoyaltyError.WeakPin)
        }

        // When there is no first name, an empty string is sent.
        val givenName = firstname ?: user.givenName ?: ""
        // After creation the cards are refetched, so storage and the selection include the new
        // card. The card returned is still the one from createCard.
        return loyaltyService.createCard(
            CreateLoyaltyCard(
                pinCode = pinCode,
                email = email,
                firstName = givenName,
                lastName = familyName,
                rcwId = rcwId,
            ),
        ).flatMap { newCard ->
            fetchLoyaltyCards().map { newCard }
        }
    }

    override fun fetchPreferencesByAccount(accountId: String): Maybe<LoyaltyV3PreferencesResult> {
        return bffLoyaltyService.getLoyaltyPreferences(accountId).map {
            // The cast widens the Maybe to the sealed result type.
            LoyaltyV3PreferencesResult.Result(it.toLoyaltyV3Preferences()) as LoyaltyV3PreferencesResult
        }
    }

    override fun fetchPreferencesByCardNumber(cardNumber: String?): Maybe<LoyaltyV3PreferencesResult> {
        // Without a card number, an id is found only when exactly one card is stored, because
        // singleOrNull gives null for zero or several cards. Not finding an id emits an Exception
        // result instead of an error.
        val accountId = if (!cardNumber.isNullOrBlank()) {
            cards.firstOrNull { it.cardNumber == cardNumber }?.id
        } else {
            cards.singleOrNull()?.id
        } ?: return Maybe.just(LoyaltyV3PreferencesResult.Exception("cardNumber invalid"))

        return fetchPreferencesByAccount(accountId)
    }

    /**
     * Link a card by its number and the owner's last name, then return it from the reloaded cards
     */
    override fun findLoyaltyCard(cardNumber: String, ownerLastName: String): Single<LoyaltyCard> {
        // The last name is sent in upper case. An unsuccessful response is thrown as an
        // HttpException so it goes through the mapping below: 304 becomes ServerFailure, 409
        // becomes ValidationFailure, and any other code or non-HTTP error becomes NetworkFailure.
        return loyaltyService.linkCard(
            card = LinkLoyaltyCard(ownerLastName.uppercase(), cardNumber),
        ).doOnSuccess { if (!it.isSuccessful) throw HttpException(it) }.onErrorResumeNext {
            Log.e(logTag(), "Got error while we try to link card", it)
            Single.error(when ((it as? HttpException)?.code()) {
                // HTTP Error 304 Not Modified
                HttpURLConnection.HTTP_NOT_MODIFIED -> LoyaltyException.ServerFailure()
                // HTTP Error 409 Conflict
                HttpURLConnection.HTTP_CONFLICT -> LoyaltyException.ValidationFailure()
                else -> LoyaltyException.NetworkFailure()
            })
        }.flatMap {
            // When linking is finished, we can load loyalty cards again
            fetchLoyaltyCards()
                .map {
                    // If the linked card is not yet in the reloaded list, AuthFailure is thrown,
                    // which triggers the retry below.
                    val card = it.find { it.cardNumber == cardNumber }
                    if (card != null) {
                        return@map card
                    } else {
                        throw Exceptions.propagate(LoyaltyException.AuthFailure())
                    }
                }
                .retryWhen {
                    // The counter lives for one retryWhen subscription. Each error, including
                    // fetch failures, waits 2 seconds, and the sixth error is passed on, so there
                    // are at most six fetch attempts over about ten seconds.
                    var retries = 0
                    it
                        .flatMap { error ->
                            if (++retries > 5) Flowable.error<Long>(error) else Flowable.timer(2, TimeUnit.SECONDS)
                        }
                }
        }
    }

    override fun observeLoyaltyCard(): Maybe<LoyaltyCard> {
        // A cached card is returned without a fetch. Otherwise the cards are fetched and the newly
        // selected card is emitted, or the Maybe completes empty when there is none.
        return if (getCurrentLoyaltyCard() != null) {
            Maybe.just(getCurrentLoyaltyCard()!!)
        } else {
            fetchLoyaltyCards().toMaybe().flatMap { getCurrentLoyaltyCard().emptyIfNull() }
        }
    }

    /**
     * Delete a card through the API and clean the phone storage
     */
    override fun deleteLoyaltyCard(cardNumber: String): Completable {
        // The card is looked up locally. An unknown number or a card without an id fails with
        // CardNotFound and makes no API call. Local removal happens only after the unlink
        // completes.
        val completable = cards
            .find {
                it.cardNumber == cardNumber
            }?.let {
                val id = it.id
                if (id != null) {
                    loyaltyService
                        .unlinkCard(id)
                        .doOnComplete {
                            deleteCardLocally(cardNumber)
                        }
                } else {
                    Completable.error(LoyaltyError.CardNotFound)
                }
            }
            ?: Completable.error(LoyaltyError.CardNotFound)
        return completable
    }

    /**
     * Observe current card selected by the user
     */
    override fun observeLoyaltyCards(): Observable<LoyaltyState> {
        return selectedCardState
    }

    override fun updatePreferences(value: LoyaltyV3Preferences): Single<LoyaltyV3Preferences> {
        // Only the account id and the dematerialized flag are sent.
        return bffLoyaltyService
            .updateLoyaltyPreferences(
                AppLoyaltyV3Preferences(
                    accountId = value.accountId,
                    isDematerialized = value.isDematerialized,
                ),
            ).map {
                it.toLoyaltyV3Preferences()
            }
    }

    fun refreshCardsCompletable(): Completable {
        // Drops the list but keeps the save and selection side effects of fetchLoyaltyCards.
        return fetchLoyaltyCards().ignoreElement()
    }
}
