/*
 * Holds one process-wide static int counter, count, which starts at zero.
 */
package app.util;

public class CaptureCounter {

    public static int count = 0;

}
