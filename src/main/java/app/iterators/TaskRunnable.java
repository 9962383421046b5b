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
                String screenNameNumber = (String)this.secondArg;
                AppHolder owner= (AppHolder)this.owner;
                String activityName1= (String)this.firstArg;
                // With no activity name, the key is set only when none is stored or it already
                // matches. The screen info is then cleared.
                if (activityName1 == null) {
                    AppMeasurementCore appMeasurementCore = owner.core;
                    // The core's screen fields are read and written only after
                    // checkOnWorkerThread.
                    appMeasurementCore.getScheduler().checkOnWorkerThread();
                    final String   activityName2= appMeasurementCore.currentScreenKey;
                    if (activityName2 == null || activityName2.equals(screenNameNumber)) {
                        appMeasurementCore.currentScreenKey = screenNameNumber;
                        appMeasurementCore.currentScreenInfo = null;
                    }
                    return;
                }

                String classNameFromPreviousActivity= (String)this.thirdArg;
                ScreenInfo s= new ScreenInfo(this.timestamp, classNameFromPreviousActivity, activityName1);
                AppMeasurementCore appMeasurementCore = owner.core;
                appMeasurementCore.getScheduler().checkOnWorkerThread();
                final String   previousActivityString= appMeasurementCore.currentScreenKey;
                if (previousActivityString != null) {
                    previousActivityString.equals(screenNameNumber);
                }
                // With a name, key and info are replaced whatever was stored.
                appMeasurementCore.currentScreenKey=screenNameNumber;
                appMeasurementCore.currentScreenInfo =s;
                return;
            }

            case 1:
                ((EventRecorder) this.owner).recordValue(
                        this.timestamp,  this.thirdArg, (String)this.firstArg,(String)this.secondArg);

                return;

            default: {
                Bundle screenParams= (Bundle)this.firstArg;
                Bundle param;
                // The caller's Bundle is changed in place. A null bundle goes to buildEventParams
                // unchanged.
                if (screenParams != null) {
                    screenParams.remove("screen_name");
                    screenParams.remove("screen_class");
                }

                ScreenTracker screenTracker1= (ScreenTracker)this.owner;
                param = screenTracker1.getUtils().buildEventParams("screen_view", screenParams, null,  false);
                screenTracker1.logScreenTransition((ScreenInfo)this.secondArg, (ScreenInfo)this.thirdArg, this.timestamp,  true,   param);


                return;
            }
        }
    }
}
