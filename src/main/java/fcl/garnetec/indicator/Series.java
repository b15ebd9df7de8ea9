/*
 * Wraps a List with index access that returns null instead of throwing when a position is out of
 * range, and adds access counted from the end. The indicators keep their inputs and outputs in it
 * and use add and setLast for incremental updates.
 */
package fcl.garnetec.indicator;

import java.util.ArrayList;
import java.util.List;

public class Series<T> {
    private List<T> items;

    /**
     * Keeps the given list itself, so changes made through either one show in both.
     */
    public Series(List<T> items_){
        items = new ArrayList<T>();
        items = items_;
    }

    public Series() {
        items = new ArrayList<T>();
    }

    public int size(){
        return items.size();
    }
    public void add(T item) { items.add(item); }
    /**
     * Offset 0 is the last item; an offset that reaches past the start gives null.
     */
    public T getFromEnd(int offset) { return getAt(items.size()-1 - offset); }
    public T getAt(int index) { return (index < 0 || items.size() <= index) ? null : items.get(index); }
    /**
     * On an empty series this passes -1 to List.set, which throws.
     */
    public void setLast(T val) {
        items.set(items.size()-1, val);
    }

    // Decodes a string obfuscated by XOR with two alternating keys
    public static String decodeString(String encoded) {
        // Backward alternating XOR, with 0x6a on the last character and 0x6d on the one before it.
        char[] decoded = new char[encoded.length()];
        for(int i = encoded.length() - 1; i >= 0; i--) {
            decoded[i] = (char)(encoded.charAt(i) ^ 0x6a);

            if(--i < 0) break;
            decoded[i] = (char)(encoded.charAt(i) ^ 0x6d);
        }

        return new String(decoded);
    }
}
