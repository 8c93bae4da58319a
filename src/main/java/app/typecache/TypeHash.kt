/*
 * Folds a descriptor's serial name, the content hash of its type parameters, and its elements'
 * serial names and kinds into one Int, using the multiply-by-31 pattern at each step.
 */
package app.typecache

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

internal fun SerialDescriptor.typeHash(typeParams: Array<SerialDescriptor>): Int {
  var result1 = 1
  for (it in elementDescriptors) {
    result1 = 31 * result1 + it.serialName.hashCode()
  }
  var result2 = 1
  for (it in elementDescriptors) {
    result2 = 31 * result2 + it.kind.hashCode()
  }
  return ((31 * serialName.hashCode() + typeParams.contentHashCode()) * 31 + result1) * 31 + result2
}
