package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

import app.util.DomainConfigManager;

/** Where a room's chat connection goes (ip, port) and the token it logs in with. */
public class ServerConfig implements Serializable {

    private String ip;
    private int port;
    private String chat_token;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }

    /** Turns a URL written in the code into the one to load, with the configured hosts. */
    public static class UrlConfig {
        private static final UrlConfig INSTANCE = new UrlConfig();

        public static UrlConfig getInstance() {
            return INSTANCE;
        }

        public String resolveUrl(String url) {
            if (url == null) {
                return null;
            }
            return DomainConfigManager.Companion.getInstance().replaceResourceDomain(
                    DomainConfigManager.Companion.getInstance().replaceDomain(url));
        }
    }
}
