// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineState;

public interface RuleEngine extends Engine {
    RuleEngineDefinition getDefinition();

    EngineState getState();

    void reset();

    RuleEngineInput createRuleEngineInput();

    RuleEngineInput createRuleEngineInput(EngineData data);

    RuleEngineInput createRuleEngineInput(RunContext runContext);

    RuleEngineOutput execute(RuleEngineInput input);

    RuleEngineOutput executeFirstRule(RuleEngineInput input);

    RunningEngineWithWorkingMemory getEngine();
}
