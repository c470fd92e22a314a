package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SocketValentinesDay : Serializable {

}
