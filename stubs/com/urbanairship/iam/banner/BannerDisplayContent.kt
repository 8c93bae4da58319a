// Stand-in for the Airship SDK banner content (not served here): holds the actions it is given.
package com.urbanairship.iam.banner

import com.urbanairship.iam.DisplayContent

class BannerDisplayContent(val actions: Map<String, Any>) : DisplayContent
