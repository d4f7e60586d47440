package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers;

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

	private static NodeKind _kind = NodeKind.Decision;
	private static HitPolicy _hitPolicy = HitPolicy.sequence;
	private String _name = "Tiers";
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
		_comments = comments;
	}

	public NodeImpl(EngineService[] operationExtensions) {
		_definition = new SEQEngineDefinition(operationExtensions);
		nodeInputParameters = initInputParameters();
		nodeOutputParameters = initOutputParameters();
		nodeInputNamesMap = initInputNamesMap();
		nodeOutputNamesMap = initOutputNamesMap();
	}

	@Override
	public EngineDefinition getDefinition() {
		return _definition;
	}

	/* sequence that contains input parameters name */
	@Override
	public List<String> getInputParameters() {
		return Arrays.asList(nodeInputParameters);
	}

	public String[] initInputParameters() {
		String[] inputParameters = new String[2];
		inputParameters[0] = "revenue";
		inputParameters[1] = "quota";
		return inputParameters;
	}

	public Map<String, String> initOutputNamesMap() {
		Map<String, String> outputNamesMap = new HashMap<String, String>();        	
		outputNamesMap.put("tiers", "Tiers");
		return outputNamesMap;
	}

	/* sequence that contains output parameters name */
	public String[] initOutputParameters() {
		String[] outParams = new String[1];
		outParams[0] = "tiers";
		return outParams;
	}

	/*
	 * mapping defining input names visible by the outside world (e.g. rules)
	 */
	public Map<String, String> getInputNamesMap() {
		return nodeInputNamesMap;
	}

	/**
	 * Create the implementation of the node instance
	 */
	public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
		return new NodeInstanceImpl(engineData, deciaEngine);
	}

	/*
	 * mapping defining input names visible by the outside world (ruleflow
	 * client code or rules)
	 */
	public Map<String, String> initInputNamesMap() {
		Map<String, String> inputNamesMap = new HashMap<String, String>();        	
		inputNamesMap.put("revenue", "Revenue");
		inputNamesMap.put("quota", "Quota");
		return inputNamesMap;
	}

	/*
	 * mapping defining output names visible by the outside world (ruleflow
	 * client code or rules)
	 */
	public Map<String, String> getOutputNamesMap() {
		return nodeOutputNamesMap;
	}

	/* sequence that contains output parameters name */
	public List<String> getOutputParameters() {
		return Arrays.asList(nodeOutputParameters);
	}
}
