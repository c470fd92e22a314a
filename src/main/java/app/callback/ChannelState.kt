package app.callback

/**
 * The push engine's channel: [status] is the channel (the anchor's room id) it joins, [joinCount]
 * the uid of the anchor linked in a PK (-1 when none).
 */
class ChannelState {
    var status: Int = 0
    var joinCount: Int = -1
}
