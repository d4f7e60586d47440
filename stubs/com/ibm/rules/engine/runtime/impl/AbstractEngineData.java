// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.runtime.impl.AbstractEngineData: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.runtime.impl;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public abstract class AbstractEngineData implements EngineData {
    public RunningEngine engine;
    protected boolean allowUpdate = true;
    private final RunContext runContext;
    private final EngineServices services;
    private final Deque<Object> executionObjects = new ArrayDeque<Object>();

    protected AbstractEngineData(RunContext runContext, EngineServices services) {
        this.runContext = runContext;
        this.services = services;
    }

    public RunContext getRunContext() {
        return runContext;
    }

    public void putAll(Map<String, Object> values) {
        values.forEach(this::put);
    }

    public void pushExecutionObject(Object executionObject) {
        executionObjects.push(executionObject);
    }

    public void popExecutionObject() {
        executionObjects.pop();
    }

    protected Object wrongRulesetParameter(String name) {
        throw new IllegalArgumentException("Unknown ruleset parameter: " + name);
    }
}
