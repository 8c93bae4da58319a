/*
 * Declares memo and memo-item storage operations plus a PublishSubject that signals a change with
 * Unit, carrying no detail of what changed. getMemo may return null, and the deletions report
 * their result as a Boolean.
 */
package app.memo

import com.tortevio.android.memo.add.model.Memo
import com.tortevio.android.memo.add.model.MemoItem
import io.reactivex.rxjava3.subjects.PublishSubject

interface MemoRepository {
    fun getAllMemos(): List<Memo>

    fun getMemo(idMemo: String): Memo?

    fun addMemoItem(idMemo: String, memoItem: MemoItem): MemoItem

    fun updateMemoItem(idMemo: String, memoItem: MemoItem)

    fun deleteMemo(idMemo: String): Boolean

    fun deleteMemoItem(idMemo: String, idMemoItem: String): Boolean

    fun insertMemo(memo: Memo): Memo

    fun updateMemo(memo: Memo)

    fun getChanges(): PublishSubject<Unit>
}
