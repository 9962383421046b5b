/*
 * Runs one deferred screen or event update chosen by type, where the owner is an AppHolder for 0,
 * an EventRecorder for 1 and a ScreenTracker otherwise; the three argument slots change meaning
 * with type.
 */
package app.iterators;

import android.os.Bundle;

public final class TaskRunnable implements Runnable {

    public final Object owner;

    public final int type;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public final long timestamp;

    /**
     * Creates a new task.
     *
     * @param owner object the task runs against.
     */
    public TaskRunnable(Object owner, Object firstArg, Object secondArg, Object thirdArg, long timestamp,int type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.timestamp = timestamp;
        this.owner  = owner;
    }

    /**
     * Runs the work selected by the task type.
     */
    @Override
    public void run() {
        switch (type){
            case 0: {
                String screenKey = (String)this.secondArg;
                AppHolder owner= (AppHolder)this.owner;
                String screenName= (String)this.firstArg;
                // A null screen name only clears the stored screen info, and only when no key is
                // stored or the stored key equals the incoming one; with stored key "A" and
                // incoming "B", nothing changes.
                if (screenName == null) {
                    AppMeasurementCore appMeasurementCore = owner.core;
                    appMeasurementCore.getScheduler().checkOnWorkerThread();
                    final String   storedKey= appMeasurementCore.currentScreenKey;
                    if (storedKey == null || storedKey.equals(screenKey)) {
                        appMeasurementCore.currentScreenKey = screenKey;
                        appMeasurementCore.currentScreenInfo = null;
                    }
                    return;
                }

                String screenClass= (String)this.thirdArg;
                // A non-null name always replaces both the key and the info, the info stamped with
                // this task's timestamp.
                ScreenInfo screenInfo= new ScreenInfo(this.timestamp, screenClass, screenName);
                AppMeasurementCore appMeasurementCore = owner.core;
                appMeasurementCore.getScheduler().checkOnWorkerThread();
                appMeasurementCore.currentScreenKey=screenKey;
                appMeasurementCore.currentScreenInfo =screenInfo;
                return;
            }

            // Type 1 passes the timestamp, the value in thirdArg and the two strings from firstArg
            // and secondArg to recordValue.
            case 1:
                ((EventRecorder) this.owner).recordValue(
                        this.timestamp,  this.thirdArg, (String)this.firstArg,(String)this.secondArg);

                return;

            default: {
                Bundle screenParams= (Bundle)this.firstArg;
                Bundle param;
                // The screen name and class keys are removed from the bundle itself, so the
                // caller's bundle changes too, before the screen_view parameters are built; a null
                // bundle is passed on as null.
                if (screenParams != null) {
                    screenParams.remove("screen_name");
                    screenParams.remove("screen_class");
                }

                ScreenTracker screenTracker= (ScreenTracker)this.owner;
                param = screenTracker.getUtils().buildEventParams("screen_view", screenParams, null,  false);
                screenTracker.logScreenTransition((ScreenInfo)this.secondArg, (ScreenInfo)this.thirdArg, this.timestamp,  true,   param);


                return;
            }
        }
    }
}
