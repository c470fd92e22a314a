/*
 * An upload ticket of the file store: the object key to write and the token that allows it.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class UploadToken implements Serializable {
    private String key;
    private String token;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
