/*
 * Serializable data holder for one team list entry: user and room identifiers, stream and mic
 * fields, Int-coded flags and timers, five nullable rank card slots and a description. Only
 * totalprice has a default, 0; every other field must be passed.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * As a data class, equality compares all 30 fields, so entries match only when every field agrees.
 */
data class TeamListBean(
    val uid: String?,
    val rid: String?,
    val headimage: String?,
    val nickname: String?,
    val roomtype: String?,
    val domain: Domain?,
    val mictoken: String?,
    val roomName: String?,
    val roomId: String?,
    val streamId: String?,
    val os: String?,
    val totalprice: Long? = 0,
    val cardtype: Int,
    val cardsafe: Int,
    val level: Int,
    val succ: Int,
    val result: Int,
    val isMisty: Int,
    val isIgnis: Int,
    val isDouble: Int,
    val isBeauty: Int,
    val misty_time: Int,
    val double_time: Int,
    val card1: RankCardUseInfo?,
    val card2: RankCardUseInfo?,
    val card3: RankCardUseInfo?,
    val card4: RankCardUseInfo?,
    val card5: RankCardUseInfo?,
    val showSJStatus: Int,
    val crystalTaskDesc: String
): Serializable
