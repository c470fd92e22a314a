package app.util;

/** Numbers the server sends as text. */
public class NumberUtils {
    /** The level of a family member type ("1" … "6"); 0 when the type is missing or not a number. */
    public static int getMemberTypeLevel(String mtype) {
        if (mtype == null) return 0;
        try {
            return Integer.parseInt(mtype.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
