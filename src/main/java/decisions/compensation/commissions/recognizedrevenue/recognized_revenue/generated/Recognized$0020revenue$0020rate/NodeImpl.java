/*
 * Describes the single decision node named "Recognized revenue rate". It has one input,
 * "transaction", one output, "recognizedRevenueRate", a sequence hit policy and a
 * SEQEngineDefinition built from the given services. The constructor fills every field.
 * createNodeInstance hands back a fresh NodeInstanceImpl, which looks this node up by name in the
 * running decision engine and runs its rule engine.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate;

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
	/**
	 * Static, so all NodeImpl objects share the kind and hit policy; every constructor call writes
	 * them again.
	 */
	private static NodeKind _kind;
	private static HitPolicy _hitPolicy;
	private String _name;
	private String _comments;
	private EngineDefinition _definition;
	private Map<String, String> nodeInputNamesMap;
	private String[] nodeInputParameters;
	private String[] nodeOutputParameters;
	private Map<String, String> nodeOutputNamesMap;

	@Override
	public NodeKind getKind() {
		return _kind;
	}

	@Override
	public HitPolicy getHitPolicy() {
		return _hitPolicy;
	}

	@Override
	public String getName() {
		return _name;
	}

	public String getComments() {
		return _comments;
	}

	public void setComments(String comments) {
		this._comments = comments;
	}

	public NodeImpl(EngineService[] services) {
		_kind = NodeKind.Decision;
		_hitPolicy = HitPolicy.sequence;
		_name = "Recognized revenue rate";
		// Built per node object from the services passed in; each NodeInstanceImpl calls
		// createEngine on this definition when it is constructed.
		_definition = new SEQEngineDefinition(services);
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}

	@Override
	public EngineDefinition getDefinition() {
		return _definition;
	}

	@Override
	public List<String> getInputParameters() {
		// Arrays.asList gives a fixed-size view over the field's array, so callers cannot add or
		// remove entries, but set writes through to it.
		return Arrays.asList(nodeInputParameters);
	}

	// input parameter names
	public String[] initInputParameters() {
		String[] inputParameters = new String[1];
		inputParameters[0] = "transaction";
		return inputParameters;
	}

	// output parameter names mapped to their display names
	public Map<String, String> initOutputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("recognizedRevenueRate",
				"Recognized revenue rate");
		return map;
	}

	public String[] initOutputParameters() {
		String[] outputParameters = new String[1];
		outputParameters[0] = "recognizedRevenueRate";
		return outputParameters;
	}

	@Override
	public Map<String, String> getInputNamesMap() {
		return nodeInputNamesMap;
	}

	@Override
	public NodeInstance createNodeInstance(
			com.ibm.rules.engine.runtime.EngineData engineData,
			DeciaEngine engine) {
		// A new instance on every call; engineData may be null, as AbstractDeciaEngine.runNode
		// passes it.
		return new NodeInstanceImpl(engineData, engine);
	}

	public Map<String, String> initInputNamesMap() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("transaction", "transaction");
		return map;
	}

	@Override
	public Map<String, String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}

	@Override
	public List<String> getOutputParameters() {
		return Arrays.asList(nodeOutputParameters);
	}

}
