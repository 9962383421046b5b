// Stand-in for the ad SDK's SCAR ad dialog: ads never show, so neither does it.
package app.adrequest;

public class AdDialog {
    public void show() {
    }
}
