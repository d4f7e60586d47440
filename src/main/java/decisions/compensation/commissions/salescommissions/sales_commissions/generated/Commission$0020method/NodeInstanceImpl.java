/*
 * Runs the Commission method input node without a rule engine. Each run builds fresh engine data
 * from the given parameters and returns a map holding only commissionMethod, passed through
 * unchanged. The engine is told when the node starts and ends. The end notice is sent even if
 * reading the value throws.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commission$0020method;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.Node;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.DeciaObserverManager;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.util.EngineException;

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
		// The cast throws ClassCastException if engine data of another node's class is passed.
		this.engineData = (EngineData) engineData;
		this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
		// Looks up the node description by its name in the engine definition.
		this.node = this.deciaEngine.getDefinition().getNode("Commission method");
	}

	/**
	 * Empty hook that run calls before reading the value.
	 */
	protected void initialAction() {
	}

	// Run method
	public Map<String, Object> run(Map<String, Object> parameters, RunContext runContext) throws EngineException {
		// Replaces the data given to the constructor. After run, getEngineData returns this run's
		// data.
		this.engineData = new EngineData(runContext, this.deciaEngine);
		this.engineData.putAll(parameters);
		Map<String, Object> result = new HashMap<String, Object>();
		DeciaObserverManager observerManager = (DeciaObserverManager) deciaEngine;
		observerManager.nodeStarted(deciaEngine, node, engineData);
		try {
			initialAction();
			result.put("commissionMethod", engineData.get("commissionMethod"));
		} finally {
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
