// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.ListUtil: a list as comma-separated text.
package com.tencent.qcloud.tim.uikit.utils;

import java.util.List;

public class ListUtil {
    public static String getListToString(List<?> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
