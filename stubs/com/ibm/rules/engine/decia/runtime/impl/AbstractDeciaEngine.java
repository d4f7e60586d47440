// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a decision: each node in the order the generated engine gives, reading the node's inputs from
 * the decision's data by name and writing its outputs back. Its notifications are for observers,
 * and this project registers none.
 */
public abstract class AbstractDeciaEngine extends EngineServicesImpl
        implements DeciaEngine, RunningEngine, DeciaObserverManager, EngineServiceHandlerFactory {
    private final AbstractDeciaEngineDefinition definition;

    protected AbstractDeciaEngine(String name, AbstractDeciaEngineDefinition definition, EngineService[] services) {
        super(services);
        this.definition = definition;
        createServiceHandler(this);
    }

    public AbstractDeciaEngineDefinition getDefinition() {
        return definition;
    }

    public EngineService[] getServices() {
        return getAllServices();
    }

    public abstract AbstractDeciaEngineInput createInput();

    public abstract AbstractDeciaEngineInput createInput(EngineData data);

    public abstract AbstractDeciaEngineInput createInput(RunContext runContext);

    public abstract void runNodes(DeciaEngineInput input);

    public EngineOutput execute(EngineInput input) {
        runNodes((DeciaEngineInput) input);
        return input::getData;
    }

    protected void runNode(String name, DeciaEngineInput input) {
        Node node = definition.getNode(name);
        EngineData data = input.getData();
        Map<String, Object> inputs = new HashMap<String, Object>();
        for (String parameter : node.getInputParameters()) {
            inputs.put(parameter, data.get(parameter));
        }
        node.createNodeInstance(null, this).run(inputs, data.getRunContext()).forEach(data::put);
    }

    public void nodeStarted(DeciaEngine engine, Node node, EngineData data) {
    }

    public void nodeEnded(DeciaEngine engine, Node node, EngineData data) {
    }

    public void defaultValueStarted(DeciaEngine engine, Node node, EngineData data) {
    }

    public void defaultValueEnded(DeciaEngine engine, Node node, EngineData data) {
    }

    public void exceptionRaisedInDefaultValue(DeciaEngine engine, Node node, Exception exception, boolean ignored) {
    }
}
