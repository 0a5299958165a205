/*
 * Declares an empty, non-final class with no members or behaviour.
 */
package manager;

public class DataManager {
}
