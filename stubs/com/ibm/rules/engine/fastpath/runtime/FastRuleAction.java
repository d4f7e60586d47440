// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.FastRuleAction: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

public class FastRuleAction<P> implements RuleAction {
    public FastRuleAction(Rule<P> rule, String name, int index) {
        rule.getRuleActions().add(this);
    }
}
