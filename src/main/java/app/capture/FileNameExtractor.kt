/*
 * Maps a File to its name, dropping any parent directory path.
 */
package app.capture

import java.io.File

internal object FileNameExtractor : (File) -> String {
	override fun invoke(file: File): String = file.name
}
