/*
 * Declares a final class with no members, so it carries only its name.
 */
package app.resources;

public final class EmptyResources {
}
