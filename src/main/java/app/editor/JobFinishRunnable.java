/*
 * Tells the job scheduler service that one job has finished when run, so the notice can be posted
 * to run later.
 */
package app.editor;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable {
    public final JobInfoSchedulerService service;
    public final JobParameters params;

    public JobFinishRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final void run() {
        // Passing false asks the system not to reschedule this job.
        service.jobFinished(params, false);
    }
}
