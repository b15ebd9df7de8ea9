/*
 * Holds one candle's value info together with its x position and the y positions of its high and
 * low.
 */
package fcl.garnetec.tool;

import fcl.garnetec.ValueInfo;

class CandleMarker {
    ValueInfo valueInfo;
    float candleX;
    float highY;
    float lowY;
}
