// Stand-in for the SDK's generic two-slot holder; as a task listener it drops a finished review request from its service.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import reviewservice.ReviewService;

public class T1_2 implements OnCompleteListener {
    public Object c;
    public final Object d;

    public T1_2(Object d, int kind, Object c) {
        this.d = d;
        this.c = c;
    }

    @Override
    public void onComplete(Task task) {
        if (d instanceof ReviewService service) {
            synchronized (service.lock) {
                service.pendingTasks.remove(c);
            }
        }
    }
}
