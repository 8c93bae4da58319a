/*
 * Wraps a single BatchFileStore so it travels as one object.
 */
package app.capture

internal class BatchWriterHolder(val batchWriterReader: BatchFileStore)
