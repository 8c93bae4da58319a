/*
 * Keeps all memos as one Moshi-encoded list under a single store key. Each operation reads the
 * whole list through getMemos, edits a copy and writes everything back, so after a write the
 * stored order follows getMemos's sorting. Item edits go through getMemo and saveMemo.
 */
package memo.data

import app.storage2.KeyValueStore
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.Json
import java.util.Date
import com.squareup.moshi.Types

class SharedPreferenceMemoRepository(private val sharedPreference: KeyValueStore) : MemoRepository {

    private val json = Json.moshi.newBuilder()
        .add(LocalDateTimeAdapter())
        .build()

    private fun saveMemos(memos: List<MemoEntity>?) =
        sharedPreference.putList(
            STORE_MODE_WISHLIST_KEY,
            memos.orEmpty(),
            Types.newParameterizedType(List::class.java, MemoEntity::class.java),
            json
        )

    /**
     * Removes every memo with the id and writes only if one was removed.
     */
    override fun removeMemo(idMemo: String): Boolean {
        val memoList = getMemos().toMutableList()
        if (memoList.removeAll { it.id == idMemo }) {
            saveMemos(memoList)
            return true
        }
        return false
    }

    override fun getMemo(idMemo: String): MemoEntity? = getMemos().firstOrNull { it.id == idMemo }

    // Memos oldest first, items inside each memo newest first
    override fun getMemos(): List<MemoEntity> = sharedPreference.getList<MemoEntity>(
        STORE_MODE_WISHLIST_KEY,
        Types.newParameterizedType(List::class.java, MemoEntity::class.java),
        json
    )?.sortedWith { m1, m2 ->
            compareValues(m1.created, m2.created)
    }?.map { memo ->
        memo.copy(items = memo.items.sortedWith { i1, i2 ->
            compareValues(i2.created, i1.created)
        })
    }.orEmpty()

    override fun removeItem(idMemo: String, memoItemId: String): Boolean {
        // Returns true whenever the memo exists, even if no item had that id.
        return getMemo(idMemo)?.let { memo ->
            saveMemo(memo.copy(
                items = memo.items.filterNot { it.id == memoItemId }
            ))
            true
        } ?: false
    }

    override fun saveMemo(memo: MemoEntity): Unit =
        getMemos().toMutableList().let { memoList ->
            memoList.indexOfFirst {
                it.id == memo.id
            }.let {
                if (it > -1) {
                    // An existing memo keeps its stored created time; new memos are appended and
                    // reordered on the next read.
                    memoList[it] = memo.copy(created = memoList[it].created)
                } else {
                    memoList.add(memo)
                }
                saveMemos(memoList)
            }
        }

    /**
     * Returns the given item whether or not the memo exists; a same-id item is replaced by
     * appending the new one.
     */
    override fun replaceItem(idMemo: String, memoItem: MemoItemEntity) =
        getMemo(idMemo)?.let { memo ->
            saveMemo(
                memo.copy(
                    items = memo.items.filter {
                        it.id != memoItem.id
                    }.toMutableList().apply {
                        add(memoItem)
                    }
                )
            )
        }.let {
            memoItem
        }

    override fun updateMemo(memo: MemoEntity) =
        getMemos().toMutableList().let {
            it.removeAll { item -> item.id == memo.id }
            // Unlike saveMemo, created comes from the argument and updated becomes now.
            val newMemo = memo.copy(
                updated = Date()
            )
            it.add(newMemo)
            saveMemos(it)
            newMemo
        }

    /**
     * Does nothing if the memo is missing. A matching item gets the new quantity and selection set
     * in place and keeps its name; otherwise the item is appended.
     */
    override fun upsertItem(idMemo: String, item: MemoItemEntity) {
        getMemo(idMemo)?.let { memo ->
            val updatedMemo = memo.items.firstOrNull {
                it.id == item.id
            }?.let{
                it.quantity = item.quantity
                it.isSelected = item.isSelected
                it.updated = Date()
                memo
            } ?: memo.copy(items = memo.items + item)
            saveMemo(updatedMemo)
        }
    }

    companion object {
        private const val STORE_MODE_WISHLIST_KEY = "STORE_MODE_WISHLIST_KEY"
    }
}
