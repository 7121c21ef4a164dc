/*
 * An empty final class that declares no fields or methods.
 */
package com.ixtavel.android.player.lib.provider;

public final class PlayerProviderConstants {
}
