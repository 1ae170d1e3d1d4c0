// Stand-in for the Piwik SDK.
package org.piwik.sdk;

public class TrackerConfig {

    /**
     * Arguments are ignored here, unlike the SDK.
     */
    public static TrackerConfig createDefault(String apiUrl, int siteId) {
        return new TrackerConfig();
    }
}
