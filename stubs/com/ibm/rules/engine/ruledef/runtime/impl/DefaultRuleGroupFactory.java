// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;

import java.util.Arrays;

public class DefaultRuleGroupFactory<R> implements RuleGroupFactory {
    private final Rule<?>[] rules;

    public DefaultRuleGroupFactory(Rule<?>[] rules, Class<?> definitionClass) {
        this.rules = rules;
    }

    public RuleGroup createFullRuleGroup() {
        return new RuleGroup(Arrays.asList(rules));
    }
}
