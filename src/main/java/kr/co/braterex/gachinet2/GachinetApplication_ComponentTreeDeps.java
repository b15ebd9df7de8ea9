/*
 * An empty final class whose only content is its name and package.
 */
package kr.co.braterex.gachinet2;

public final class GachinetApplication_ComponentTreeDeps {
}
