package app.event.model

/** EventBus event: the new first-recharge dialog is to close. */
class CloseFirstRechargeNewDialogEvent
