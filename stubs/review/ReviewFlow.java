// Stand-in for the in-app review request steps: kind 1 starts the queued request, kind 0 fails it (status -1, no store).
package review;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import reviewmodel.ReviewErrorMessages;
import reviewservice.ReviewService;

/**
 * Any kind but 1 fails the task with status -1 without contacting a store service, unlike the real
 * review library, which binds to the Play Store; kind 1 runs the next step inline.
 */
public class ReviewFlow implements Runnable {
    private final Object owner;
    private final TaskCompletionSource source;
    private final Object next;
    private final int kind;

    public ReviewFlow(ReviewClient client, TaskCompletionSource source, TaskCompletionSource result, int kind) {
        this((Object) client, source, result, kind);
    }

    public ReviewFlow(ReviewService service, TaskCompletionSource source, ReviewFlow request, int kind) {
        this((Object) service, source, request, kind);
    }

    private ReviewFlow(Object owner, TaskCompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ReviewService) owner).logger.info("Review request started");
            ((ReviewFlow) next).run();
            return;
        }
        ReviewClient.logger.info("requestInAppReview (%s) has no store service", ((ReviewClient) owner).packageName);
        source.trySetException(
                new ReviewErrorException(new Status(-1, (String) ReviewErrorMessages.messages.get(-1))));
    }
}
