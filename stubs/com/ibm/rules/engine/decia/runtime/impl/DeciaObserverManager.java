// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.EngineData;

public interface DeciaObserverManager {
    void nodeStarted(DeciaEngine engine, Node node, EngineData data);

    void nodeEnded(DeciaEngine engine, Node node, EngineData data);

    void defaultValueStarted(DeciaEngine engine, Node node, EngineData data);

    void defaultValueEnded(DeciaEngine engine, Node node, EngineData data);

    void exceptionRaisedInDefaultValue(DeciaEngine engine, Node node, Exception exception, boolean ignored);
}
