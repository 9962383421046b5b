// Stand-in for the components runtime's component description.
package app.components;

import java.util.Set;

import app.ui.NamedFactory;

/**
 * Drops the factory argument, which the real component description keeps.
 */
public class ComponentSpec {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int mode;
    public final int kind;
    public final Set events;

    public ComponentSpec(String name, Set interfaces, Set dependencies, int mode, int kind, NamedFactory factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.mode = mode;
        this.kind = kind;
        this.events = events;
    }
}
