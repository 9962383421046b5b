// Stand-in for the Play services default API settings.
package app.api;

public class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
