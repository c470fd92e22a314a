
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class VideoCoverList implements Serializable {
    private Data data;
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public static class Data implements Serializable {
        private String list;
        public String getList() { return list; }
        public void setList(String list) { this.list = list; }
        private String uploadCount;
        public String getUploadCount() { return uploadCount; }
        public void setUploadCount(String uploadCount) { this.uploadCount = uploadCount; }
        private String uploadFileSize;
        public String getUploadFileSize() { return uploadFileSize; }
        public void setUploadFileSize(String uploadFileSize) { this.uploadFileSize = uploadFileSize; }
    }
}
