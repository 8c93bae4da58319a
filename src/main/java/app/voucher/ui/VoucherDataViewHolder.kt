package app.voucher.ui

import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import app.voucher.databinding.VoucherItemBinding
import com.tortevio.voucher.model.data.VoucherUi

/**
 * Binds one voucher row, decoding the item's image bytes on every bind when present.
 */
class VoucherDataViewHolder(private val binding: VoucherItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: VoucherUi.Data) {
        binding.item = item
        binding.copyButton
        binding.detailButton
        // Items without image data get a cleared image. Bytes that fail to decode give a null bitmap, which
        // clears the image.
        item.imageBinding?.let { image ->
            val bitmap = BitmapFactory.decodeByteArray(image.image, 0, image.image.size)
            binding.voucherImage.setImageBitmap(bitmap)
        } ?: binding.voucherImage.setImageBitmap(null)
    }
}
