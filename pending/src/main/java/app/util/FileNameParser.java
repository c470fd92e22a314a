package app.util;

import l.h.a.u.c_2;

public class FileNameParser implements c_2 {

    @Override
    public String a(String s) {
        LogUtil.e("---------");
        // The path must contain a "." after its last "/", or the end index falls before the start
        // and substring throws. For example, "a/b/c.svga" gives "c".
        return s.substring(s.lastIndexOf("/") + 1, s.lastIndexOf("."));//此处获取的是文件名（不带后缀）
    }
}
