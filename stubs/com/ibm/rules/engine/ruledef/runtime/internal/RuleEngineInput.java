// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;

public interface RuleEngineInput extends EngineWithWorkingMemoryInput {
    ExecutionController getExecutionController();

    void setExecutionController(ExecutionController controller);
}
