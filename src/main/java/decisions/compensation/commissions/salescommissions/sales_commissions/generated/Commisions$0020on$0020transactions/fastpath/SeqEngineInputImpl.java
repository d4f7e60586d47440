/*
 * Input for one run of the sequential engine, carrying engine data, a working memory created on
 * first use and an optional execution controller. The two shorter constructors build sticky
 * inputs: one gives the three-argument constructor null data, which it replaces with new
 * EngineData for the engine, and the other builds the data from a run context.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput {

	private StandardWorkingMemory objects;
	private ExecutionController _controller;

	/**
	 * Created once on first request, as an empty StandardWorkingMemory using the engine's
	 * EqualityUsageService, so the running engine must also implement EngineServices; later calls
	 * return the same instance.
	 */
	@Override
	public Collection<Object> getWorkingMemory() {
		if (objects == null) {
			objects = StandardWorkingMemory.createWorkingMemory(null, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
		}
		return objects;
	}

	/**
	 * Builds a new working memory around the given collection, replacing any earlier one; the same
	 * EngineServices requirement applies.
	 */
	public void setWorkingMemory(Collection<Object> collection) {
		objects = StandardWorkingMemory.createWorkingMemory(collection, ((EngineServices) getRunningEngine()).getService(EqualityUsageService.class));
	}

	/**
	 * Null unless setExecutionController was called, in which case the engine does not consult a
	 * controller for rule instances.
	 */
	public ExecutionController getExecutionController() {
		return _controller;
	}

	public void setExecutionController(ExecutionController controller) {
		_controller = controller;
	}

	
	public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine, EngineData data, boolean sticky) {
		super(runningEngine, data == null ? new EngineData(runningEngine) : data, sticky);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine) {
		this(runningEngine, (EngineData) null, true);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory runningEngine, RunContext runContext) {
		this(runningEngine, new EngineData(runContext, runningEngine), true);
	}

}
