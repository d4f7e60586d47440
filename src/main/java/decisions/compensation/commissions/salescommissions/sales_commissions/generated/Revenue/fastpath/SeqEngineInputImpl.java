/*
 * Holds the input for one sequential run: engine data, a working memory and an execution
 * controller. Every constructor ends in the three-argument one, which creates fresh EngineData
 * when none is given. The working memory is either created empty on first read or rebuilt from a
 * given collection, and both paths use the engine's equality-usage service.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.fastpath;

import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.EngineData;

public class SeqEngineInputImpl
        extends com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput {

    private StandardWorkingMemory objects;
    private ExecutionController _controller;

    public java.util.Collection<Object> getWorkingMemory() {
        // Created empty on first read, so this never returns null; the running engine must be an
        // EngineServices, or the cast throws.
        if (objects == null) {
            objects = com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory.createWorkingMemory(null,
                    ((com.ibm.rules.engine.service.EngineServices) getRunningEngine()).getService(
                            com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService.class));
        }
        return objects;
    }

    public void setWorkingMemory(java.util.Collection<Object> objs) {
        // Replaces any earlier memory rather than adding to it.
        objects = com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory.createWorkingMemory(objs,
                ((com.ibm.rules.engine.service.EngineServices) getRunningEngine()).getService(
                        com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService.class));
    }

    public com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController getExecutionController() {
        // Null unless setExecutionController was called, in which case the engine skips its
        // controller check.
        return _controller;
    }

    public void setExecutionController(
            com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController controller) {
        this._controller = controller;
    }

    public SeqEngineInputImpl(
            com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory engine,
            EngineData ed,
            boolean b) {
        // A null ed is replaced by new EngineData built for this engine.
        super(engine, ed == null ? new EngineData(engine) : ed, b);
    }

    public SeqEngineInputImpl(
            com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory engine) {
        this(engine, (EngineData) null, true);
    }

    public SeqEngineInputImpl(
            com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory engine,
            com.ibm.decision.run.RunContext runContext) {
        // Builds EngineData around the run context and passes true as the flag.
        this(engine, new EngineData(runContext, engine), true);
    }
}
