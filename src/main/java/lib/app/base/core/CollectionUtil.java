package lib.app.base.core;

import java.util.Collection;
import java.util.List;

import velnelio.m55lp.xizjl.bean.AnchorInfo;

/** Small list checks of the hall adapters. */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when a row of the given type stands in the list before item (item itself not counted).
     * An item that is not in the list is checked against the whole list.
     */
    public static boolean hasTypeBefore(List<AnchorInfo> list, int type, AnchorInfo item) {
        if (list == null) {
            return false;
        }
        int end = list.indexOf(item);
        if (end < 0) {
            end = list.size();
        }
        for (int i = 0; i < end; i++) {
            AnchorInfo info = list.get(i);
            if (info != null && info.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
