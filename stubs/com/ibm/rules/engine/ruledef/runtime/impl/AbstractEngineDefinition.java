// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.ruledef.runtime.impl;

import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;

public abstract class AbstractEngineDefinition extends EngineServicesImpl implements EngineDefinition {
    protected AbstractEngineDefinition(boolean sequential, EngineService[] services) {
        super(services);
    }
}
