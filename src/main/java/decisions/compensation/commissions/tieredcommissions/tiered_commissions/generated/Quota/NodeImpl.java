package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Quota;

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

/**
 * This class is the implementation of the input data node Quota.
 */
public class NodeImpl extends AbstractNode {

/**
 * Static, so each construction overwrites the value shared by all instances; every construction
 * assigns the same constant.
 */
private static NodeKind _kind;

private static HitPolicy _hitPolicy;

private String _name;

private String _comments;

private EngineDefinition _definition;

/**
 * The getters return this map itself, so a caller's changes stay in this node.
 */
private Map<String, String> nodeInputNamesMap;
/**
 * Exposed through Arrays.asList, a fixed-size view: add or remove throws
 * UnsupportedOperationException, while set writes into this array.
 */
private String[] nodeInputParameters;
private String[] nodeOutputParameters;
private Map<String, String> nodeOutputNamesMap;

/**
 * Gives back node kind of the Quota node.
 * @return Node Kind.
 */
@Override
public NodeKind getKind() { return _kind; }

/**
 * Gives back hit policy of the Quota node.
 * @return Hit policy.
 */
@Override
public HitPolicy getHitPolicy() { return _hitPolicy;
}


/**
 * Gives back name of the Quota node.
 * @return Name.
 */
@Override
public String getName() { return _name; }

/**
 * Give back comments of the node Quota.
 * @return Comments.
 */
public String getComments() { return _comments; }

/**
 * Sets the comments of the node Quota
 * @param comments Textual comments.
 */
public void setComments(String comments) { _comments = comments; }

/**
 * Constructor of the Quota node.
 * @param services The services.
 */
public NodeImpl(EngineService[] services) { _kind = NodeKind.InputData;
_hitPolicy = HitPolicy.sequence; _name = "Quota";
// These init methods are public and overridable; an override runs during construction, before any
// subclass fields are initialized.
nodeInputParameters = initInputParameters();
nodeOutputParameters = initOutputParameters();
nodeInputNamesMap = initInputNamesMap();
nodeOutputNamesMap = initOutputNamesMap(); }

/**
 * Gives back engine definition of the Quota node.
 * @return The engine definition.
 */
@Override
public EngineDefinition getDefinition() { return _definition; }

/**
 * Get the input parameters.
 * @return Input parameters defined in engine data
 */
@Override
public List<String> getInputParameters() { return Arrays.asList(nodeInputParameters); }

/**
 * Give back all input parameters.
 * @return All input parameters.
 */
public String[] initInputParameters(
) { return new String[] { "quota" }; }

/**
 * Give back all output names.
 * @return All output names.
 */
public Map<String,String> initOutputNamesMap(
) { Map<String,String> resMap = new HashMap<String,String>();
// The key is the lowercase binding used by EngineData and the value is the node name; renaming one
// side alone breaks the translation.
resMap.put("quota","Quota"); return resMap; }

/**
 * Give back all output parameters.
 * @return All output parameters.
 */
public String[] initOutputParameters(
) { return new String[] { "quota" }; }

/**
 * Give back the names to translate input data.
 * @return Input data.
 */
@Override
public Map<String,String> getInputNamesMap() { return nodeInputNamesMap; }

/**
 * Creates node instance of the Quota node.
 * @param engineData The engine data.
 * @param deciaEngine The decia engine.
 * @return The node instance.
 */
@Override
public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
	// The instance constructor casts engineData to this package's EngineData and deciaEngine to
	// AbstractDeciaEngine; any other type throws ClassCastException.
	return new NodeInstanceImpl(engineData, deciaEngine);
}

/**
 * Initialize the names to translate input data.
 * @return Input data.
 */
public Map<String,String> initInputNamesMap(
) { Map<String,String> resMap = new HashMap<String,String>();
// Same pair as the output map, so this input node passes its value through under the same names.
resMap.put("quota","Quota"); return resMap; }

/**
 * Give back the names to translate output data.
 * @return Output data.
 */
@Override
public Map<String,String> getOutputNamesMap() { return nodeOutputNamesMap; }

/**
 * Get the output parameters.
 * @return Output parameters.
 */
@Override
public List<String> getOutputParameters() { return Arrays.asList(nodeOutputParameters); }
}
