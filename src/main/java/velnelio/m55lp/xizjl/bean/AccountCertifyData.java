/*
 * Holds server-provided settings in five nested Serializable beans, one per account task named by
 * its class, each a plain value holder with getters and setters. The outer bean only links them:
 * any section that was never set stays null, so callers check each getter before reading into it.
 * Forget_pwd, Set_pwd and Update_phone share one shape, an update tip and a verify tip, yet are
 * distinct classes, so one cannot be passed where another is expected.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AccountCertifyData implements Serializable {

    /**
     * Each section is null until set; no getter here creates one on demand.
     */
    private Bind_phone bind_phone;
    private Certify_info certify_info;
    private Forget_pwd forget_pwd;
    private Set_pwd set_pwd;
    private Update_phone update_phone;

    public Bind_phone getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(Bind_phone bind_phone) {
        this.bind_phone = bind_phone;
    }

    public Certify_info getCertify_info() {
        return certify_info;
    }

    public void setCertify_info(Certify_info certify_info) {
        this.certify_info = certify_info;
    }

    public Forget_pwd getForget_pwd() {
        return forget_pwd;
    }

    public void setForget_pwd(Forget_pwd forget_pwd) {
        this.forget_pwd = forget_pwd;
    }

    public Set_pwd getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(Set_pwd set_pwd) {
        this.set_pwd = set_pwd;
    }

    public Update_phone getUpdate_phone() {
        return update_phone;
    }

    public void setUpdate_phone(Update_phone update_phone) {
        this.update_phone = update_phone;
    }

    /**
     * Carries only a header_tip, a field that Certify_info also has under the same name.
     */
    public static class Bind_phone implements Serializable {

        private String header_tip;

        public String getHeader_tip() {
            return header_tip;
        }

        public void setHeader_tip(String header_tip) {
            this.header_tip = header_tip;
        }
    }

    /**
     * Holds the certification tips and agreement texts together with two int flags and the
     * realname and idcard strings, its fields declared between the accessors rather than at the
     * top.
     */
    public static class Certify_info implements Serializable {

        private String certify_tip;

        public String getCertify_tip() {
            return certify_tip;
        }

        public void setCertify_tip(String certify_tip) {
            this.certify_tip = certify_tip;
        }
        private String header_tip;

        public String getHeader_tip() {
            return header_tip;
        }

        public void setHeader_tip(String header_tip) {
            this.header_tip = header_tip;
        }

        private String footer_tip;

        public String getFooter_tip() {
            return footer_tip;
        }

        public void setFooter_tip(String footer_tip) {
            this.footer_tip = footer_tip;
        }

        /**
         * Starts at 1, so a deserializer that runs the default constructor, as Gson does for this
         * class, keeps 1 when the key is absent; face_certify has no initialiser and starts at 0.
         */
        private int is_edit = 1;

        public int getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        private int face_certify;

        public int getFace_certify() {
            return face_certify;
        }

        public void setFace_certify(int face_certify) {
            this.face_certify = face_certify;
        }

        private String realname;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        private String idcard;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        private String agreement_tip;

        public String getAgreement_tip() {
            return agreement_tip;
        }

        public void setAgreement_tip(String agreement_tip) {
            this.agreement_tip = agreement_tip;
        }

        private String certify_agreement;

        public String getCertify_agreement() {
            return certify_agreement;
        }

        public void setCertify_agreement(String certify_agreement) {
            this.certify_agreement = certify_agreement;
        }
    }

    /**
     * Same two String fields as Set_pwd and Update_phone, both null until set.
     */
    public static class Forget_pwd implements Serializable {

        private String update_tip;
        private String verify_tip;

        public String getUpdate_tip() {
            return update_tip;
        }

        public void setUpdate_tip(String update_tip) {
            this.update_tip = update_tip;
        }

        public String getVerify_tip() {
            return verify_tip;
        }

        public void setVerify_tip(String verify_tip) {
            this.verify_tip = verify_tip;
        }
    }

    /**
     * Identical in shape to Forget_pwd; only the outer field it sits in tells the two apart.
     */
    public static class Set_pwd implements Serializable {

        private String update_tip;
        private String verify_tip;

        public String getUpdate_tip() {
            return update_tip;
        }

        public void setUpdate_tip(String update_tip) {
            this.update_tip = update_tip;
        }

        public String getVerify_tip() {
            return verify_tip;
        }

        public void setVerify_tip(String verify_tip) {
            this.verify_tip = verify_tip;
        }
    }

    public static class Update_phone implements Serializable {

        private String update_tip;
        private String verify_tip;

        public String getUpdate_tip() {
            return update_tip;
        }

        public void setUpdate_tip(String update_tip) {
            this.update_tip = update_tip;
        }

        public String getVerify_tip() {
            return verify_tip;
        }

        public void setVerify_tip(String verify_tip) {
            this.verify_tip = verify_tip;
        }
    }
}
