/*
 * Runs the Incentives decision node. run creates rule engine input for the run context, takes that
 * input's engine data and loads the caller's parameters into it. It then runs the rule engine
 * between nodeStarted and nodeEnded notices. incentives is cleared before execution. Afterwards,
 * finalAction falls back to newAccountBonus if incentives is still null. The returned map holds
 * only incentives, read from the output data.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

	// Fields
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;

	// Constructor
	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		this.node = this.deciaEngine.getDefinition().getNode("Incentives");
		// Created once in the constructor and reused by every run call on this instance.
		ruleEngine = ((AbstractNode) node).getDefinition().createEngine(this.deciaEngine.getServices());
	}

	protected void finalAction() {
		// Only null triggers the default, so a value the rules set is kept, even 0.0. For example,
		// if incentives is null and newAccountBonus is 500.0, incentives becomes 500.0.
		if (engineData.incentives == null) {
			DeciaObserverManager observerManager = (DeciaObserverManager) this.deciaEngine;
			observerManager.defaultValueStarted(this.deciaEngine, this.node, engineData);
			try {
				// If newAccountBonus is also null, incentives stays null.
				engineData.incentives = engineData.newAccountBonus;
			} catch (EngineException e) {
				observerManager.exceptionRaisedInDefaultValue(this.deciaEngine, this.node, e, false);
				throw e;
			} catch (Exception e) {
				observerManager.exceptionRaisedInDefaultValue(this.deciaEngine, this.node, e, false);
				// The observer is told first. The exception is then wrapped in
				// EngineExecutionException with an empty location array, so callers receive an
				// engine exception.
				throw new EngineExecutionException(e, new Location[0]);
			} finally {
				// The end notice pairs with defaultValueStarted and is sent even when the
				// assignment throws.
				observerManager.defaultValueEnded(this.deciaEngine, this.node, engineData);
			}
		}
	}

	protected void initialAction() {
		// Clears any incentives value that came in with the parameters. The result then comes only
		// from the rules or the default in finalAction.
		engineData.put("incentives", null);
	}

	// Run method
	public Map<String, Object> run(Map<String, Object> parameters, RunContext runContext) throws EngineException {
		RuleEngineInput input = (RuleEngineInput) ruleEngine.createInput(runContext);
		// Replaced on each run. finalAction and the observer notices use this object.
		engineData = (EngineData) input.getData();
		input.setParameters(parameters);
		Map<String, Object> result = new HashMap<String, Object>();
		DeciaObserverManager observerManager = (DeciaObserverManager) deciaEngine;
		observerManager.nodeStarted(deciaEngine, node, engineData);
		try {
			initialAction();
			EngineOutput ruleOutput = ruleEngine.execute(input);
			finalAction();
			result.put("incentives", ruleOutput.getData().get("incentives"));
		} finally {
			// Sent even when execution or finalAction throws.
			observerManager.nodeEnded(deciaEngine, node, engineData);
		}
		return result;
	}

	public Node getNode() {
		return node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}
}
