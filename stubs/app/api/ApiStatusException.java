// Stand-in for the Play services API exception, built from the failed call's status.
package app.api;

import api.StatusException;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends StatusException {
    public ApiStatusException(Status status) {
        super(status.getStatusCode(), status.getStatusMessage());
    }
}
