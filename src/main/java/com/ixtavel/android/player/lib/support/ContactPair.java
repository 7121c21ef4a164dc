/*
 * Holds two ContactInfo slots plus a loose id-to-id map. The isFirstValid and isSecondValid checks
 * count a slot as valid only when it is set and its id is zero or more.
 */
package com.ixtavel.android.player.lib.support;

import com.ixtavel.android.player.lib.contact.ContactInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A pair of {@link ContactInfo} objects.
 */
public class ContactPair {

    private ContactInfo first;
    private ContactInfo second;
    Map idMap = new HashMap();
    
    public ContactInfo getFirst() {
        return first;
    }
    public Integer putMapping(Integer key, Integer val) {
        // Returns the value the key mapped to before, or null if it had none.
        return (Integer) idMap.put(key, val);
    }

    public void setFirst(ContactInfo first) {
        this.first = first;
    }
    public ContactInfo getSecond() {
        return second;
    }
    public void setSecond(ContactInfo second) {
        this.second = second;
    }
    public Boolean isFirstValid() {
        return (getFirst() != null && getFirst().getId() >= 0) ? true : false;
    }
    public Boolean isSecondValid() {
        return (getSecond() != null && getSecond().getId() >= 0) ? true : false;
    }


}
