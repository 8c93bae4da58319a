/*
 * Once a file is ready, emits an action asking the screen to open it externally as a PDF.
 */
package com.tortevio.online.plp

import io.reactivex.rxjava3.functions.Consumer
import java.io.File

internal class FileReadyConsumer(private val model: PLPViewModel) : Consumer<File> {

    override fun accept(file: File) {
        model.actions.onNext(PlpAction.OpenExternal.PdfFile(file))
    }

}
