/*
 * Four non-final int fields, each 0x7f040000 plus its name's number; for example, typeOffset3 is
 * 0x7f040003.
 */
package app.resources;

public final class MenuResources {
  public static int typeOffset1 = 0x7f040001;
  public static int typeOffset2 = 0x7f040002;
  public static int typeOffset0 = 0x7f040000;
  public static int typeOffset3 = 0x7f040003;
}
