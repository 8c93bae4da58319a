/*
 * Implements n_2.a_2 by passing the given environment to SelectorAction.create.
 */
package selector;

import kg.l_2;
import kg.n_2;

public class ComponentFactory implements n_2.a_2 {
    @Override
    public n_2 a(l_2 environment) {
        return SelectorAction.create(environment);
    }
}
