// Stand-in for the OneTrust consent SDK response (not served here): holds what it is given.
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(val responseMessage: String, val responseData: String?)
