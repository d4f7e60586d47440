// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.RuleImpl: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;

import java.util.ArrayList;
import java.util.List;

public class RuleImpl<P> implements Rule<P> {
    private final String name;
    private final List<RuleAction> ruleActions = new ArrayList<RuleAction>();

    public RuleImpl(String name, P properties, String packageName, int priority, int index) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<RuleAction> getRuleActions() {
        return ruleActions;
    }
}
