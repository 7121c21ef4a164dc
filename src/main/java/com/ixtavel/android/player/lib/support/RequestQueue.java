/*
 * Wraps the LIFO stack of LoadRequest objects that LocalNameLoader pushes to and LoaderThread pops
 * from.
 */
package com.ixtavel.android.player.lib.support;

import android.widget.TextView;

import java.util.Stack;

class RequestQueue {
	final LocalNameLoader owner;
	Stack stack;
	
	RequestQueue(LocalNameLoader owner) {
		this.owner = owner;
		stack  = new Stack();
	}

	/**
	 * Matches by view identity, so a reused TextView keeps only its latest pending request. The
	 * index does not advance after a removal.
	 */
	public void removePending(TextView view) {
		int c = 0;
		while(c<stack.size())
		{
			LoadRequest request = (LoadRequest) stack.get(c);
			
			if (request.view == view) {
				stack.remove(c);
			} else {
				c++;
			}
		}
	}
	
}
