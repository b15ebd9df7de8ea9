/*
 * Gives each name a distinct int constant, counting up from 0 with no gaps.
 */
package kr.co.braterex.twice;

public class BR {
  /**
   * Zero is taken by _all, so the named entries start at 1.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int dialog = 2;

  public static final int fragment = 3;

  public static final int isFullSensor = 4;

  public static final int isPlaying = 5;

  public static final int isUnblock = 6;

  public static final int item = 7;

  public static final int liveItem = 8;

  public static final int presenter = 9;

  public static final int subTitle = 10;

  public static final int title = 11;

  public static final int value = 12;

  public static final int viewModel = 13;

  public static final int visible = 14;
}
