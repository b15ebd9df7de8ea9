/*
 * Computes simple moving averages of a double series for several periods at once and keeps one
 * DataPoint row per input in a list that it reuses. computeAverages rebuilds all rows from an
 * array. appendValue adds a row or overwrites the last one, then recomputes only that row from the
 * stored inputs. getMinMax scans a range of rows for the span of their averages. setPeriods must
 * be called before any of these, and a row keeps NaN for any period that has too few earlier
 * inputs.
 */
package fcl.garnetec.indicator;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;

public class MultiPeriodAverage extends Object {
    private int[] periods;
    private ArrayList<DataPoint> rows = new ArrayList<DataPoint>();

    /**
     * Clears and refills the shared rows list and returns that same list, so a list returned
     * earlier changes too.
     */
    public ArrayList<DataPoint> computeAverages(double[] source) {
        rows.clear();

        for(int index = 0; index < source.length; index++) {
            DataPoint row = new DataPoint();
            row.input = source[index];
            row.values = new double[periods.length];
            row.yPositions = new float[periods.length];
            Arrays.fill(row.values, Double.NaN);
            rows.add(row);
        }

        for(int period_index = 0; period_index < periods.length; period_index++){
            // A period of 0 is skipped, and its column stays NaN.
            if(periods[period_index] == 0) continue;
            // Starts at period-1, the first row with a full window; e.g. period 3 over 5 inputs
            // fills rows 2, 3 and 4, with row 2 = (s0+s1+s2)/3.
            for(int i = periods[period_index]-1; i < source.length; i++){
                DataPoint row = rows.get(i);
                double sum = 0;
                for(int k=0; k < periods[period_index]; k++)
                    sum += source[i-k];
                row.values[period_index] = sum / (double)periods[period_index];
            }
        }

        return rows;
    }

    /**
     * newRow true appends an empty row for the value; false overwrites the input of the last row.
     * In both cases only the last row's averages are recomputed, and with newRow false and no
     * rows, rows.get(-1) throws.
     */
    public ArrayList<DataPoint> appendValue(boolean newRow, double value) {
        if(newRow) {
            DataPoint row = new DataPoint();
            row.values = new double[periods.length];
            row.yPositions = new float[periods.length];
            Arrays.fill(row.values, Double.NaN);
            rows.add(row);
        }

        int i = rows.size()-1;
        DataPoint row = rows.get(i);
        row.input = value;

        for(int period_index = 0; period_index < periods.length; period_index++){
            // Skips periods whose window would reach before the first row, which leaves NaN in
            // that column.
            if(periods[period_index] == 0 || i < periods[period_index]-1) continue;
            double sum = 0;
            for(int k=0; k < periods[period_index]; k++)
                sum += rows.get(i-k).input;

            row.values[period_index] = sum / (double)periods[period_index];
        }

        return rows;
    }

    /**
     * Both indexes are inclusive, and the Pair is (max, min) in that order; if every value in
     * range is NaN, max stays -Double.MAX_VALUE and min stays Double.MAX_VALUE.
     */
    public Pair<Double, Double> getMinMax(int startIndex, int endIndex) {
        double max = -Double.MAX_VALUE;
        double min = Double.MAX_VALUE;
        for(int i = startIndex; i <= endIndex; i++) {
            DataPoint row = rows.get(i);

            for(int period_index = 0; period_index < periods.length; period_index++){
                if(periods[period_index] == 0) continue;
                if(Double.isNaN(row.values[period_index])) continue;
                max = Math.max(max, row.values[period_index]);
                min = Math.min(min, row.values[period_index]);
            }
        }

        return new Pair<Double, Double>(max, min);
    }

    public void setPeriods(int[] periods){ this.periods = periods; }

    // Decodes a string obfuscated by XOR with two alternating keys
    public static String decodeString(String encoded) {
        char[] decoded = new char[encoded.length()];
        for(int i = encoded.length() - 1; i >= 0; i--) {
            decoded[i] = (char)(encoded.charAt(i) ^ 0x03);

            if(--i < 0) break;
            decoded[i] = (char)(encoded.charAt(i) ^ 0x10);
        }

        return new String(decoded);
    }
}
