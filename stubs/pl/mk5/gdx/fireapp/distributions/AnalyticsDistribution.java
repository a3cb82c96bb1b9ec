package pl.mk5.gdx.fireapp.distributions;

import java.util.Map;

/**
 * Stand-in for gdx-fireapp's AnalyticsDistribution (the library is not on Maven Central): the
 * calls the in-tree android.analytics.Analytics implements.
 */
public interface AnalyticsDistribution {

    void logEvent(String eventName, Map<String, String> params);

    void setScreen(String name, Class<?> screenClass);

    void setUserProperty(String key, String value);

    void setUserId(String userId);
}
