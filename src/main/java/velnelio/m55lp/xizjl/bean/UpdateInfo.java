/*
 * The app-version answer: the newest version, its download URL, size, release notes and whether
 * the update is forced, plus the package/start class of the app to launch after install.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class UpdateInfo extends BaseResultInfo implements Serializable {
    private UpdateData data;

    public UpdateData getData() { return data; }
    public void setData(UpdateData data) { this.data = data; }

    public static class UpdateData implements Serializable {
        private String version;
        private String app_version;
        private String app_size;
        private String content;
        private String downloadUrl;
        private String app_package_name;
        private String app_start_class_name;
        private boolean forceUpdate;

        public String getVersion() { return version; }
        public String getApp_version() { return app_version; }
        public String getApp_size() { return app_size; }
        public String getContent() { return content; }
        public String getDownloadUrl() { return downloadUrl; }
        public String getApp_package_name() { return app_package_name; }
        public String getApp_start_class_name() { return app_start_class_name; }
        public boolean isForceUpdate() { return forceUpdate; }
    }
}
