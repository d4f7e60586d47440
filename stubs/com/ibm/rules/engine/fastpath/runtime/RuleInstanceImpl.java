// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.runtime.EngineData;

public class RuleInstanceImpl<P> {
    private final Rule<P> rule;
    private final Object[] bindings;
    private FastRuleAction<P> ruleAction;

    public RuleInstanceImpl(Rule<P> rule, EngineData data, Object[] bindings) {
        this.rule = rule;
        this.bindings = bindings;
    }

    public void setRuleAction(FastRuleAction<P> ruleAction) {
        this.ruleAction = ruleAction;
    }
}
