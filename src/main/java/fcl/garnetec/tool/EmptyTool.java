/*
 * Declares an empty package-private class with no fields or methods.
 */
package fcl.garnetec.tool;

class EmptyTool {
}
