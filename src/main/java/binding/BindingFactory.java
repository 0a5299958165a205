/*
 * An InstanceSource subtype declaring nothing beyond the inherited Provider get.
 */
package binding;

import inject.InstanceSource;

public interface BindingFactory extends InstanceSource {
}
