// Stand-in for FlyVerify's cn.fly.verify.pure.entity.PreVerifyResult: the masked phone number and the operator's
// agreement, from the pre-verification.
package cn.fly.verify.pure.entity;

/**
 * Holds the phone, operator and UI element given at construction. toJson writes them as a JSON
 * string, leaves out the element's three keys when it is null, and ignores any JSONException.
 */
public class PreVerifyResult {
    public static class UiElement {
        private final String privacyName;
        private final String privacyUrl;
        private final String slogan;

        public UiElement(String privacyName, String privacyUrl, String slogan) {
            this.privacyName = privacyName;
            this.privacyUrl = privacyUrl;
            this.slogan = slogan;
        }

        public String getPrivacyName() {
            return privacyName;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getSlogan() {
            return slogan;
        }
    }

    private final String securityPhone;
    private final String operator;
    private final UiElement uiElement;

    public PreVerifyResult(String securityPhone, String operator, UiElement uiElement) {
        this.securityPhone = securityPhone;
        this.operator = operator;
        this.uiElement = uiElement;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    public String getOperator() {
        return operator;
    }

    public UiElement getUiElement() {
        return uiElement;
    }

    /** The result as JSON (for logs). */
    public String toJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("securityPhone", securityPhone);
            json.put("operator", operator);
            if (uiElement != null) {
                json.put("privacyName", uiElement.getPrivacyName());
                json.put("privacyUrl", uiElement.getPrivacyUrl());
                json.put("slogan", uiElement.getSlogan());
            }
        } catch (org.json.JSONException ignored) {
        }
        return json.toString();
    }
}
