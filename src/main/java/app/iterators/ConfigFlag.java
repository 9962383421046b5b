/*
 * Holds one named flag and resolves its value in order: a non-null argument wins, then the default
 * when FlagContext.context is null. Main-thread reads never query a source and return the cached
 * value or the default. Worker-thread reads first refresh cachedValue on every flag in
 * FeatureFlags.allFlags, then query this flag's own source. A SecurityException stops that refresh
 * early, and a source that throws IllegalStateException leaves its flag's cache null. The static
 * cacheLock guards cachedValue across all flags.
 */
package app.iterators;

import app.common.ThreadClock;

public final class ConfigFlag {
    /**
     * Shared by every instance, so a refresh writing many flags and a main-thread read of one flag
     * synchronize on the same monitor.
     */
    public static final Object cacheLock = new Object();
    public final Object lock = new Object();
    public volatile Object cachedValue = null;
    public final String name;
    public final Object defaultValue;
    public final FlagSource source;

    public ConfigFlag(String name, Object defaultValue, FlagSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    /**
     * Pass null to resolve normally; for example, getValue(null) on a worker thread whose source
     * throws IllegalStateException returns defaultValue.
     */
    public final Object getValue(Object obj) {
        Object namedValue;
        synchronized (this.lock) {
        }
        if (obj != null) {
            return obj;
        }
        if (FlagContext.context == null) {
            return this.defaultValue;
        }
        synchronized (cacheLock) {
            if (ThreadClock.isMainThread()) {
                if (this.cachedValue == null) {
                    namedValue = this.defaultValue;
                } else {
                    namedValue = this.cachedValue;
                }
                return namedValue;
            }
        }
        try {
            for (ConfigFlag flag : FeatureFlags.allFlags) {
                if (ThreadClock.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object obj4 = null;
                try {
                    FlagSource flagSource = flag.source;
                    if (flagSource != null) {
                        obj4 = flagSource.getFlagValue();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (ConfigFlag.cacheLock) {
                    flag.cachedValue = obj4;
                }
            }
        } catch (SecurityException e2) {
        }

        FlagSource flagSource = this.source;
        if (flagSource == null) {
            return this.defaultValue;
        }
        try {
            return flagSource.getFlagValue();
        } catch (SecurityException unused) {
            return this.defaultValue;
        } catch (IllegalStateException unused2) {
            return this.defaultValue;
        }
    }
}
