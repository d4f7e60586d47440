// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.AbstractFastPathRuleEngineOutput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;

public abstract class AbstractFastPathRuleEngineOutput implements RuleEngineOutput {
    public abstract void setFiredRuleCount(int firedRuleCount);
}
