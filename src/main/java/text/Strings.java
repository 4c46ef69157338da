package text;

public final class Strings {

    /** What follows the last ch in text, or fallback when text has no ch. */
    public static String afterLast(String text, char ch, String fallback) {
        int index = text.lastIndexOf(ch);
        return index < 0 ? fallback : text.substring(index + 1);
    }
}
