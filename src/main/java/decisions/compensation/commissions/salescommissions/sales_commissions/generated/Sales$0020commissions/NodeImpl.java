/*
 * Describes the "Sales commissions" decision node: a Decision with a sequence hit policy that
 * reads commisionsOnTransactions and incentives and produces salesCommissions. The constructor
 * builds an SEQEngineDefinition from the given services and fills the parameter arrays and
 * display-name maps once; the getters only return them. createNodeInstance pairs engine data and a
 * DeciaEngine in a NodeInstanceImpl, which finds this node again through the name set here.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions;

import com.ibm.rules.engine.decia.runtime.NodeInstance;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngine;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeImpl extends com.ibm.rules.engine.decia.runtime.impl.AbstractNode {
  /**
   * Kind and hit policy are static, so every instance of this node reports the same values.
   */
  private static com.ibm.rules.engine.decia.runtime.NodeKind _kind = com.ibm.rules.engine.decia.runtime.NodeKind.Decision;
  private static com.ibm.rules.engine.decia.runtime.HitPolicy _hitPolicy = com.ibm.rules.engine.decia.runtime.HitPolicy.sequence;
  private String _name;
  private String _comments;
  private com.ibm.rules.engine.runtime.internal.EngineDefinition _definition;
  private Map<String, String> nodeInputNamesMap;
  private String[] nodeInputParameters;
  private String[] nodeOutputParameters;
  private Map<String, String> nodeOutputNamesMap;
  public com.ibm.rules.engine.decia.runtime.NodeKind getKind() { return _kind; }
  public com.ibm.rules.engine.decia.runtime.HitPolicy getHitPolicy() { return _hitPolicy; }
  public String getName() { return _name; }
  public String getComments() { return _comments; }
  public void setComments(String comments) { _comments = comments; }
  public NodeImpl(com.ibm.rules.engine.service.EngineService[] services) {
    // NodeInstanceImpl looks the node up by this exact string, so the two must be changed
    // together.
    _name = "Sales commissions";
    // Each node gets its own definition, but that definition shares the static rulesArray.
    _definition = new SEQEngineDefinition(services);
    this.nodeInputParameters = initInputParameters();
    this.nodeOutputParameters = initOutputParameters();
    this.nodeInputNamesMap = initInputNamesMap();
    this.nodeOutputNamesMap = initOutputNamesMap();
  }
  
  public com.ibm.rules.engine.runtime.internal.EngineDefinition getDefinition(){
    return _definition;
  }
  
  /**
   * Arrays.asList wraps the array in a fixed-size list, so the list cannot grow or shrink and
   * element writes go straight through to the array.
   */
  public List<String> getInputParameters() { return Arrays.asList(nodeInputParameters); } 
  public String[] initInputParameters() { 
    String[] inputParams = new String[2];
    inputParams[0] = "commisionsOnTransactions";
    inputParams[1] = "incentives";
    return inputParams; 
  } 
  
  public Map<String, String> initOutputNamesMap() { 
    Map<String, String> outputNames = new HashMap<String, String>(); 
    // Maps the parameter name to its display label.
    outputNames.put("salesCommissions", "Sales commissions");
    return outputNames; 
  }
  public String[] initOutputParameters() { 
    String[] outputParams = new String[1];
    outputParams[0] = "salesCommissions";
    return outputParams; 
  }
 
  public Map<String, String> getInputNamesMap() { return nodeInputNamesMap; } 
  public NodeInstance createNodeInstance (com.ibm.rules.engine.runtime.EngineData data, DeciaEngine deciaEngine) {
    return new NodeInstanceImpl(data,deciaEngine);
  }
  
  public Map<String, String> initInputNamesMap() { 
    Map<String, String> inputNames = new HashMap<String, String>(); 
    // The label keeps the parameter's spelling, so any lookup must use the name exactly as written
    // here.
    inputNames.put("commisionsOnTransactions", "Commisions on transactions");
    inputNames.put("incentives", "Incentives");
    return inputNames; 
  }
  public Map<String, String> getOutputNamesMap() { return nodeOutputNamesMap; } 
  public List<String> getOutputParameters() { return Arrays.asList(nodeOutputParameters); } 

}
