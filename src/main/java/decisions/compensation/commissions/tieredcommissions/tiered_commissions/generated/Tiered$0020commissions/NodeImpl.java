/*
 * Describes the "Tiered commissions" decision node to the decision engine: its kind, its sequence
 * hit policy, its rule engine definition, and the parameter names it reads and writes. The
 * constructor fills every field once, and the getters then return them. createNodeInstance pairs
 * this description with per-run data by returning a NodeInstanceImpl. Inputs are tiers, revenue
 * and quota, and the sole output is tieredCommissions.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions;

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

@SuppressWarnings("all")
public class NodeImpl
    extends AbstractNode {
  /**
   * Static, so shared by all NodeImpl objects; each constructor call assigns them the same
   * constants.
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
    _comments = comments;
  }
  
  public NodeImpl(EngineService[] services) {
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    // NodeInstanceImpl looks the node up by this exact string, so the two must stay in sync.
    _name = "Tiered commissions";
    // Holds the rule engine definition from which NodeInstanceImpl creates an engine for each node
    // instance.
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
    // Arrays.asList gives a fixed-size view backed by the array: callers can't add or remove, and
    // set would change the node's own array.
    return Arrays.asList(nodeInputParameters);
  }
  
  public String[] initInputParameters() {
    String[] nameArray = new String[3];
    nameArray[0] = "tiers";
    nameArray[1] = "revenue";
    nameArray[2] = "quota";
    return nameArray;
  }
  
  public Map<String, String> initOutputNamesMap() {
    Map<String, String> nameMap = new HashMap<String, String>();
    // Keys are parameter names from initOutputParameters; values are display labels.
    nameMap.put("tieredCommissions", "Tiered commissions");
    return nameMap;
  }
  
  public String[] initOutputParameters() {
    String[] nameArray = new String[1];
    nameArray[0] = "tieredCommissions";
    return nameArray;
  }
  
  @Override
  public Map<String, String> getInputNamesMap() {
    return nodeInputNamesMap;
  }
  
  @Override
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData engineData, DeciaEngine deciaEngine) {
    return new NodeInstanceImpl(engineData, deciaEngine);
  }
  
  public Map<String, String> initInputNamesMap() {
    Map<String, String> nameMap = new HashMap<String, String>();
    nameMap.put("tiers", "Tiers");
    nameMap.put("revenue", "Revenue");
    nameMap.put("quota", "Quota");
    return nameMap;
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
