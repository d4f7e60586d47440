// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.impl.AbstractNode: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;

public abstract class AbstractNode implements Node {
    public abstract EngineDefinition getDefinition();
}
