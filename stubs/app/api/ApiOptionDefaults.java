// Stand-in for the Play services "no API options" value.
package app.api;

public class ApiOptionDefaults {
    public static final ApiOptionDefaults NONE = new ApiOptionDefaults();
}
