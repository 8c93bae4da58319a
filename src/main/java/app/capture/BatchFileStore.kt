/*
 * Saves each batch as a file in one replay folder, then reads and deletes it by its numeric id.
 * The file names built in storeBatch put the store time in the high bits and a counter in the low
 * bits, so listBatchFiles returns ids sorted by store time. enforceSizeLimit removes the whole
 * folder once it grows too large. storeBatch creates the folder again before every write, so
 * storing still works after a wipe.
 */
package app.capture

import collections.CollectionUtils
import app.capture.Logger
import storage.StorageUtil
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Persists captured [StoredBatch]es to a replay folder under the app files location, enforcing a
 * bounded storage size. File names start with the store time, so the sorted listing is oldest
 * first.
 */
class BatchFileStore @JvmOverloads constructor(
    appFilesLocation: String,
    val storageUtil: StorageUtil = StorageUtil(),
    val maxStorageBytes: Long = (20 * 1024 * 1024).toLong()
) {
    val logger: Logger = Logger("BatchWriterReader")
    val folderPath = appFilesLocation + File.separator + "cs" + File.separator + "replay"
    val fileCounter = AtomicInteger(0)

    fun enforceSizeLimit() {
        val size = storageUtil.sizeOf(folderPath)
        logger.debug("current size of path " + folderPath + " is " + size + " bytes")
        // Deletes only when the size is strictly above the limit, and then removes every stored
        // batch at once, not just the oldest.
        if (maxStorageBytes < size) {
            logger.debug(
                "space used on path " + folderPath + " has reached " + size + " bytes. it will be deleted"
            )
            storageUtil.delete(File(folderPath))
        }
    }

    fun deleteFile(fileId: Long) {
        val path = folderPath + File.separator + fileId
        logger.debug("deleting file on path: " + path)
        val deleted = storageUtil.deleteFile(path)
        // A failed delete is only logged, and the caller gets no error.
        if (deleted.not()) {
            logger.errorFormat("failed to delete file for, file " + fileId + " in path " + path)
        }
    }

    fun storeBatch(storedBatch: StoredBatch) {
        // Example: at time 1000 ms with counter value 3, the name is 1000 * 524288 + 3 =
        // 524288003. Stores made in the same millisecond get distinct names until the counter
        // wraps modulo 2^19.
        val timeBits = System.currentTimeMillis() shl 19
        val fileName = fileCounter.incrementAndGet().toLong() % (1L shl 19) + timeBits
        val absolutePath = folderPath + File.separator + fileName
        logger.debug("Storing file to path: " + absolutePath)
        storageUtil.createDirectory(folderPath)
        storageUtil.writeBytes(absolutePath, storedBatch.bytes, true)
    }

    fun retrieveBatch(fileId: Long): StoredBatch {
        logger.debug("Retrieving file content for id " + fileId)
        val absolutePath = folderPath + File.separator + fileId
        val bytes = storageUtil.readBytes(absolutePath)
        return StoredBatch.fromBytes(bytes)
    }

    fun listBatchFiles(): ArrayList<Long> {
        val array = ArrayList<Long>()
        val files = storageUtil.list(folderPath)
        // An unreadable or missing folder counts as empty.
        if (files == null) {
            logger.warnFormat("error while listing folder, returning an empty array.")
            return array
        }
        for (f in files) {
            try {
                array.add(f.toLong())
            } catch (e: NumberFormatException) {
                logger.errorFormatWithThrowable(e, "Failed to parse the file name " + f + " to Long")
            }
        }
        CollectionUtils.sort(array)
        return array
    }
}
