
/*
 * Carries a skin answer nested two levels deep: the BaseResultInfo result, its data, and the
 * SkinConfigBean inside that. Callers must null-check data before reading skinConfig.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class SkinBaseBean extends BaseResultInfo implements Serializable {
    private SkinData data;
    public SkinData getData() { return data; }
    public void setData(SkinData data) { this.data = data; }

    public static class SkinData implements Serializable {
        private SkinConfigBean skinConfig;
        public SkinConfigBean getSkinConfig() { return skinConfig; }
        public void setSkinConfig(SkinConfigBean skinConfig) { this.skinConfig = skinConfig; }
    }
}
