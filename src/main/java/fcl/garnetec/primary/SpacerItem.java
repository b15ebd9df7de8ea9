/*
 * Empty package-private class with no fields or methods.
 */
package fcl.garnetec.primary;

class SpacerItem {
}
