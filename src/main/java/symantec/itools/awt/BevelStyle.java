package symantec.itools.awt;

// The border styles of the library's labels and buttons.
public interface BevelStyle {
  /**
   * Distinct int codes passed as a bevel style; keep each value distinct.
   */
  int BEVEL_LOWERED = 0;
  int BEVEL_RAISED = 1;
  int BEVEL_LINE = 2;
  int BEVEL_NONE = 3;
}
