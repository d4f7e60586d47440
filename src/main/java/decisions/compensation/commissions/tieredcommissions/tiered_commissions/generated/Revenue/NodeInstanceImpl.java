package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Revenue;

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

/**
 * This class implements the instance (execution) of the Revenue node.
 */
public class NodeInstanceImpl implements NodeInstance {

private EngineData engineData;

private AbstractDeciaEngine deciaEngine;

private Node node;

private RuleEngine ruleEngine;

/**
 * Constructor of the Revenue node.
 * @param engineData The engine data.
 * @param deciaEngine The deciaengine.
 */
public NodeInstanceImpl(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
	// Kept only until the first run, which replaces it with a fresh EngineData.
	this.engineData = (EngineData) engineData;
	this.deciaEngine = (AbstractDeciaEngine) deciaEngine;
	// This lookup name must match the name set in NodeImpl.
	node = this.deciaEngine.getDefinition().getNode("Revenue");
}

/**
 * Action run at the start of the node execution.
 */
protected void initialAction() { }

/**
 * Run the Revenue node.
 * @param inputParameters The input parameters.
 * @param runContext The run context.
 * @return The output parameters.
 */
@Override
public Map<String,Object> run(Map<String,Object> inputParameters, RunContext runContext) throws EngineException {
	// A new EngineData on each run means no value carries over from an earlier run; deciaEngine
	// serves as its services.
	engineData = new EngineData(runContext, deciaEngine);
	engineData.putAll(inputParameters);
	Map<String, Object> map = new HashMap<String, Object>();
	((DeciaObserverManager)deciaEngine).nodeStarted(deciaEngine, node, engineData);
	// nodeStarted is outside the try, so if it throws, nodeEnded is not called; once inside,
	// nodeEnded always runs.
	try {
	initialAction();
	// The output is the input value unchanged, or null when no "revenue" entry was supplied.
	map.put("revenue", engineData.get("revenue")); }
	finally { ((DeciaObserverManager)deciaEngine).nodeEnded(deciaEngine, node, engineData); }
	return map;
}

/**
 * Gives back the node.
 * @return The node.
 */
public Node getNode() { return node; }

/**
 * Gives back the engine data.
 * @return The engine data.
 */
public com.ibm.rules.engine.runtime.EngineData getEngineData() { return engineData; }
}
