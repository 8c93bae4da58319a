package com.tortevio.android.memo.add.model

import memo.data.MemoEntity
import memo.data.MemoItemEntity
import java.util.UUID

/**
 * A memo (shopping list) as the screens see it; a new memo gets a fresh random id.
 */
data class Memo(
    val id: String = UUID.randomUUID().toString(),
    val name: String?,
    val items: List<MemoItem>? = emptyList()
)

/**
 * One line of a memo; a new item gets a fresh random id and a quantity of 1.
 */
data class MemoItem(
    val id: String? = UUID.randomUUID().toString(),
    val name: String?,
    val isSelected: Boolean = false,
    val quantity: Long = 1
)

fun MemoEntity.toMemo() = Memo(id, name, items.map { it.toMemoItem() })

fun List<MemoEntity>.toListMemo() = map { it.toMemo() }

fun Memo.toMemoEntity() = MemoEntity(id, name, items.orEmpty().map { it.toMemoItemEntity() })

fun MemoItemEntity.toMemoItem() = MemoItem(id, nameProduct, isSelected, quantity)

fun MemoItem.toMemoItemEntity() = MemoItemEntity(id ?: UUID.randomUUID().toString(), nameProduct = name, isSelected = isSelected, quantity = quantity)
