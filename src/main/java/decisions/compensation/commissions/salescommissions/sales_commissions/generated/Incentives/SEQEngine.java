/*
 * Sequential rule engine for the Incentives node, which has no rules. execute walks the working
 * memory with an iterator and calls the empty callRules for each item. It stops when the iterator
 * returns null or stop is set, then wraps the engine data in an output. During the loop, the
 * data's engine field points at this engine, and the previous value is put back afterwards.
 * createServiceHandler sets up the engine services for this engine and reports setup failures as
 * EngineServiceRuntimeException.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.fastpath.SeqEngineOutputImpl;

public class SEQEngine extends AbstractDeciaSeqEngine {

	// Constructors
	public SEQEngine(RuleEngineDefinition ruleEngineDefinition, EngineService[] engineServices) {
		super(ruleEngineDefinition, engineServices);
	}

	// Call rules
	// No rule
	public void callRules() {
	}

	// Create service handler
	public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine(servicesImpl, this);
			return new EngineServiceHandlerImpl(servicesImpl);
		} catch (EngineServiceRuntimeException e) {
			// Rethrown as is, so it is not wrapped a second time by the general catch below.
			throw e;
		} catch (Exception e) {
			// Any other failure is wrapped, so callers see a single exception type for service
			// setup.
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	@Override
	public RuleEngineOutput execute(RuleEngineInput ruleEngineInput) {
		priorExecute(ruleEngineInput);
		StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) ruleEngineInput)
				.getWorkingMemory();
		setWorkingMemory(wm);
		// Stores the execution controller in the inherited _controller field for this run.
		_controller = ruleEngineInput.getExecutionController();
		// Engine loop
		WorkingMemoryIterator it = new wmIterImpl_0(ruleEngineInput.getData(), wm, 0);
		Object[] res = null;
		AbstractEngineData data = engineData;
		RunningEngine previousEngine = null;
		try {
			// Saves the engine that was using the data, so the finally block can hand the data
			// back to it even when the loop throws.
			previousEngine = data.engine;
			data.engine = this;
			// it.next runs before stop is checked, so one more item is taken after stop is set.
			// Because callRules is empty, the loop only drains the iterator.
			for (res = it.next(this); !stop && res != null; res = it.next(this)) {
				callRules();
			}
		} finally {
			data.engine = previousEngine;
			if (beforeEngineDepth > -1) {
				// Restore the engine depth of the run context.
				((RunContextImpl) data.getRunContext()).decrementEngineDepth();
			}
			// Placed in finally, so it also runs on failure. The output below is built only after
			// a normal return.
			executionEnded(this, ruleEngineInput);
		}
		SeqEngineOutputImpl output = new SeqEngineOutputImpl(engineData);
		// Copies ruleCounter into the output as its fired-rule count.
		output.setFiredRuleCount(ruleCounter);
		wm.decLevel();
		output.setWorkingMemory(wm);
		afterExecute(ruleEngineInput);
		return output;
	}
}
