// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

public abstract class AbstractSeqRuleEngineInput implements RuleEngineInput {
    private final RunningEngineWithWorkingMemory engine;
    private final EngineData data;

    protected AbstractSeqRuleEngineInput(RunningEngineWithWorkingMemory engine, EngineData data, boolean createdData) {
        this.engine = engine;
        this.data = data;
    }

    public RunningEngineWithWorkingMemory getRunningEngine() {
        return engine;
    }

    public EngineData getData() {
        return data;
    }
}
