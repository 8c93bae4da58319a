/*
 * Mutable holder for the extra information a PDF417 symbol can carry: segment index and count,
 * file id, sender, addressee, file name, size, checksum and timestamp. All fields are filled
 * through setters; only the file id and the last-segment flag have getters here.
 */
package barcode.pdf417;

/**
 * Extra metadata attached to a decoded PDF417 result.
 */
public final class PDF417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private boolean lastSegment;
  private int segmentCount;
  private String sender;
  private String addressee;
  private String fileName;
  private long fileSize;
  private long checksum;
  private int[] optionalData;
  private int timestamp;

  public PDF417ResultMetadata() {
    // -1 marks segment count, file size, checksum and timestamp as unset, distinct from a real 0.
    // segmentIndex keeps the default 0, lastSegment stays false and the string fields stay null.
    segmentCount = -1;
    fileSize = -1;
    checksum = -1;
    timestamp = -1;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  /**
   * See GENERAL INFORMATION file ID
   */
  public String getFileId() {
    return fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
    this.optionalData = optionalData;
  }

  /**
   * 
   * @return true if it is the last segment
   */
  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setChecksum(long checksum) {
    this.checksum = checksum;
  }

  public void setTimestamp(int timestamp) {
    this.timestamp = timestamp;
  }

}
