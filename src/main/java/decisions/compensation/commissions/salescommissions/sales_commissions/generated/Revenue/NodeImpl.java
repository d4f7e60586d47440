/*
 * Describes a decision node named "Revenue": its kind, its sequence hit policy, its rule
 * definition and its parameter names. The constructor builds the SEQEngineDefinition that holds
 * the node's rules, and fills the input and output arrays and the maps from each parameter name to
 * its display name. The node itself only describes; createNodeInstance returns the
 * NodeInstanceImpl objects that run it. Its one input is transactions and its one output is
 * revenue.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue;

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
   * These fields are static, so every construction writes the same values and all instances share
   * them.
   */
  private static NodeKind _kind;
  private static HitPolicy _hitPolicy;
  private EngineDefinition _definition;
  private String _name;
  private String _comments;
  private String [] nodeInputParameters;
  private String [] nodeOutputParameters;
  private Map<String, String> nodeInputNamesMap, nodeOutputNamesMap;

  public NodeKind getKind() { return _kind; }
  public HitPolicy getHitPolicy() { return _hitPolicy; }
  public String getName() { return _name; }

  public String getComments() { return _comments; }
  public void setComments(String comments) { _comments = comments;}

  public NodeImpl(EngineService[] engineServices) {
    super();
    _kind = NodeKind.Decision;
    _hitPolicy = HitPolicy.sequence;
    _name = "Revenue";
    // The engine services passed in reach the rule definition here, which uses them to build its
    // service handler.
    _definition = new SEQEngineDefinition(engineServices);
    nodeInputParameters = initInputParameters();
    nodeOutputParameters = initOutputParameters();
    nodeInputNamesMap = initInputNamesMap();
    nodeOutputNamesMap = initOutputNamesMap();
  }

  public EngineDefinition getDefinition(){ return _definition; }

  /**
   * Arrays.asList wraps the array, so the returned list cannot grow or shrink.
   */
  public List<String> getInputParameters(){ return Arrays.asList(nodeInputParameters); }

  public String[] initInputParameters(){
    String[] nodeInputParameters_tmp = new String[1];
    nodeInputParameters_tmp[0] = "transactions";
    return nodeInputParameters_tmp;
  }

  public Map<String, String> initOutputNamesMap(){
    Map<String, String> nodeOutputNamesMap_tmp = new HashMap<String, String>();
    // Maps each parameter name to its display name, here "revenue" to "Revenue"; the input map
    // does the same for transactions.
    nodeOutputNamesMap_tmp.put("revenue", "Revenue");
    return nodeOutputNamesMap_tmp;
  }

  public String[] initOutputParameters(){
    String[] nodeOutputParameters_tmp = new String[1];
    nodeOutputParameters_tmp[0] = "revenue";
    return nodeOutputParameters_tmp;
  }

  public Map<String, String> getInputNamesMap(){ return nodeInputNamesMap; }

  /**
   * Each call makes a new instance bound to the given data and engine, because the node fixes all
   * its own fields at construction and keeps nothing per run.
   */
  public NodeInstance createNodeInstance(com.ibm.rules.engine.runtime.EngineData data, DeciaEngine engine) {
    return new NodeInstanceImpl(data, engine);
  }

  public Map<String, String> initInputNamesMap(){
    Map<String, String> nodeInputNamesMap_tmp = new HashMap<String, String>();
    nodeInputNamesMap_tmp.put("transactions", "Transactions");
    return nodeInputNamesMap_tmp;
  }

  public Map<String, String> getOutputNamesMap(){ return nodeOutputNamesMap; }

  public List<String> getOutputParameters(){ return Arrays.asList(nodeOutputParameters); }
}
