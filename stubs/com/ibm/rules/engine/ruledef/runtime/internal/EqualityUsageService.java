// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.internal;

import com.ibm.rules.engine.service.EngineService;

public interface EqualityUsageService extends EngineService {
}
