/*
 * Holds static helpers only, with instances blocked; shuffleArray draws from one shared Random and
 * leaves empty or one-element arrays unchanged.
 */
package util;

import java.util.Random;

public final class StringUtils {
    private static final Random RANDOM = new Random();

    private StringUtils() {
    }

    /**
     * Shuffles the array in place (Fisher-Yates), each order equally likely.
     */
    public static void shuffleArray(int[] array) {
        for (int i = array.length - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            int swap = array[i];
            array[i] = array[j];
            array[j] = swap;
        }
    }
}
