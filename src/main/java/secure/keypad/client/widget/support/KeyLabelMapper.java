package secure.keypad.client.widget.support;

/** Spoken labels of the keypad for accessibility, in digits or in Korean numerals. */
public final class KeyLabelMapper {

    private static final String[] KOREAN = {"영", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구"};

    private KeyLabelMapper() {
    }

    /** Label of the key in position {@code index}; the keys are shuffled, so it names the position, not the digit. */
    public static String describeIndex(int index, boolean korean) {
        return (korean ? describeKey(Integer.toString(index + 1), true) : Integer.toString(index + 1)) + "번";
    }

    /** Label of an entered key: its digits read one by one in Korean when asked, else the text itself. */
    public static String describeKey(String key, boolean korean) {
        if (!korean) {
            return key;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : key.toCharArray()) {
            sb.append(Character.isDigit(c) ? KOREAN[c - '0'] : String.valueOf(c));
        }
        return sb.toString();
    }
}
