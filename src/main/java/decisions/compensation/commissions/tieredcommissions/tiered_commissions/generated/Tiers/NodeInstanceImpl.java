/*
 * Runs one execution of the Tiers decision node and returns its tiers result. The constructor
 * finds the node by name and builds a rule engine from it. run creates an input, takes that
 * input's EngineData, loads the caller's parameters, resets the Tier collector, executes, and
 * copies the collected list into tiers. Node start and end are reported to the observer manager,
 * with the end call in a finally block so it fires even when execution throws.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers;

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
import com.ibm.rules.engine.runtime.aggregate.Collect;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.util.EngineException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeInstanceImpl implements NodeInstance {

	private EngineData engineData;
	private AbstractDeciaEngine deciaEngine;
	private Node node;
	private RuleEngine ruleEngine;

	public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		this.node = ((AbstractDeciaEngine) deciaEngine).getDefinition().getNode("Tiers");
		ruleEngine = ((AbstractNode) node).getDefinition().createEngine(((AbstractDeciaEngine) deciaEngine).getServices());
	}
	
	protected void finalAction() {
		// If the collector holds no result, tiers becomes null rather than an empty list.
		engineData.tiers = (List) engineData.__deciaAggregateVar.getOptionalResult().orElse(null);
	}

	protected void initialAction() {
		engineData.__deciaAggregateVar = new Collect();
		// This runs after setParameters, so a tiers entry in contextObjects is overwritten with
		// null; the list comes only from the collector.
		engineData.put("tiers", null);
	}

	@Override
	public Map<String, Object> run(Map<String, Object> contextObjects, RunContext runContext) throws EngineException {
		
		RuleEngineInput ruleInput = (RuleEngineInput) ((Engine)ruleEngine).createInput(runContext);
		// Replaces the EngineData given to the constructor with the one bound to this input, so
		// initialAction and finalAction work on the same object the rules execute against.
		this.engineData = (EngineData) ruleInput.getData();
		ruleInput.setParameters(contextObjects);
		Map<String, Object> outMap = new HashMap<String, Object>();
		((DeciaObserverManager) this.deciaEngine).nodeStarted(this.deciaEngine, this.node, this.engineData);
		try {
			initialAction();
			EngineOutput out = this.ruleEngine.execute(ruleInput);
			finalAction();
			outMap.put("tiers", out.getData().get("tiers"));
		} finally {
			((DeciaObserverManager) this.deciaEngine).nodeEnded(this.deciaEngine, this.node, this.engineData);
		}
		return outMap;
	}

	public Node getNode() {
		return node;
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		return engineData;
	}
}
