package kr.co.braterex.gachinet2.presentations.intro;

/**
 * Implemented by the generated component, which calls this to fill IntroActivity's injected
 * fields.
 */
public interface IntroActivity_GeneratedInjector {
  /**
   * Injects the dependencies of {@link kr.co.braterex.gachinet2.presentations.intro.IntroActivity}.
   */
  void injectIntroActivity(IntroActivity introActivity);
}
