/*
 * Thirteen non-final int fields, idOffset0 through idOffset12, listed out of order; each is
 * 0x7f080000 plus the number in its name, so idOffset12 is 0x7f08000c. Because they are not final,
 * callers read them at run time rather than inlining them.
 */
package app.resources;

public final class IdResources {
  public static int idOffset9 = 0x7f080009;
  public static int idOffset12 = 0x7f08000c;
  public static int idOffset2 = 0x7f080002;
  public static int idOffset8 = 0x7f080008;
  public static int idOffset10 = 0x7f08000a;
  public static int idOffset4 = 0x7f080004;
  public static int idOffset6 = 0x7f080006;
  public static int idOffset3 = 0x7f080003;
  public static int idOffset7 = 0x7f080007;
  public static int idOffset5 = 0x7f080005;
  public static int idOffset1 = 0x7f080001;
  public static int idOffset0 = 0x7f080000;
  public static int idOffset11 = 0x7f08000b;
}
