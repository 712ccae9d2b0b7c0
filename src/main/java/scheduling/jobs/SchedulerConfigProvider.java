/*
 * Builds a SchedulerConfig from the shared clock provider and a fixed table of per-priority
 * settings. get() first builds the table, then checks the clock and that every Priority constant
 * has an entry, and only then wraps both in a SchedulerConfigImpl. Each call creates a new map and
 * a new config.
 */
package scheduling.jobs;

import app.callbacks.PriorityConfig;
import app.callbacks.SchedulerConfig;
import app.callbacks.SchedulerConfigImpl;
import app.callbacks.SchedulerFlag;
import clock.Clock;
import clock.ClockHolder;
import priority.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class SchedulerConfigProvider implements Provider<SchedulerConfig> {
    public final Provider<Clock> clockProvider;

    /**
     * Takes the clock provider from ClockHolder rather than from a parameter, so every instance
     * uses the same one.
     */
    public SchedulerConfigProvider() {
        this.clockProvider = ClockHolder.clockProvider;
    }

    @Override
    public SchedulerConfig get() {
        Clock clock = clockProvider.get();
        Map<Priority, PriorityConfig> configMap = getConfigurationsForAllPriorities();

        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Three priorities are configured below, so this throws if Priority declares more
        // constants. Because the keys are Priority constants, a key count equal to values().length
        // means each constant is present.
        if (configMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        return new SchedulerConfigImpl(clock, configMap);
    }

    private Map<Priority, PriorityConfig> getConfigurationsForAllPriorities() {
        Map<Priority, PriorityConfig> configMap = new HashMap<>();

        Set<SchedulerFlag> defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configMap.put(
                Priority.DEFAULT,
                new PriorityConfig(30000L, 86400000L, defaultFlags));

        Set<SchedulerFlag> highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        configMap.put(
                Priority.HIGHEST,
                new PriorityConfig(1000L, 86400000L, highestFlags));

        if (Collections.<SchedulerFlag>emptySet() == null) {
            throw new NullPointerException("Null flags");
        }
        // VERY_LOW is the only priority that carries a flag, DEVICE_IDLE, and its set cannot be
        // modified afterward.
        Set<SchedulerFlag> flags = Collections.unmodifiableSet(new HashSet<SchedulerFlag>(Arrays.asList(SchedulerFlag.DEVICE_IDLE)));
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        configMap.put(Priority.VERY_LOW,
                new PriorityConfig(86400000L, 86400000L, flags));

        return configMap;
    }
}
