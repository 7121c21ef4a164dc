/*
 * Worker loop for CallbackContactLoader. It blocks on the request stack's monitor until a request
 * arrives. It then pops the newest request, queries the player row and caches the result. Last, it
 * posts a CallbackNotifier to the UI thread of the request's context, which must be an Activity.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Activity;

import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.provider.Players;

class CallbackLoaderThread extends Thread {
	final CallbackContactLoader owner;
	
	CallbackLoaderThread(CallbackContactLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			while (true) {
				synchronized (owner.queue.stack) {
					if (owner.queue.stack.size() == 0) {
						// An interrupt while waiting throws InterruptedException, which ends the
						// loop.
						owner.queue.stack.wait();
					}
				}

				// The size is checked again because wait can return while the stack is still
				// empty.
				if (owner.queue.stack.size() != 0) {
					CallbackRequest loadReq;
					synchronized (owner.queue.stack) {
						loadReq = (CallbackRequest) owner.queue.stack.pop();
					}

					ContactInfo info = owner.loadContact(Players.playerInternalUri(loadReq.contactId), loadReq.context);

					owner.cache.put(loadReq.contactId, info);
					
					CallbackNotifier updateUI = new CallbackNotifier(owner, info, loadReq.callback);

					((Activity)loadReq.context).runOnUiThread(updateUI);
				}
				// Also ends the loop if the thread was interrupted while a request was being
				// handled.
				if (Thread.interrupted())
					break;
			}
		} catch (InterruptedException e) {
		}
	}
	
}
