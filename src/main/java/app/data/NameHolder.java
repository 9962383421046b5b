/*
 * Mutable holder for a single public string name, null until assigned.
 */
package app.data;

public final class NameHolder {

    public String name;
}
