// Stand-in for the Piwik SDK.
package org.piwik.sdk;

import android.content.Context;

public class Piwik {

    /**
     * New instance each call here; Piwik returns a singleton.
     */
    public static Piwik getInstance(Context context) {
        return new Piwik();
    }

    public Tracker newTracker(TrackerConfig trackerConfig) {
        return new Tracker();
    }
}
