package com.tortevio.account.model

/**
 * What the account entries depend on besides their results: which optional entries show, the voucher
 * count and whether the profile is incomplete.
 */
data class AccountEntriesParam(
    val isMyProfileVisible: Boolean,
    val isMyCommunitiesVisible: Boolean,
    val numberOfVoucher: Int,
    val isProfileIncomplete: Boolean,
)
