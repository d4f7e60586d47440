// The project's stand-in for the rule-engine runtime class com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator: no registry serves it; written from how this code calls it.
package com.ibm.rules.engine.fastpath.runtime;

import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

/** Yields the tuples a sequential engine runs its rules on: one per execution, as no rule here matches a working-memory object. */
public abstract class WorkingMemoryIterator {
    private boolean done;

    protected WorkingMemoryIterator(EngineData data, Collection<Object> workingMemory, int ruleIndex) {
    }

    public Object[] next(RunningEngineWithWorkingMemory engine) {
        if (done) {
            return null;
        }
        done = true;
        return new Object[0];
    }

    public abstract boolean checkAssignable(RunningEngineWithWorkingMemory engine, int index);
}
