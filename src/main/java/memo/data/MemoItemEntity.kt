/*
 * Memo item whose selection, quantity and update time can change in place; equals, hashCode and
 * toString all cover the same six fields.
 */
package memo.data

import com.tortevio.core.IsoLocalDateTime
import java.util.Date

class MemoItemEntity(
    val id: String,
    val nameProduct: String?,
    var isSelected: Boolean,
    var quantity: Long,
    @IsoLocalDateTime val created: Date = Date(),
    @IsoLocalDateTime var updated: Date = Date(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoItemEntity) return false

        // Items with the same id still differ if any other field differs, including either
        // timestamp.
        if (this.id != other.id) return false
        if (this.nameProduct != other.nameProduct) return false
        if (this.isSelected != other.isSelected) return false
        if (this.quantity != other.quantity) return false
        if (this.created != other.created) return false
        if (this.updated != other.updated) return false

        return true
    }

    /**
     * Multiplies by 31 at each step, and a null name counts as 0. Changing a var field changes the
     * hash of an item already held in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (nameProduct?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + updated.hashCode()
        return result
    }

    override fun toString(): String = "MemoItemEntity(id=$id, nameProduct=$nameProduct, isSelected=$isSelected, quantity=$quantity, created=$created, updated=$updated)"
}
