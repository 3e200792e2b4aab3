/*
 * Schedules a single network-bound wake-up through JobScheduler, always under job id 1 and aimed
 * at XMJobService. The boolean a call reschedules when forced or while field c says a job is
 * active, the no-argument a cancels the job and clears c, and b reports c.
 */
package com.xiaomi.push.service.timers;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.f.g_2;
import com.xiaomi.push.service.XMJobService;

@TargetApi(value = 21)
public class c_2 implements a_2.a_3 {
    Context a;
    JobScheduler b;

    private boolean c = false;

    c_2(Context context) {
        this.a = context;
        this.b = (JobScheduler) context.getSystemService("jobscheduler");
    }

    @Override // com.xiaomi.push.service.timers.a_2.a_3
    public void a() {
        this.c = false;
        this.b.cancel(1);
    }

    /**
     * Minimum latency and deadline are both delay, so the job runs about delay ms later; it needs
     * any network connection and is not kept across reboots.
     */
    void a(long delay) {
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this.a.getPackageName(), XMJobService.class.getName()));
        builder.setMinimumLatency(delay);
        builder.setOverrideDeadline(delay);
        builder.setRequiredNetworkType(1);
        builder.setPersisted(false);
        com.xiaomi.a.a.c.c_2.c("schedule Job = " + builder.build().getId() + " in " + delay);
        this.b.schedule(builder.build());
    }

    @Override // com.xiaomi.push.service.timers.a_2.a_3
    public void a(boolean force) {
        if (force || this.c) {
            long interval = g_2.c();
            // With interval 300000 and elapsedRealtime 1000000, 1000000 % 300000 = 100000, so the
            // job runs in 200000 ms; unforced calls use the full interval.
            if (force) {
                a();
                // align the next run to the interval boundary
                interval -= SystemClock.elapsedRealtime() % interval;
            }
            this.c = true;
            a(interval);
        }
    }

    @Override // com.xiaomi.push.service.timers.a_2.a_3
    public boolean b() {
        return this.c;
    }
}
