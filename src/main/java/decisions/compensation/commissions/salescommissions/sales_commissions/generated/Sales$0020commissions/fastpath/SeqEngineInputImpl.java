/*
 * Carries the input for one sequential run: engine data, a lazily created working memory and an
 * optional execution controller. Working memories are built through StandardWorkingMemory using
 * the engine's EqualityUsageService, so the running engine must also be an EngineServices.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.EqualityUsageService;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.EngineData;

import java.util.Collection;

public class SeqEngineInputImpl extends AbstractSeqRuleEngineInput{

	private StandardWorkingMemory objects;

	private ExecutionController _controller;

	public Collection<Object> getWorkingMemory() {
		// Created empty on the first read, so a caller that never set objects still gets a usable
		// collection; later reads return that same instance.
		if (objects == null) {
			objects = StandardWorkingMemory.createWorkingMemory((Collection<Object>)null,  ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class) );
		}
		return objects;
	}

	public void setWorkingMemory(Collection<Object> elts) {
		// Each call replaces the previous memory with one wrapping the given elements rather than
		// adding to the current one.
		this.objects = StandardWorkingMemory.createWorkingMemory( elts,  ((EngineServices)getRunningEngine()).getService(EqualityUsageService.class));
	}

	public ExecutionController getExecutionController() {
		return _controller;
	}

	public void setExecutionController(ExecutionController _controller) {
		this._controller = _controller;
	}
	
	public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, EngineData data, boolean allData) {
		// A null data argument is replaced by a fresh EngineData for the engine, so the superclass
		// never receives null.
		super(engine, data == null? new EngineData(engine) : data, allData);
	}
	


	public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine) {
		// Passes true for allData, unlike createRuleEngineInput(data), which passes false.
		this(engine, (EngineData) null, true);
	}

	public SeqEngineInputImpl(RunningEngineWithWorkingMemory engine, RunContext rc) {
		this(engine, new EngineData(rc, engine), true);
	}


}
