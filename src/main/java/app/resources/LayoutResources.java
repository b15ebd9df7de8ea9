/*
 * Two non-final int fields, each 0x7f030000 plus the number in its name.
 */
package app.resources;

public final class LayoutResources {
  public static int typeOffset0 = 0x7f030000;
  public static int typeOffset1 = 0x7f030001;
}
