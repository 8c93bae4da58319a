/*
 * Adapts a persistence-layer memo store to the app-level MemoRepository, mapping between
 * Memo/MemoItem and entity types with the imported converters. Every write emits Unit on one
 * shared PublishSubject after the persistence call returns, so a call that throws emits nothing,
 * and reads never emit. Subscribers only see signals sent after they subscribe.
 */
package app.memo

import com.tortevio.android.memo.add.model.Memo
import com.tortevio.android.memo.add.model.MemoItem
import com.tortevio.android.memo.add.model.toListMemo
import com.tortevio.android.memo.add.model.toMemo
import com.tortevio.android.memo.add.model.toMemoEntity
import com.tortevio.android.memo.add.model.toMemoItem
import com.tortevio.android.memo.add.model.toMemoItemEntity
import io.reactivex.rxjava3.subjects.PublishSubject

internal class MemoRepositoryImpl(
        private val memoPersistence: memo.data.MemoRepository
) : MemoRepository {

    /**
     * This one subject is shared by every getChanges caller, and onNext delivers to subscribers
     * synchronously on the writing thread.
     */
    private val changes: PublishSubject<Unit> = PublishSubject.create()

    override fun getAllMemos(): List<Memo> = memoPersistence.getMemos().toListMemo()

    /**
     * The signal is sent even when removal returns false, so subscribers may be notified with
     * nothing changed.
     */
    override fun deleteMemo(idMemo: String): Boolean =
            memoPersistence.removeMemo(idMemo).also {
                changes.onNext(Unit)
            }

    override fun getMemo(idMemo: String): Memo? =
            memoPersistence.getMemo(idMemo)?.toMemo()

    /**
     * Insertion goes through persistence's updateMemo, and the result is the stored entity mapped
     * back rather than the argument.
     */
    override fun insertMemo(memo: Memo): Memo =
            memoPersistence.updateMemo(memo.toMemoEntity()).toMemo().also {
                changes.onNext(Unit)
            }

    override fun updateMemo(memo: Memo) {
        memoPersistence.saveMemo(memo.toMemoEntity())
        changes.onNext(Unit)
    }

    override fun getChanges() = changes

    /**
     * Adding uses replaceItem and returns the stored item mapped back to a MemoItem.
     */
    override fun addMemoItem(idMemo: String, memoItem: MemoItem) =
            memoPersistence.replaceItem(idMemo, memoItem.toMemoItemEntity()).toMemoItem().also {
                changes.onNext(Unit)
            }

    override fun updateMemoItem(idMemo: String, memoItem: MemoItem) {
        memoPersistence.upsertItem(idMemo, memoItem.toMemoItemEntity())
        changes.onNext(Unit)
    }

    override fun deleteMemoItem(idMemo: String, idMemoItem: String) =
            memoPersistence.removeItem(idMemo, idMemoItem).also {
                changes.onNext(Unit)
            }
}
