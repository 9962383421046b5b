// Stand-in for the material text field's dropdown icon: it has no popup, so a click does nothing.
package app.input;

public class PanelController {
    public void handleClick() {
    }
}
