/*
 * Base for listeners that set up EventBus when constructed. Only when a subclass returns true from
 * shouldRegister does it create a receiver through the bus's BroadcastRegistry, let the subclass
 * fill an IntentFilter, and register both.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import app.broadcast.BroadcastRegistry;
import app.event.EventBus;

public abstract class BaseReceiverFragment implements BroadcastRegistry.BroadcastListener {

	public BroadcastReceiver receiver;

	public BaseReceiverFragment() {
		EventBus.init();
		// Both hooks are called from this constructor, so a subclass override runs before that
		// subclass's own field initializers and constructor body.
		if (shouldRegister()) {
			receiver = getReceiverManager().createReceiver(this);
			IntentFilter filter = new IntentFilter();
			configureFilter(filter);
			getReceiverManager().register(receiver, filter);
		}
	}

	private BroadcastRegistry getReceiverManager() {
		return EventBus.getInstance().getBroadcastRegistry();
	}

	public boolean shouldRegister() {
		return false;
	}

	public void configureFilter(IntentFilter filter) {
		// no-op
	}

	@Override
	public void onReceive(String action, int result, Bundle extras) {
		// 默认不处理
	}

	/**
	 * 广播事件处理
	 *
	 */
	public abstract void onEvent();

}
