/*
 * Finds PDF417 symbols in a binary image and turns them into zxing Results. decodeInternal runs
 * the detector. For each set of points it finds, it passes the detector's bit matrix, four of the
 * points and a codeword width range to the scanning decoder. Each decoded symbol becomes a Result
 * carrying its error-correction level, symbology identifier and any extra PDF417 metadata. The
 * public decode methods ask for a single symbol and return the first Result. The reader keeps no
 * state between calls.
 */
package barcode.pdf417;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.PDF417ResultMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class PDF417Reader implements Reader {

  private static final Result[] EMPTY_RESULT_ARRAY = new Result[0];

  private static Result[] decodeInternal(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<>();
    // The multiple flag tells the detector whether to collect more than one symbol; decode always
    // passes false.
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points: detectorResult.getPoints()) {
      // Indexes 4 to 7 go to the decoder as its top-left, bottom-left, top-right and bottom-right
      // points. Indexes 0 to 3 are used only, paired with those, to estimate codeword widths.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
                                                                 points[4],
                                                                 points[5],
                                                                 points[6],
                                                                 points[7],
                                                                 minCodewordWidth(points),
                                                                 maxCodewordWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      // The identifier is "]L" followed by the decoder's symbology modifier.
      result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
      results.add(result);
    }
    return results.toArray(EMPTY_RESULT_ARRAY);
  }

  // Stop pattern distances are scaled by 17/18 (codeword modules / stop pattern modules)
  private static int maxCodewordWidth(ResultPoint[] p) {
    // Multiplication runs before integer division: a gap of 36 becomes 36 * 17 / 18 = 34, and 35
    // becomes 33. A pair with a null point counts as 0 here, so it wins the maximum only if every
    // pair is missing a point.
    return Math.max(
            Math.max(distance(p[0], p[4]), distance(p[6], p[2]) * 17 /
            18),
            Math.max(distance(p[1], p[5]), distance(p[7], p[3]) * 17 /
            18));
  }

  private static int distance(ResultPoint a, ResultPoint b) {
    // Only the horizontal gap counts, as a truncated absolute x difference; the result is 0 if
    // either point is missing.
    return a != null && b != null ? (int) Math.abs(a.getX() - b.getX()) : 0;
  }

  private static int minCodewordWidth(ResultPoint[] p) {
    return Math.min(
            Math.min(distanceOrMax(p[0], p[4]), distanceOrMax(p[6], p[2]) * 17 /
            18),
            Math.min(distanceOrMax(p[1], p[5]), distanceOrMax(p[7], p[3]) * 17 /
            18));
  }

  /**
   * Returns Integer.MAX_VALUE instead of 0 for a null point. In minCodewordWidth, an unscaled pair
   * with a missing point therefore cannot pull the minimum down to zero.
   */
  private static int distanceOrMax(ResultPoint a, ResultPoint b) {
    return a != null && b != null ? (int) Math.abs(a.getX() - b.getX()) : Integer.MAX_VALUE;
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException, ChecksumException {
    Result[] result = decodeInternal(image, hints, false);
    // When the detector found nothing, this throws the shared NotFoundException instance instead
    // of returning null.
    if (result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

}
