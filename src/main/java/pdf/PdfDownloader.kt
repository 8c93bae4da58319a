/*
 * Defines how images or remote files become local PDF files, delivered as Maybe.
 */
package pdf

import io.reactivex.rxjava3.core.Maybe
import java.io.File
import java.io.IOException

interface PdfDownloader {
    @Throws(IOException::class)
    fun downloadImagesAsPdf(imagesUrl: List<String>, filename: String, privateFile: Boolean): Maybe<File>
    /**
     * Files default to private storage with no extra headers.
     */
    fun downloadFile(url: String, filename: String, headers: Map<String, String> = emptyMap(), privateFile: Boolean = true): Maybe<File>
}
