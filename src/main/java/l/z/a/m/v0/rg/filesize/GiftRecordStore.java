/*
 * Keeps the list of failed gift downloads as a single string in AppConfig's svg download status.
 * Each record is "fileName#giftName", and records are joined by "&". addRecord appends,
 * removeRecord rebuilds the string without the match, and loadRecords parses it back into
 * GiftRecord objects.
 */
package l.z.a.m.v0.rg.filesize;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;

public class GiftRecordStore {

    /**
     * 移除一条下载记录，下载成功后会移除
     *
     * @param context
     * @param giftName
     */
    public static void removeRecord(Context context, String giftName, String fileName) {

        // Empty names are never stored by addRecord, so there is nothing to remove.
        if (TextUtils.isEmpty(giftName) || TextUtils.isEmpty(fileName)) {
            return;
        }

        String giftInfo = fileName + "#" + giftName;

        String oldGiftInfo = AppConfig.getInstance().getSvgDownloadStatus();
        // Quick substring test; the exact match is checked per record below.
        if (!oldGiftInfo.contains(giftInfo)) {
            return;
        }
        String[] oldRecordArr = oldGiftInfo.split("&");
        StringBuffer stringBuffer = new StringBuffer("");

        // Each kept record gets a leading "&": "a#x&b#y" minus "a#x" becomes "&b#y", and
        // loadRecords skips its empty first piece.
        for (int i = 0; i < oldRecordArr.length; i++) {
            if (!oldRecordArr[i].equals(giftInfo)) {
                stringBuffer.append("&");
                stringBuffer.append(oldRecordArr[i]);
            }
        }

        AppConfig.getInstance().setSvgDownloadStatus(stringBuffer.toString());
    }


    /**
     * 加载所有的下载记录
     *
     * @param context
     * @return
     */
    public static List<GiftRecord> loadRecords(Context context) {


        String oldGiftInfo = AppConfig.getInstance().getSvgDownloadStatus();
        // No stored records returns null rather than an empty list, so callers must check.
        if (TextUtils.isEmpty(oldGiftInfo)) {
            return null;
        }

        String[] oldRecordArr = oldGiftInfo.split("&");
        List<GiftRecord> list = new ArrayList<>();
        for (int i = 0; i < oldRecordArr.length; i++) {
            String info = oldRecordArr[i];
            String[] fileInfo = info.split("#");
            // Pieces without a "#" are skipped; any parts after a second "#" are dropped.
            if (fileInfo == null || fileInfo.length <= 1) {
                continue;
            }
            list.add(new GiftRecord(fileInfo[0], fileInfo[1]));
        }
        return list;

    }

    /**
     * 新增一条下载记录，如果不存在才新增
     *
     * @param context
     * @param giftName
     */
    public static void addRecord(Context context, String giftName, String fileName) {

        if (TextUtils.isEmpty(giftName) || TextUtils.isEmpty(fileName)) {
            return;
        }

        String giftInfo = fileName + "#" + giftName;
        String oldGiftInfo = AppConfig.getInstance().getSvgDownloadStatus();
        // Wrapping both sides in "&" makes the match cover a whole record, so "a#x" is not taken
        // for part of "aa#x".
        if (("&" + oldGiftInfo + "&").contains("&" + giftInfo + "&")) {
            return;
        }

        // On an empty store the first record becomes "&a#x"; loadRecords ignores the empty leading
        // piece.
        StringBuffer stringBuffer = new StringBuffer(oldGiftInfo).append("&").append(fileName + "#" + giftName);
        AppConfig.getInstance().setSvgDownloadStatus(stringBuffer.toString());

    }
}
