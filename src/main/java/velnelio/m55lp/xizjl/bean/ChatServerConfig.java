/*
 * Serializable holder for a single chat_config string, stored exactly as given and null until set.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class ChatServerConfig implements Serializable {

    private String chat_config;

    public String getChat_config() {
        return chat_config;
    }

    public void setChat_config(String chat_config) {
        this.chat_config = chat_config;
    }
}
