/*
 * Rule engine input for the sequential engine, carrying the engine data, the working memory and
 * the execution controller. The constructors all funnel into the three-argument form, and the
 * working memory is either created lazily or replaced through setWorkingMemory.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {


    private StandardWorkingMemory objects;

    @Override
    public Collection<Object> getWorkingMemory() {
        // Created on first read with no initial collection; the running engine must implement
        // EngineServices or the cast fails.
        if (objects == null) {
            objects = StandardWorkingMemory.createWorkingMemory((Collection) null, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
        }
        return objects;
    }

    public void setWorkingMemory(Collection<Object> aWorkingMemory) {
        // Replaces any earlier memory by wrapping the given collection, using the engine's
        // equality service as the lazy path does.
        objects = StandardWorkingMemory.createWorkingMemory(aWorkingMemory, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
    }
    private ExecutionController _controller;

    @Override
    public ExecutionController getExecutionController() {
        return _controller;
    }

    @Override
    public void setExecutionController(ExecutionController controller) {
        _controller = controller;
    }


    public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData engineData, boolean isRetractable) {
        // A null engineData is replaced by a new EngineData bound to this engine, so the base
        // class never receives null data.
        super(engine, engineData == null ? new EngineData(engine) : engineData, isRetractable);
    }

    public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
        // Fresh engine data and a retractable input.
        this(engine, null, true);
    }

    public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext runContext) {
        // Builds the data from the given run context; the input is retractable.
        this(engine, new EngineData(runContext, engine),true);
    }



}
