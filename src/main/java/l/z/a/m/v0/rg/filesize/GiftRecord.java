/*
 * Data for one failed gift download: the file name and gift name that GiftRecordStore matches when
 * clearing records.
 */
package l.z.a.m.v0.rg.filesize;

public class GiftRecord {

    //需要保存fileName及giftName，清除的时候会比较fileName及giftName
    public String fileName;
    public String giftName;

    public GiftRecord() {

    }

    public GiftRecord(String fileName, String giftName) {
        this.fileName = fileName;
        this.giftName = giftName;
    }
}
