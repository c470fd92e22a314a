package velnelio.m55lp.xizjl.bean;

import java.io.Serializable;

public class GiftHistoryResult implements Serializable {


}
