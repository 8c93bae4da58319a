/*
 * Shows CartProductItem rows in a RecyclerView, giving each row to its BarrierLayoutBinding
 * through setCartItem. The adapter keeps its own list, which callers change through addProducts
 * and clearProducts.
 */
package app.cart2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BarrierLayoutBinding
import app.viewholder.BindingViewHolder

class ProductAdapter(products: List<CartProductItem>) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Copies the constructor list, so later changes to the caller's list have no effect here.
     */
    private val products = ArrayList(products)

    /**
     * Neither this nor clearProducts notifies the RecyclerView, so the caller must call a notify
     * method afterwards for the change to appear.
     */
    fun addProducts(products: List<CartProductItem>) {
        this.products.addAll(products)
    }

    fun clearProducts() {
        products.clear()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) =
        holder.bind(products[position])


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        BarrierLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount() = products.size

    inner class ProductViewHolder(
        binding: BarrierLayoutBinding
    ) : BindingViewHolder<BarrierLayoutBinding, CartProductItem>(binding) {

        override fun bind(item: CartProductItem) {
            binding.setCartItem(item)
        }
    }
}
