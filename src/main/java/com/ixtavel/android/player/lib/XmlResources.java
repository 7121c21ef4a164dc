/*
 * Holds one XML resource identifier, assigned in a static initializer.
 */
package com.ixtavel.android.player.lib;

/**
 * XML resource identifiers.
 */
public final class XmlResources {
    public static final int preferences;

    static {
        preferences = 2131034112;
    }
}
