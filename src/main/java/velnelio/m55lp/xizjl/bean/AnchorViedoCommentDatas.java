/*
 * Holds an answer whose data object carries a list of AnchorViedoComment entries and an int
 * isowner. Callers reach both through getData() and then the Data getters, so when the data object
 * is missing the result is null before either value is read.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorViedoCommentDatas implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<AnchorViedoComment> commentList;
        private int isowner;

        public List<AnchorViedoComment> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<AnchorViedoComment> commentList) {
            this.commentList = commentList;
        }

        public int getIsowner() {
            return isowner;
        }

        public void setIsowner(int isowner) {
            this.isowner = isowner;
        }
    }
}
