// Stand-in for the network-ID auth SDK's cn.wh.auth.bean.AuthData: what a granted authorisation returns.
package cn.wh.auth.bean;

public class AuthData {
    private final String idCardAuthData;

    public AuthData(String idCardAuthData) {
        this.idCardAuthData = idCardAuthData;
    }

    public String getIdCardAuthData() {
        return idCardAuthData;
    }
}
