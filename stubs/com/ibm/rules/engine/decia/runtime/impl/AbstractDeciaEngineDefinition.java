// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineDefinition: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

import java.util.Map;

public abstract class AbstractDeciaEngineDefinition extends EngineServicesImpl implements EngineDefinition, EngineServiceHandlerFactory {
    protected Map<String, Node> nodesMap;

    protected AbstractDeciaEngineDefinition(EngineService[] services) {
        super(services);
        createServiceHandler(this);
    }

    public Node getNode(String name) {
        return nodesMap.get(name);
    }
}
