package app.ui;

import app.components.ComponentSpec;

/**
 * Factory of a named component, rebuilt around the original component it stands for.
 */
public final class NamedFactory {
    public final String name;
    public final int kind;
    public final ComponentSpec component;

    public NamedFactory(String name, int kind, ComponentSpec component) {
        this.name = name;
        this.kind = kind;
        this.component = component;
    }
}
