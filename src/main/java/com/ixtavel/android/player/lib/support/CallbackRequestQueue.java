/*
 * Wraps the LIFO stack of CallbackRequest objects that enqueue pushes to and CallbackLoaderThread
 * pops from.
 */
package com.ixtavel.android.player.lib.support;

import java.util.Stack;

class CallbackRequestQueue {
	final CallbackContactLoader owner;
	Stack stack;
	
	CallbackRequestQueue(CallbackContactLoader owner) {
		this.owner = owner;
		stack  = new Stack();
	}

	/**
	 * The index only advances on a non-match because remove shifts the later entries down. For
	 * example, [5,5,7] minus id 5 checks index 0 twice and leaves [7].
	 */
	public void removePending(int contactId) {
		int c = 0;
		while(c<stack.size())
		{
			CallbackRequest request = (CallbackRequest) stack.get(c);
			
			if (request.contactId == contactId) {
				stack.remove(c);
			} else {
				c++;
			}
		}
	}
	
}
