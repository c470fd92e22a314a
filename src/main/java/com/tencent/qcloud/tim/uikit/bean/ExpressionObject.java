package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

/** The user's collected faces (stickers). */
public class ExpressionObject implements Serializable {

    /** One collected face: its id and image URL. */
    public static class CollectionFaceBean implements Serializable {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
