package symantec.itools.awt;

// The text alignments of the library's labels and buttons.
public interface AlignStyle {
  /**
   * Distinct int codes passed as an alignment argument; keep each value distinct.
   */
  int ALIGN_LEFT = 0;
  int ALIGN_CENTERED = 1;
  int ALIGN_RIGHT = 2;
}
