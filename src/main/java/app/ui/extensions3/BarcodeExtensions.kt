/*
 * Renders a string as a barcode bitmap with ZXing and shows it in an ImageView. setBarcode
 * supplies the view's current width and height and the two colours, and createBarcodeBitmap turns
 * the encoded bit matrix into pixels.
 */
package app.ui.extensions3

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import theme.PriceColorRes

private fun createBarcodeBitmap(
    barcodeValue: String, @ColorInt barcodeContentColor: Int,
    @ColorInt backgroundColor: Int, widthPixels: Int, heightPixels: Int,
    barcodeFormat: BarcodeFormat
): Bitmap {
    val bitMatrix = MultiFormatWriter().encode(
        barcodeValue,
        barcodeFormat,
        widthPixels,
        heightPixels
    )
    // Sizes come from the matrix, not the requested values, so the array, stride and bitmap agree.
    // Pixels are row-major: in a matrix 3 wide, (2, 1) lands at 1*3+2 = 5.
    val pixels = IntArray(bitMatrix.width * bitMatrix.height)
    for (y in 0 until bitMatrix.height) {
        val offset = y * bitMatrix.width
        for (x in 0 until bitMatrix.width) {
            pixels[offset + x] =
                if (bitMatrix.get(x, y)) barcodeContentColor else backgroundColor
        }
    }
    val bitmap =
        Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
    return bitmap
}

fun ImageView.setBarcode(value: String, type: BarcodeFormat) {
    setImageBitmap(
        createBarcodeBitmap(
            value,
            context.getColor(PriceColorRes.barcodeColor),
            context.getColor(android.R.color.white),
            width,
            height,
            type
        )
    )
}
