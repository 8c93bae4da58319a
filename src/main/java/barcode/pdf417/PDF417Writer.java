/*
 * Renders text as a PDF417 symbol in a BitMatrix. encode checks the format and reads optional
 * hints into the PDF417 encoder and local settings. encodeMatrix then builds the symbol, rotates
 * it to match the requested orientation and picks the largest whole scale that fits the requested
 * size. buildMatrix adds the margin and copies the set modules into the bit matrix.
 */
package barcode.pdf417;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class PDF417Writer implements Writer {

  private static final int DEFAULT_ERROR_CORRECTION_LEVEL = 2;

  /**
   * default white space (margin) around the code
   */
  private static final int  WHITE_SPACE = 30;

  public PDF417Writer() {
    //do nothing
  }

  private static BitMatrix buildMatrix(byte[][] barcodeMatrix, int margin) {
    int width = barcodeMatrix[0].length + 2 * margin;
    int height = barcodeMatrix.length + 2 * margin;
    BitMatrix matrix = new BitMatrix(width, height);
    matrix.clear();
    // Rows are written from the bottom up, so the symbol is flipped vertically. With margin 30 and
    // 10 rows, height is 70, row 0 lands at y = 39 and row 9 at y = 30.
    for (int y = height - margin - 1, barcodeY = 0; barcodeY < barcodeMatrix.length; y--, barcodeY++) {
      byte[] barcodeRow = barcodeMatrix[barcodeY];
      for (int x = 0; x < barcodeMatrix[0].length; x++) {
        // Only modules whose byte is exactly 1 are set; every other cell stays clear.
        if (barcodeRow[x] == 1) {
          matrix.set(x + margin, y);
        }
      }
    }
    return matrix;
  }

  /**
   * Encode barcode matrix.
   */
  private static BitMatrix encodeMatrix(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin, boolean autoECI) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel, autoECI);
    // A first pass at scale 1 across and 4 down, used only to test orientation and to work out the
    // fitting scale.
    byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(1,4);
    boolean rotated = false;
    // Rotates when the requested box is portrait (height > width) but the matrix is not taller
    // than wide, or the reverse. For example, width 100 and height 300 against a matrix 200 wide
    // and 40 tall triggers rotation. A square box beside a wider matrix does not.
    if ((height > width) != (scaledMatrix[0].length < scaledMatrix.length)) {
      scaledMatrix = rotateMatrix(scaledMatrix);
      rotated = true;
    }

    // Integer division gives the largest whole scale that fits both axes. Width 400 against 150
    // columns gives 2 and height 200 against 60 rows gives 3, so scale is 2 and the symbol is
    // rebuilt at 2 across by 8 down. The margin is added on top of this size.
    int scale = Math.min(width / scaledMatrix[0].length, height / scaledMatrix.length);
    if (scale > 1) {
      // Rebuilt from the encoder rather than by enlarging the first matrix, which keeps the 1:4
      // module aspect. It is rotated again if the first pass was.
      byte[][] scaledMatrix2 = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix2 = rotateMatrix(scaledMatrix2);
      }
      return buildMatrix(scaledMatrix2, margin);
    }
    return buildMatrix(scaledMatrix, margin);
  }

  private static byte[][] rotateMatrix(byte[][] matrix) {
    // Cell [ii][jj] moves to [jj][rows - ii - 1], a quarter turn clockwise. A 2 by 3 input becomes
    // 3 by 2, with [0][0] ending at [0][1].
    byte[][] rotatedMatrix = new byte[matrix[0].length][matrix.length];

    for (int ii = 0; ii < matrix.length; ii++) {
      byte[] row = matrix[ii];
      int rowLength = row.length;
      for (int jj = 0; jj < rowLength; jj++) {
        rotatedMatrix[jj][matrix.length - ii - 1] = matrix[ii][jj];
      }
    }

    return rotatedMatrix;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int margin = WHITE_SPACE;
    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION_LEVEL;
    boolean autoECI = false;

    // Each hint is read through its toString. Booleans are true only for "true", ignoring case.
    // Integer.parseInt throws NumberFormatException on a non-numeric margin or level, and
    // Compaction.valueOf or Charset.forName throw on unknown names. The dimensions hint must
    // already be a Dimensions object.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMinCols(),
                              dimensions.getMaxCols(),
                              dimensions.getMinRows(),
                              dimensions.getMaxRows());
      }

      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }

      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(encoding);
      }

      if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI)) {
        autoECI = Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_AUTO_ECI).toString());
      }
    }

    return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);
  }

}
