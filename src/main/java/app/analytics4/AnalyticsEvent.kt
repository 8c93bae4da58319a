/*
 * Defines the loyalty-challenge tracking events. Each nested subclass passes a sub-page, an
 * action, a category and sometimes a value into the AnalyticsEvent constructor, which keeps them
 * as private fields until create() packs them into a TaggingEvent. The private enums in the
 * companion supply every string, so call sites only instantiate a subclass and call create().
 */
package app.analytics4

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * Subclasses set only subtype, action, category and optionally value. pageType stays LOYALTY and
 * label stays defis_beltalix.
 */
abstract class AnalyticsEvent(
  private val pageType: String = "LOYALTY",
  private val pageSubType: String,
  private val action: String,
  private val label: String = "defis_beltalix",
  private val value: String? = null,
  private val category: String,
  private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {

  /**
   * Category is passed before action here, the reverse of this class's parameter order, so keep
   * this argument list in step with TaggingEvent's constructor when changing either.
   */
  override fun create(): TaggingEvent {
    return TaggingEvent(pageType, pageSubType, category, action, label, value, dimensions)
  }

  companion object AnalyticsEventCompanion {
    /**
     * Private to the companion, so only classes nested in AnalyticsEvent can use these strings;
     * outside code cannot pick its own category.
     */
    private enum class EventCategory(val value: String) {
      ECOMMERCE("ecommerce"), NAVIGATION("navigation"), MERCH("merch")
    }

    /**
     * Only MY_CHALLENGE is used by the events shown here.
     */
    private enum class ChallengePage(val value: String) {
      CHALLENGE_HOME("CHALLENGE_HOME"), MY_CHALLENGE("MY_CHALLENGE")
    }

    /**
     * Values are the exact action strings sent; ADD_TO_CART is "addtocart" with no underscore, so
     * don't derive values from the enum names.
     */
    private enum class ChallengeAction(val value: String) {
      CONNECTION("connection"),
      CREATE_ACCOUNT("create_account"),
      ADD_FID_CARD("add_fid_card"),
      ADD_CHALLENGE("add_challenge"),
      SEE_ALL_PRODUCTS("see_all_products"),
      SEE_PRODUCTS("see_products"),
      PRODUCTS_IMPRESSION("products_impression"),
      ADD_TO_CART("addtocart"),
      COPY_SPONSORSHIP_LINK("copy_sponsorship_link"),
      SHARE_SPONSORSHIP_LINK("share_sponsorship_link"),
      FAQ("faq"),
      CHALLENGE_HISTORY("challenge_history"),
      CHALLENGE_SUCCESS("challenge_success"),
    }
  }

  class FaqEvent : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.FAQ.value,
    category = EventCategory.NAVIGATION.value
  )

  class ChallengeHistoryEvent : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.CHALLENGE_HISTORY.value,
    category = EventCategory.NAVIGATION.value
  )

  class SeeAllProductsEvent : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.SEE_ALL_PRODUCTS.value,
    category = EventCategory.MERCH.value
  )

  /**
   * Same action and category as SeeAllProductsEvent; it differs only by carrying the challenge id
   * as value.
   */
  class SeeAllProductsForChallengeEvent(challengeId : String) : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.SEE_ALL_PRODUCTS.value,
    value = challengeId,
    category = EventCategory.MERCH.value
  )

  /**
   * Ids are joined with "|": listOf("a", "b") gives "a|b", and an empty list gives an empty string
   * rather than null.
   */
  class ChallengesSuccessEvent(challengesIds: List<String>) : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.CHALLENGE_SUCCESS.value,
    value = challengesIds.joinToString("|"),
    category = EventCategory.MERCH.value
  )

  /**
   * Shares the add_challenge action with AddChallengeMerchEvent; this one is ecommerce and carries
   * the id, the other is merch with no value.
   */
  class AddChallengeEvent(challengeId: String) : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.ADD_CHALLENGE.value,
    value = challengeId,
    category = EventCategory.ECOMMERCE.value
  )

  class AddChallengeMerchEvent : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.ADD_CHALLENGE.value,
    category = EventCategory.MERCH.value
  )

  class ShareSponsorshipEvent : AnalyticsEvent(
    pageSubType = ChallengePage.MY_CHALLENGE.value,
    action = ChallengeAction.SHARE_SPONSORSHIP_LINK.value,
    category = EventCategory.ECOMMERCE.value
  )

}
