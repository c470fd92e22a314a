package velnelio.m55lp.xizjl.bean

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.io.Serializable

class UserBean : Serializable {
    var roomInfo: ChatInfo? = null
    var anchorOrUser: Int = 0
    var userBase: UserBase? = null
    var type: Int = 0
    var pkUid: Int = 0
    var liveChatNickName: String? = null
    var anchorInfo: String? = null
}
