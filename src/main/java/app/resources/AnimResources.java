/*
 * Holds one public static int that is not final, so callers read its current value at run time.
 */
package app.resources;

public final class AnimResources {
  public static int typeOffset0 = 0x7f010000;
}
