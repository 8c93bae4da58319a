/*
 * Contract for storing memos by id: lookup, save and update, removals that report success, and
 * item replace or upsert.
 */
package memo.data

interface MemoRepository {

    fun removeMemo(idMemo: String): Boolean
    fun getMemo(idMemo: String): MemoEntity?
    fun getMemos(): List<MemoEntity>
    fun removeItem(idMemo: String, memoItemId: String): Boolean
    fun saveMemo(memo: MemoEntity)
    fun replaceItem(idMemo: String, memoItem: MemoItemEntity): MemoItemEntity
    fun updateMemo(memo: MemoEntity): MemoEntity
    fun upsertItem(idMemo: String, memoItem: MemoItemEntity)
}
