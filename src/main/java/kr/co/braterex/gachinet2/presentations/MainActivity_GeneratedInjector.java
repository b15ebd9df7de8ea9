/*
 * Declares one hook that fills in a MainActivity's dependencies.
 */
package kr.co.braterex.gachinet2.presentations;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
