package app.security.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Static helpers for random numbers and shuffled ranges.
 */
public class RandomUtil {
    
    private RandomUtil() {
        throw new AssertionError("You can not instantiate this class. Use its static utility methods instead");
    }

    private static final Random random = new Random();

    /**
     * Returns a random int bounded by the current nano time modulo Integer.MAX_VALUE.
     */
    public static int nextRandomInt() {
        long remainder = System.nanoTime() % Integer.MAX_VALUE;
        return random.nextInt((int) remainder);
    }
    
    /**
     * Returns a random int in [0, value), or 0 if value is not positive.
     */
    public static int nextBounded(int value) {
        return value > 0 ? nextRandomInt() % value : 0;
    }
    
    /**
     * Returns the values from {@code from} (inclusive) to {@code to} (exclusive) in random order.
     */
    public static int[] shuffledRange(int from, int to) {
        if (to <= from) {
            return new int[0]; // empty
        }
        
        List<Integer> values = new ArrayList<>();
        for(int i = from; i < to; i++) {
            values.add(i);
        }
        
        int size = values.size();
        int[] result = new int[size];
        
        for(int i = 0; i < size; i++) {
            int index = nextBounded(values.size());
            result[i] = values.get(index);
            values.remove(index);
        }
        
        return result;
    }

    /**
     * Returns 0 .. count - 1 in random order.
     */
    public static int[] shuffledIndices(int count) {
        return shuffledRange(0, count);
    }
}
