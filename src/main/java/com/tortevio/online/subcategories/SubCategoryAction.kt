/*
 * Lists the navigation outcomes the sub-category screen can request: a deep link, a product list,
 * a web view, a sign-in prompt before the cart, or shop-in-shop. Because the class is sealed, a
 * when over it can cover every case.
 */
package com.tortevio.online.subcategories

import com.tortevio.deeplink.repository.model.DeepLinkAction
import navigation.NavigationAction

sealed class SubCategoryAction
{
	internal class OpenDeepLink(val action: DeepLinkAction) : SubCategoryAction()

	data class OpenPLP(
		val categoryId: String,
		val categoryContext: String?,
		val categoryName: String?,
		val catalogType: String?,
	) : SubCategoryAction()

	data class OpenWebview(
		val url: String,
		val isExternal: Boolean,
		val showTabBar: Boolean,
		val closingStrategy: NavigationAction,
	) : SubCategoryAction()

	data object AskSignInForCart : SubCategoryAction()

	internal class OpenShopInShop protected constructor() : SubCategoryAction()
	{
		var value: String? = null
			private set

		/**
		 * Equality and toString depend only on value, the way a data class with that single
		 * property would behave.
		 */
		override fun equals(other: Any?): Boolean
		{
			if (this === other) return true
			if (other !is OpenShopInShop) return false
			return value == other.value
		}

		override fun hashCode(): Int = value!!.hashCode()

		override fun toString(): String = "OpenShopInShop(value=$value)"
	}
}
