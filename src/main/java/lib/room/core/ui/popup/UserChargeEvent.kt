/*
 * EventBus event: the current user has just become a paying (charged) user, so pay-only room
 * popups can refresh. It carries no data.
 */
package lib.room.core.ui.popup

class UserChargeEvent
