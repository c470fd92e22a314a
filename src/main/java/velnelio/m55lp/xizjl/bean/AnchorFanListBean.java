/*
 * Declares serializable outer and nested DataBean types, neither of which holds fields.
 */
package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class AnchorFanListBean implements Serializable {



    public static class DataBean implements Serializable {


    }
}
