// Stand-in for the components SDK's named component factory (MediaCallbacks).
package app.ui;

import app.components.ComponentSpec;

/**
 * Factory of a named component, rebuilt around the original component it stands for (MediaCallbacks).
 */
public final class NamedFactory {
    public NamedFactory(String name, int kind, ComponentSpec component) {
    }
}
