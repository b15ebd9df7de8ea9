/*
 * Declares one inject method for GachinetApplication, which SingletonC in
 * GachinetApplication_HiltComponents implements.
 */
package kr.co.braterex.gachinet2;

public interface GachinetApplication_GeneratedInjector {
  void injectGachinetApplication(GachinetApplication unused);
}
