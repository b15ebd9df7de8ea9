/*
 * Empty class with only a package-private constructor and no state.
 */
package garnetec.additional;

class ChartSpacer {
    ChartSpacer() {
    }
}
