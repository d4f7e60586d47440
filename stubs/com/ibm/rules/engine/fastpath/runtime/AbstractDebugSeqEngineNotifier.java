// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.util.Location;

/**
 * The base of the generated sequential engines. It keeps the location of the statement that runs;
 * its notifications are for observers, and this project registers none.
 */
public abstract class AbstractDebugSeqEngineNotifier extends AbstractSeqEngineServices
        implements RunningRuleEngineWithWorkingMemory, EngineObserverManager, RuleEngineObserverManager {
    protected RuleInstanceImpl<?> currentRule;
    protected final AbstractObservable delegate = new AbstractObservable() {
    };
    protected Class<?> statementObserverClass;
    protected Class<?> evaluationObserverClass;
    private int locationIndex = -1;

    protected AbstractDebugSeqEngineNotifier(RuleEngineDefinition definition, EngineService[] services) {
        super(services);
    }

    public EngineInput createInput(RunContext runContext) {
        return createRuleEngineInput(runContext);
    }

    public EngineOutput execute(EngineInput input) {
        return execute((RuleEngineInput) input);
    }

    public Location getLocation() {
        return locationIndex < 0 ? null : new Location("statement " + locationIndex);
    }

    public int setLocationIndex(int index) {
        locationIndex = index;
        return index;
    }

    public void unsetLocationIndex() {
        locationIndex = -1;
    }

    public void notifyBeforeStatementExecution(int index) {
        locationIndex = index;
    }

    public void notifyAfterStatementExecution(int index) {
    }

    public boolean notifyEvaluation(int index, boolean value) {
        return value;
    }

    public Object notifyVariableAssignment(Object value, int index) {
        return value;
    }

    public void initRunContextAsObservable(RunContext runContext) {
    }

    public void note(RunningEngine engine, String message) {
    }

    public void executionStarted(RunningEngine engine, EngineInput input) {
    }

    public void executionEnded(RunningEngine engine, EngineInput input) {
    }

    public void objectInserted(RunningEngine engine, Object object) {
    }

    public void objectRetracted(RunningEngine engine, Object object) {
    }

    public void allObjectsRetracted(RunningEngine engine) {
    }

    public void engineStopped(RunningEngine engine, String message) {
    }

    public void ruleExecutionStarted(RunningEngine engine, RuleInstanceImpl<?> instance) {
    }

    public void ruleExecutionEnded(RunningEngine engine, RuleInstanceImpl<?> instance) {
    }

    public void exceptionAutomaticallyHandledInCondition(RunningEngine engine, Exception exception) {
    }
}
