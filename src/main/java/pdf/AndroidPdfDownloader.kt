/*
 * Writes PDFs to external storage, either by saving a fetched response body as-is or by drawing
 * downloaded images onto one page each. The privateFile flag picks the target folder in both
 * paths: the app-specific "pdf" folder when true, the public Downloads folder when false. Results
 * come back as RxJava Maybe values.
 */
package pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.os.StrictMode
import app.network4.ApiService
import app.util.emptyIfNull
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.reactivex.rxjava3.core.Maybe
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

class AndroidPdfDownloader(private val appContext: Context, private val pdfService: ApiService) : PdfDownloader {

    private fun writeBodyToFile(body: ResponseBody, filename: String, privateFile: Boolean): File? {
        // Replaces the process-wide VM policy with one that has no checks enabled before touching
        // the file.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The filename is used exactly as given here, with no ".pdf" suffix added.
        val pdfFile = if (privateFile) File(appContext.getExternalFilesDir("pdf").toString() + File.separator + filename) else File(downloadsFolder.absolutePath + File.separator + filename)

        // Any existing file is removed first, and a failed delete is ignored.
        runCatching {
            pdfFile.delete()
        }

        // Any failure while copying yields null instead of throwing. The copy uses a 4096-byte
        // buffer.
        return runCatching {
            body.byteStream().use { inputStream ->
                pdfFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream, 4096)
                }
            }
            pdfFile
        }.getOrNull()
    }

    @Throws(IOException::class)
    override fun downloadImagesAsPdf(imagesUrl: List<String>, filename: String, privateFile: Boolean): Maybe<File> {
        val downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The suffix is stripped and then re-added, so both "a" and "a.pdf" give "a.pdf".
        val pdfFile = File((if (privateFile) appContext.getExternalFilesDir("pdf").toString() else downloadsFolder.absolutePath) + "/" + filename.removeSuffix(".pdf") + ".pdf")
        // An existing file is returned as-is, and the image list is not fetched.
        if (pdfFile.exists()) return Maybe.just(pdfFile)

        val document = PdfDocument()

        imagesUrl.forEachIndexed { index, url ->
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, index + 1).create()
            val page = document.startPage(pageInfo)

            try {
                val src = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection).inputStream.use { BitmapFactory.decodeStream(it) }
                // The image is stretched to fill the whole page. For example, a 1190x842 image is
                // scaled by 0.5 horizontally and 1.0 vertically.
                val scaledImage = scaleBitmap(src, page.info.pageWidth, page.info.pageHeight)
                val canvas = page.canvas
                canvas.drawBitmap(scaledImage, 0f, 0f, null as Paint?)
            } catch (e: IOException) {
                throw e
            } finally {
                // The page is always finished, because the next startPage needs the previous page
                // closed.
                document.finishPage(page)
            }
        }

        runCatching {
            pdfFile.delete()
        }

        try {
            FileOutputStream(pdfFile.absolutePath).use { document.writeTo(it) }
        } finally {
            // The document is closed even if writing fails.
            document.close()
        }

        return Maybe.just(pdfFile)
    }

    override fun downloadFile(url: String, filename: String, headers: Map<String, String>, privateFile: Boolean): Maybe<File> {
        // A null from writeBodyToFile is passed through emptyIfNull, so a failed write leads to an
        // empty Maybe.
        return pdfService.fetch(url, headers).flatMapMaybe { writeBodyToFile(it, filename, privateFile).emptyIfNull() }
    }

    /** Resize Image */
    fun scaleBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
        // The source bitmap is recycled, so callers must not use bm afterwards.
        bm.recycle()
        return resizedBitmap
    }
}
