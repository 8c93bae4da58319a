/*
 * Memo record with an id, an optional name and items, a creation time that defaults to now, and a
 * nullable update time.
 */
package memo.data

import com.tortevio.core.IsoLocalDateTime
import java.util.Date

data class MemoEntity(
        val id: String,
        val name: String?,
        val items: List<MemoItemEntity>,
        @IsoLocalDateTime val created: Date = Date(),
        @IsoLocalDateTime var updated: Date? = null,
)
