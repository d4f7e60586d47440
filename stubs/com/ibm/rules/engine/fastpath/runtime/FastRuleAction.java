// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.FastRuleAction: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

import java.util.List;

public class FastRuleAction<P> implements RuleAction {
    public FastRuleAction(Rule<P> rule, String name, int index) {
        List<RuleAction> actions = rule.getRuleActions();
        while (actions.size() <= index) {
            actions.add(null);
        }
        actions.set(index, this);
    }
}
