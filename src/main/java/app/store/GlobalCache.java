/*
 * Holds five public static collections, three String-keyed maps and two String lists, which any
 * code in the process reads and changes directly.
 */
package app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalCache {
    public static Map<String, Integer> intCache = new HashMap<>();
    public static List<String> stringList = new ArrayList<>();
    public static Map<String, String> stringCache = new HashMap<>();
    public static Map<String, Integer> counterMap = new HashMap<>();
    public static List<String> stringHistory = new ArrayList<>();
}
