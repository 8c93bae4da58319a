// Stand-in for the OneTrust consent SDK display reason (not served here).
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason

class OTUIDisplayReason(val responseCode: Int, val responseMessage: String)
