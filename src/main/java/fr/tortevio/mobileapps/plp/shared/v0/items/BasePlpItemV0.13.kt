package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {
	abstract val id: String
	/**
	 * Each subtype defaults this to its own constant, so constructors need not pass it.
	 */
	abstract val type: BasePlpItemV0Type
	
	
	@Serializable
	data class AppPlpTotemDisplay(
		override val id: String,
		override val type: BasePlpItemV0Type = BasePlpItemV0Type.TOTEM_DISPLAY,
		val products: List<AppPlpProductV0>,
		
		val tracking: AppPlpTracking.Kamino,
		val position: Int,
		val button: AppPlpButton?,
		
		val imageUrl: String?
	) : BasePlpItemV0()
	
	/**
	 * Not a BasePlpItemV0 subtype; it is the value held by AppPlpTotemDisplay.button.
	 */
	@Serializable
	data class AppPlpButton(
		val type: String,
		val message: String,
		val productId: String?,
		val buttonColor: String,
		val textColor: String
	)
	
	@Serializable
	data class AppPlpUrl(
		override val id: String,
		override val type: BasePlpItemV0Type = BasePlpItemV0Type.URL,
		
		val url: String
	) : BasePlpItemV0()
	
	/**
	 * Unlike its siblings this is not a data class, so equality is by reference, and its fields
	 * are private, readable only inside the class.
	 */
	@Serializable
	class AppPlpVideo(
		override val id: String,
		override val type: BasePlpItemV0Type = BasePlpItemV0Type.VIDEO,
		private val name: String?,
		private val imageUrl: String?,
		private val mainTitle: String?,
		private val title: String?,
		private val subtitle: String?,
		private val backgroundColor: String?,
		private val textColor: String?,
		private val CTABackgroundColor: String?,
		private val CTATextColor: String?,
		private val videoURL: String?,
		private val callToActionTitle: String?,
		private val deepLink: String?,
		private val mobileWidth: Long?,
		private val mobileHeight: Long?,
		private val tabletWidth: Long?,
		private val tabletHeight: Long?,
	) : BasePlpItemV0()
}
