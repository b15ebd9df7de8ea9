/*
 * Seven non-final int fields, each 0x7f020000 plus the number in its name; for example,
 * typeOffset6 is 0x7f020006.
 */
package app.resources;

public final class DrawableResources {
  public static int typeOffset1 = 0x7f020001;
  public static int typeOffset6 = 0x7f020006;
  public static int typeOffset0 = 0x7f020000;
  public static int typeOffset3 = 0x7f020003;
  public static int typeOffset2 = 0x7f020002;
  public static int typeOffset4 = 0x7f020004;
  public static int typeOffset5 = 0x7f020005;
}
