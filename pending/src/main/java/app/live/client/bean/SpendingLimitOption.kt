package app.live.client.bean

import java.io.Serializable

class SpendingLimitOption : Serializable {

}
