/*
 * Describes the Incentives decision node. The constructor sets its kind to Decision, sets its hit
 * policy and name, and creates a SEQEngineDefinition from the engine services. It then builds the
 * parameter lists and display-name maps. The node reads newAccountBonus, shown as "New account
 * bonus", and produces incentives, shown as "Incentives". createNodeInstance gives the engine a
 * NodeInstanceImpl, which later builds its rule engine from this definition.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives;

import com.ibm.rules.engine.decia.runtime.HitPolicy;
import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.NodeKind;
import com.ibm.rules.engine.decia.runtime.impl.AbstractNode;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeImpl extends AbstractNode {

	// Fields
	private static NodeKind _kind;
	private static HitPolicy _hitPolicy;
	private String _name;
	private String _comments;
	private EngineDefinition _definition;

	private Map<String, String> nodeInputNamesMap;
	private String[] nodeInputParameters;
	private String[] nodeOutputParameters;
	private Map<String, String> nodeOutputNamesMap;

	public NodeKind getKind() {
		return _kind;
	}

	public HitPolicy getHitPolicy() {
		return _hitPolicy;
	}

	public String getName() {
		return _name;
	}

	public String getComments() {
		return _comments;
	}

	public void setComments(String c) {
		_comments = c;
	}

	public EngineDefinition getDefinition() {
		return _definition;
	}

	public List<String> getInputParameters() {
		// A fixed-size view of the stored array. Entries cannot be added or removed, but a set
		// call changes the array.
		return Arrays.asList(nodeInputParameters);
	}

	public Map<String, String> getInputNamesMap() {
		return nodeInputNamesMap;
	}

	public List<String> getOutputParameters() {
		return Arrays.asList(nodeOutputParameters);
	}

	public Map<String, String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}

	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData,
			DeciaEngine deciaEngine) {
		// The given engine data must be this package's EngineData, because the instance
		// constructor casts it.
		return new NodeInstanceImpl(engineData, deciaEngine);
	}

	/** Constructor */
	public NodeImpl(EngineService[] engineServices) {
		_kind = NodeKind.Decision;
		_hitPolicy = HitPolicy.sequence;
		_name = "Incentives";
		// NodeInstanceImpl calls createEngine on the definition of the node found under
		// "Incentives". That definition must therefore be set before any instance is created.
		_definition = new SEQEngineDefinition(engineServices);
		// Input & output parameters
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}

	// Initialize input parameters
	public String[] initInputParameters() {
		// Only newAccountBonus comes in. incentives appears only among the outputs below.
		String[] inputParameters = {
				"newAccountBonus" };
		return inputParameters;
	}

	// Initialize input names map
	public Map<String, String> initInputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("newAccountBonus",
				"New account bonus");
		return map;
	}

	// Initialize output parameters
	public String[] initOutputParameters() {
		String[] outputParameters = { "incentives" };
		return outputParameters;
	}

	// Initialize output names map
	public Map<String, String> initOutputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("incentives", "Incentives");
		return map;
	}
}
