// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.runtime.EngineOutput;

public interface RuleEngineOutput extends EngineOutput {
    int getExecutedRuleInstanceCount();
}
