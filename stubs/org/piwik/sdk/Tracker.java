// Stand-in for the Piwik SDK: Noy never tracks, so it sends nothing.
package org.piwik.sdk;

public class Tracker {
}
