/*
 * Executes the revenue commissions decision. Inputs wrap `EngineDataClass` data in one of three
 * ways: freshly made data with a null context, data supplied by the caller, or freshly made data
 * bound to a given context. `runNodes` always runs the three nodes in a fixed sequence: "Revenue",
 * then "Quota", then "Revenue based commissions". Service creation failures are turned into
 * `EngineServiceRuntimeException`.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineServiceHandlerImpl;

/**
 * The Engine Executor for the decision.
 * 
 */
public class DecisionEngine extends AbstractDeciaEngine {
	protected EngineDataClass engineData;

	public DecisionEngine(DecisionEngineDefinition decisionDefinition, EngineService... services) {
		super("RevenueCommissions-revenue-commissions", decisionDefinition, services);
	}

	public AbstractDeciaEngineInput createInput() {
		// The flag is true because this input owns the data it has just created.
		return new DeciaInput(this, new EngineDataClass((RunContext) null, this), true);
	}

	public DeciaInput createInput(EngineData oldData) {
		// The flag is false because the data belongs to the caller and was not created here.
		return new DeciaInput(this, oldData, false);
	}

	public DeciaInput createInput(RunContext context) {
		return new DeciaInput(this, new EngineDataClass(context, this), true);
	}

	public void runNodes(DeciaEngineInput decisionInput) {
		this.runNodesInOrder(decisionInput);
	}

	public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
		try {
			EngineServiceHandlerImpl.initServicesInEngine(services, this);
			return new EngineServiceHandlerImpl(services);
		} catch (EngineServiceRuntimeException e) {
			// Rethrown unchanged so that it is not wrapped a second time by the generic handler
			// below.
			throw e;
		} catch (Exception e) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
		}
	}

	/**
	 * The commission node runs last, after the two input nodes, and the names must match the keys
	 * registered in `DecisionEngineDefinition`.
	 */
	private void runNodesInOrder(DeciaEngineInput decisionInput) {
		this.runNode("Revenue", decisionInput);
		this.runNode("Quota", decisionInput);
		this.runNode("Revenue based commissions", decisionInput);
	}
}
