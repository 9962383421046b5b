package app.iterators;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Job callback listener.
 */
public interface JobCallbacks {

    /**
     * Stops the job.
     *
     * @param startId The job start id.
     */
    boolean stopSelfByStartId(int startId);

    /**
     * Starts a job.
     *
     * @param jobParameters The job parameters.
     */
    void handleJobStart(final JobParameters jobParameters);

    /**
     * Handles an incoming intent.
     *
     * @param intent The intent.
     */
    void handleIntent(Intent intent);
}
