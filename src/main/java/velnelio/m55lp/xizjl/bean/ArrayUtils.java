package velnelio.m55lp.xizjl.bean;

import java.util.Collection;

/** Small collection helpers. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
