package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class S9PKCardBean : Serializable {

}
