// Stand-in for the in-app review library's store service connection: pending requests and a handler to run them on.
package reviewservice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ReviewService {
    public final Object lock = new Object();
    public final List pendingTasks = new ArrayList();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final AdExtrasProvider logger = new AdExtrasProvider("ReviewService");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
