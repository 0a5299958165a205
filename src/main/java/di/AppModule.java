/*
 * Declares an empty final class with no members or behaviour.
 */
package di;

public final class AppModule {
}
