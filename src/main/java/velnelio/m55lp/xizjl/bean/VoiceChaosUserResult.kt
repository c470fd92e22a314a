package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** One side of a voice-room chaos PK (no field is read yet). */
class VoiceChaosUserResult : Serializable
