/*
 * Groups the accessors through which a component reaches the clock, worker scheduler, analytics
 * logger, runtime context and Android Context.
 */
package app.iterators;

import android.content.Context;

import app.common.ThreadClock;
import app.runtime.RuntimeContext;

public interface AppServices {
    ThreadClock getClock();

    WorkerScheduler getWorker();

    AnalyticsLogger getLogger();

    RuntimeContext getRuntime();

    Context getContext();
}
