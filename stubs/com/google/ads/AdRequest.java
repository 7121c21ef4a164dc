/*
 * Stand-in for the ad SDK's request: it carries nothing, since no ad service is reached here.
 */
package com.google.ads;

public class AdRequest {
}
