/*
 * Holds what the account UI renders: the user name, the entry rows, a customer number, two counts
 * and a profile-completeness flag.
 */
package app.account.di

import com.tortevio.account.model.EntriesItem

data class UserUi(
    val username: String,
    val entries: List<EntriesItem>,
    val operationalCustomerNumber: String?,
    val numberMessageInBox: Int,
    val numberOfVoucher: Int,
    val isProfileIncomplete: Boolean,
)
