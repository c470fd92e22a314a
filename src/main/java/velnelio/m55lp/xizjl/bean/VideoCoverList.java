
/*
 * Models a video cover list answer: a top-level message beside a Data block that holds the covers,
 * an upload flag, the upload count and an upload file size.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCoverList implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    /**
     * message is read from the top level, next to data, not from inside the Data block.
     */
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public static class Data implements Serializable {
        private List<CoverList> list;
        public List<CoverList> getList() { return list; }
        public void setList(List<CoverList> list) { this.list = list; }
        private int iscanUpload;
        public int getIscanUpload() { return iscanUpload; }
        public void setIscanUpload(int iscanUpload) { this.iscanUpload = iscanUpload; }
        /**
         * uploadCount is kept as a String, not a number, while uploadFileSize is a float, so
         * fractional sizes survive.
         */
        private String uploadCount;
        public String getUploadCount() { return uploadCount; }
        public void setUploadCount(String uploadCount) { this.uploadCount = uploadCount; }
        private float uploadFileSize;
        public float getUploadFileSize() { return uploadFileSize; }
        public void setUploadFileSize(float uploadFileSize) { this.uploadFileSize = uploadFileSize; }
    }
}
