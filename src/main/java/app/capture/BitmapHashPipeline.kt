/*
 * Bundles the bitmap helpers for scaling, perceptual hashing, hash caching, frame hash pairing,
 * pixel access, color analysis, compression, view masking and border reduction into one holder.
 * Each defaults to a fresh instance, so any single one can be swapped.
 */
package app.capture

internal class BitmapHashPipeline(
    val recyclableBitmapScale: BitmapScaler = BitmapScaler(),
    val perceptualHashGenerator: PerceptualHashGenerator = PerceptualHashGenerator(),
    val bitmapHashCache: BitmapHashCache = BitmapHashCache(),
    val bitmapChangeDetector: FrameHashPair = FrameHashPair(),
    val bitmapPixelFactory: BitmapPixels.Factory = BitmapPixels.Factory(),
    val bitmapColorAnalyzer: BitmapColorAnalyzer = BitmapColorAnalyzer(),
    val bitmapCompressor: BitmapCompressor = BitmapCompressor(),
    val viewMasker: ViewMasker = ViewMasker(),
    val reduceBorderBetweenViews: ViewBorderReducer = ViewBorderReducer()
)
