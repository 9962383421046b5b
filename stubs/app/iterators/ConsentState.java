// Stand-in for the analytics SDK's consent state: one status per consent type, read from a consent string.
package app.iterators;

public class ConsentState {
    private final ConsentStatus[] statuses = new ConsentStatus[ConsentType.values().length];

    public static ConsentStatus statusFromChar(char c) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == c) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }

    /** One status code per consent type, in type order; a missing code leaves the type uninitialized. */
    public static ConsentState parse(int priority, String consent) {
        ConsentState state = new ConsentState();
        for (ConsentType type : ConsentType.values()) {
            int i = type.ordinal();
            state.statuses[i] = consent != null && i < consent.length() ? statusFromChar(consent.charAt(i))
                    : ConsentStatus.UNINITIALIZED;
        }
        return state;
    }

    /** Only an explicit denial withholds consent. */
    public boolean isGranted(ConsentType type) {
        return statuses[type.ordinal()] != ConsentStatus.DENIED;
    }
}
