// Stand-in for the components SDK's named component factory (MediaCallbacks).
package app.ui;

import app.components.ComponentSpec;

public final class NamedFactory {
    public NamedFactory(String name, int kind, ComponentSpec component) {
    }
}
