// Stand-in for the Piwik SDK.
package org.piwik.sdk;

/**
 * Empty, unlike the SDK class.
 */
public class Tracker {
}
