/*
 * Runs the "Recognized revenue rate" node once per call to run. It makes a fresh input for the
 * node's rule engine, copies the node's parameters into it, clears the rate, executes the rules
 * and returns the rate in a one-entry map. Start and end notifications go to the decision engine
 * around the execution, and the end one is sent even when execution throws.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineOutput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData,
			DeciaEngine deciaEngine) {
		// Null when AbstractDeciaEngine.runNode creates the instance; run replaces it with the
		// input's data before anything reads it.
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		this.node = this.deciaEngine.getDefinition().getNode(
				"Recognized revenue rate");
		this.ruleEngine = ((AbstractNode) node).getDefinition().createEngine(
				this.deciaEngine.getServices());
	}

	protected void initialAction() {
		// Makes the rate null unless a rule assigns it, which the output step relies on.
		engineData.put("recognizedRevenueRate", null);
	}

	@Override
	public Map<String, Object> run(Map<String, Object> inputParams,
			RunContext runContext) throws EngineException {

		RuleEngineInput input = (RuleEngineInput) ((Engine) ruleEngine)
				.createInput(runContext);
		engineData = (EngineData) ((EngineInput) input).getData();
		((EngineInput) input).setParameters(inputParams);
		Map<String, Object> outputParams = new HashMap<String, Object>();

		((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node,
				engineData);

		try {
			// 1. Clear the output parameter
			initialAction();

			EngineOutput output = ruleEngine.execute(input);

			// 2. build output: no default value, the rate stays unset when no rule applies
			outputParams.put("recognizedRevenueRate",
					output.getData().get("recognizedRevenueRate"));

		} finally {
			((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node,
					engineData);
		}

		// Always holds the key recognizedRevenueRate, possibly with a null value; runNode writes
		// each entry back into the decision data.
		return outputParams;
	}

	public Node getNode() {
		return node;
	}

	/**
	 * Returns the data of the last run, or the constructor's argument before any run.
	 */
	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

}
