// Stand-in for the in-app review library's failure: an ApiException carrying the review status.
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewErrorException extends ApiException {
    public ReviewErrorException(Status status) {
        super(status);
    }
}
