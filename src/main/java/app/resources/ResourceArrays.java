/*
 * pendingSlot starts at Java's default 0, and animIds holds AnimResources.typeOffset0's value.
 */
package app.resources;

public final class ResourceArrays {
  public static int pendingSlot;
  public static int[] animIds = {
    0x7f010000,
  };
}
