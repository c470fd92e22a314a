package lib.live.core.helper.event

/** EventBus event: the first-recharge offer changed (posted from a room message), so views showing it refresh. */
class FirstRechargeUpdateEvent
