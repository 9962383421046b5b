// Stand-in for the analytics SDK's app settings sent with a service call: app id and consent string.
package app.iterators;

public class ConsentSettings {
    public final String appId;
    public final String consentString;

    ConsentSettings(String appId, String consentString) {
        this.appId = appId;
        this.consentString = consentString;
    }
}
