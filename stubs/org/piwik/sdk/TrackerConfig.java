// Stand-in for the Piwik SDK: only what Noy calls.
package org.piwik.sdk;

public class TrackerConfig {

    public static TrackerConfig createDefault(String apiUrl, int siteId) {
        return new TrackerConfig();
    }
}
