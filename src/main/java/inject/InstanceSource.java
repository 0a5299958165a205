/*
 * A javax.inject Provider of Object that declares no methods of its own.
 */
package inject;

import javax.inject.Provider;

public interface InstanceSource extends Provider<Object> {
}
