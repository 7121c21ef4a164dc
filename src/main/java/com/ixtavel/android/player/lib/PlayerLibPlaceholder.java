/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtavel.android.player.lib;

public final class PlayerLibPlaceholder {
}
