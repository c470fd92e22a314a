/*
 * Wraps a ranklist of AnchorVideoHot entries inside a nested Data object; unlike the other
 * wrappers here, it has no BaseResultInfo parent.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorVideoHotDatas implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Null until set. Callers reach it through getData().getRanklist(), so both the Data
         * object and the list can be null.
         */
        private List<AnchorVideoHot> ranklist;

        public List<AnchorVideoHot> getRanklist() {
            return ranklist;
        }

        public void setRanklist(List<AnchorVideoHot> ranklist) {
            this.ranklist = ranklist;
        }
    }
}
