package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountCertifyData implements Serializable {

    private String bind_phone;
    private String certify_info;
    private String forget_pwd;
    private String set_pwd;
    private String update_phone;

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getCertify_info() {
        return certify_info;
    }

    public void setCertify_info(String certify_info) {
        this.certify_info = certify_info;
    }

    public String getForget_pwd() {
        return forget_pwd;
    }

    public void setForget_pwd(String forget_pwd) {
        this.forget_pwd = forget_pwd;
    }

    public String getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(String set_pwd) {
        this.set_pwd = set_pwd;
    }

    public String getUpdate_phone() {
        return update_phone;
    }

    public void setUpdate_phone(String update_phone) {
        this.update_phone = update_phone;
    }
}
