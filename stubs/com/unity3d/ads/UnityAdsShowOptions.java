/*
 * Stand-in for the Unity Ads SDK: there is no ad network here, so no ad is ever ready.
 * Only the members that the app calls.
 */
package com.unity3d.ads;

/**
 * Empty class with no fields or methods, so it carries no show options.
 */
public class UnityAdsShowOptions {
}
