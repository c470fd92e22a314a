package app.live.client.bean

import java.io.Serializable

class MessageLevelData : Serializable {

}
