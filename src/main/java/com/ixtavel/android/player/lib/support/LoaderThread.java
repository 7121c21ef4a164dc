/*
 * Worker loop for LocalNameLoader. It waits on the request stack until a request arrives, then
 * pops the newest request. It queries the player row using the view's context and caches the
 * result. If the view still shows that player, it posts a ContactTextUpdater to the UI thread.
 */
package com.ixtavel.android.player.lib.support;

import android.app.Activity;

import com.ixtavel.android.player.lib.contact.ContactInfo;
import com.ixtavel.android.player.lib.provider.Players;

class LoaderThread extends Thread {
	final LocalNameLoader owner;
	
	LoaderThread(LocalNameLoader owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			while (true) {
				synchronized (owner.queue.stack) {
					if (owner.queue.stack.size() == 0) {
						// An interrupt during wait throws InterruptedException and ends the
						// thread.
						owner.queue.stack.wait();
					}
				}

				// Checked again because wait can return while the stack is empty.
				if (owner.queue.stack.size() != 0) {
					LoadRequest loadReq;
					synchronized (owner.queue.stack) {
						loadReq = (LoadRequest) owner.queue.stack.pop();
					}

					ContactInfo info = owner.loadContact(Players.playerInternalUri(loadReq.contactId), loadReq.view.getContext());

					// Cached even if the view has moved on, so a later displayName for this id is
					// served straight away.
					owner.cache.put(loadReq.contactId, info);
					// only update the view if it still shows the requested contact
					if (((Integer)loadReq.view.getTag()).equals(loadReq.contactId)) {
						
						// The view's tag must hold an Integer id, and its context must be an
						// Activity for the UI post.
						ContactTextUpdater updateUI = new ContactTextUpdater(owner, info, loadReq.view);

						((Activity)loadReq.view.getContext()).runOnUiThread(updateUI);
					}
				}
				// Stops after the current request when interrupted outside wait.
				if (Thread.interrupted())
					break;
			}
		} catch (InterruptedException e) {
		}
	}
	
}
