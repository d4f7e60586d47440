// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.decia.runtime.impl;

import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngine;

public abstract class AbstractDeciaEngineInput implements DeciaEngineInput {
    private final EngineData data;

    protected AbstractDeciaEngineInput(RunningEngine engine, EngineData data, boolean createdData) {
        this.data = data;
    }

    public EngineData getData() {
        return data;
    }
}
