/*
 * Runs one evaluation of the "Recognized revenue" node. It builds an engine input from the
 * caller's parameters, clears the output, and lets the rule engine compute it. It then fills in
 * 0.0 when no rule set a value and returns the result in a map. Node-start, node-end and
 * default-value notifications go to the decision engine so observers can follow each step.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue;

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
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.engine.util.Location;

import java.util.HashMap;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {
	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData,
			DeciaEngine deciaEngine) {
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		// The lookup name must equal the name NodeImpl gives the node. The node's definition then
		// creates the rule engine that every call to run reuses.
		this.node = this.deciaEngine.getDefinition().getNode(
				"Recognized revenue");
		this.ruleEngine = ((AbstractNode) node).getDefinition().createEngine(
				this.deciaEngine.getServices());
	}

	protected void finalAction() {
		// Only a value still null after the rules ran is replaced, so a computed 0.0 or a negative
		// result is kept. For example, when the rate is null the rule does not fire and the output
		// becomes 0.0.
		if (engineData.recognizedRevenue == null) {
			((DeciaObserverManager) deciaEngine).defaultValueStarted(
					deciaEngine, node, engineData);
			try {
				engineData.recognizedRevenue = Double.valueOf(0);
			} catch (EngineException e) {
				((DeciaObserverManager) deciaEngine)
						.exceptionRaisedInDefaultValue(deciaEngine, node, e,
								false);
				throw e;
			} catch (Exception e) {
				((DeciaObserverManager) deciaEngine)
						.exceptionRaisedInDefaultValue(deciaEngine, node, e,
								false);
				// Failures other than EngineException are wrapped in EngineExecutionException with
				// an empty location list; an EngineException is rethrown unchanged. In both cases
				// the observer is told first.
				throw new EngineExecutionException(e, new Location[0]);
			} finally {
				((DeciaObserverManager) deciaEngine).defaultValueEnded(
						deciaEngine, node, engineData);

			}

		}
	}

	protected void initialAction() {
		// Runs after setParameters, so a recognizedRevenue passed in by the caller is cleared
		// before the rules start.
		engineData.put("recognizedRevenue", null);
	}

	@Override
	public Map<String, Object> run(Map<String, Object> inputParams,
			RunContext runContext) throws EngineException {

		RuleEngineInput input = (RuleEngineInput) ((Engine) ruleEngine)
				.createInput(runContext);
		// Replaces the engineData set by the constructor with the data of this run's fresh input,
		// so finalAction and the observers work on the values this run produces.
		engineData = (EngineData) ((EngineInput) input).getData();
		((EngineInput) input).setParameters(inputParams);
		Map<String, Object> outputParams = new HashMap<String, Object>();

		((DeciaObserverManager) deciaEngine).nodeStarted(deciaEngine, node,
				engineData);

		try {
			// 1. Clear the output parameter
			initialAction();

			EngineOutput output = ruleEngine.execute(input);

			// 2. Apply default values
			finalAction();

			// 3. build output
			outputParams.put("recognizedRevenue",
					output.getData().get("recognizedRevenue"));

		} finally {
			((DeciaObserverManager) deciaEngine).nodeEnded(deciaEngine, node,
					engineData);
		}

		return outputParams;
	}

	public Node getNode() {
		return node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}

}
