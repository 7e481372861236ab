package secure.keypad.client.widget.layout;

import app.security.util.RandomUtil;

/**
 * Insertion positions for the blank keys of a keypad row of {@code total} cells: {@code count}
 * positions in [0, total), at random when {@code random} is set, else from the end of the row.
 */
public class PositionSequence {

    private final int[] positions;
    private int next;

    public PositionSequence(int total, int count, boolean random) {
        int n = Math.max(0, Math.min(count, total));
        positions = new int[n];
        int[] order = random ? RandomUtil.shuffledIndices(total) : null;
        for (int i = 0; i < n; i++) {
            positions[i] = random ? order[i] : total - n + i;
        }
    }

    /** The next position; after the last one, the start of the row. */
    public int next() {
        return next < positions.length ? positions[next++] : 0;
    }
}
