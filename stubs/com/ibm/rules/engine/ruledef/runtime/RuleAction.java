// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.RuleAction: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime;

public interface RuleAction {
}
