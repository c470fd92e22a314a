/*
 * Names cached files after the last URL path segment without its extension, so "…/clip.mp4"
 * becomes "clip".
 */
package app.util;

import com.danikula.videocache.file.FileNameGenerator;

public class FileNameParser implements FileNameGenerator {

    @Override
    public String generate(String s) {
        LogUtil.e("---------");
        return s.substring(s.lastIndexOf("/") + 1, s.lastIndexOf("."));//此处获取的是文件名（不带后缀）
    }
}
